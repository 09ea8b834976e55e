package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of floats
 */
@XStreamAlias("floats")
public final class FloatList extends AbstractList<Float> {

	/**
	 * Constructs a FloatList from the given values
	 * 
	 * @param values
	 */
	public FloatList(float... values) {
		for( float value : values) {
			data.add(value);
		}
	}
}
