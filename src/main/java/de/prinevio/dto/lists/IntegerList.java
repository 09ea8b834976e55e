package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of integers
 */
@XStreamAlias("integers")
public final class IntegerList extends AbstractList<Integer> {

	/**
	 * Constructs a IntegerList from the given values
	 * 
	 * @param values
	 */
	public IntegerList(int... values) {
		for( int value : values) {
			data.add(value);
		}
	}
}
