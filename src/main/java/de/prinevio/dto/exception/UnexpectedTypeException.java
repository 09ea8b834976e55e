/*
 * Unchecked exception naming an expected class and the actual class found.
 */
package de.prinevio.dto.exception;

public class UnexpectedTypeException extends RuntimeException {
	private static final long serialVersionUID = 5249681884855576712L;

	public UnexpectedTypeException(Class<?> expected, Class<?> actual) {
		// Null arguments throw NullPointerException here, via getName().
		super(String.format("expected type: %s, actual type: %s", expected.getName(), actual.getName()));
	}
}
