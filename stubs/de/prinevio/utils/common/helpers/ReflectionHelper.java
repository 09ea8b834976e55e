// Stand-in for the maker's separate utility library, which no registry serves:
// only the member that this library calls.
package de.prinevio.utils.common.helpers;

import java.lang.reflect.Field;

/**
 * Reads fields by reflection
 */
public final class ReflectionHelper {

	private ReflectionHelper() {
	}

	/**
	 * Returns the current value of the named field of the given object, whatever
	 * its access modifier; the field may be declared in any superclass
	 * 
	 * @param object
	 * @param fieldName
	 * @return the field's value
	 * @throws IllegalArgumentException
	 *             if no class in the object's hierarchy declares the field
	 */
	public static Object getFieldData(Object object, String fieldName) {
		for( Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(object);
			}
			catch( NoSuchFieldException e) {
				// look in the superclass
			}
			catch( IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(String.format("no field %s in %s", fieldName, object.getClass().getName()));
	}
}
