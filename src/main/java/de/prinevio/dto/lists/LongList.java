package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of longs
 */
@XStreamAlias("longs")
public final class LongList extends AbstractList<Long> {

	/**
	 * Constructs a LongList from the given values
	 * 
	 * @param values
	 */
	public LongList(long... values) {
		for( long value : values) {
			data.add(value);
		}
	}
}
