package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of booleans
 */
@XStreamAlias("booleans")
public final class BooleanList extends AbstractList<Boolean> {

	/**
	 * Constructs a BooleanList from the given values
	 * 
	 * @param values
	 */
	public BooleanList(boolean... values) {
		for( boolean value : values) {
			data.add(value);
		}
	}
}
