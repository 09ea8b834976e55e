package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of doubles
 */
@XStreamAlias("doubles")
public final class DoubleList extends AbstractList<Double> {

	/**
	 * Constructs a DoubleList from the given values
	 * 
	 * @param values
	 */
	public DoubleList(double... values) {
		for( double value : values) {
			data.add(value);
		}
	}
}
