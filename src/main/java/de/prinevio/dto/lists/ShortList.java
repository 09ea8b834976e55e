package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of shorts
 */
@XStreamAlias("shorts")
public final class ShortList extends AbstractList<Short> {

	/**
	 * Constructs a ShortList from the given values
	 * 
	 * @param values
	 */
	public ShortList(short... values) {
		for( short value : values) {
			data.add(value);
		}
	}
}
