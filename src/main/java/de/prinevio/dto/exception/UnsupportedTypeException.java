/*
 * Checked exception reporting one unsupported class, named in its message via Class.getName().
 */
package de.prinevio.dto.exception;

public class UnsupportedTypeException extends Exception {
	private static final long serialVersionUID = -2772590279350770768L;

	public UnsupportedTypeException(Class<?> t) {
		super(String.format("unsupported type: %s", t.getName()));
	}
}
