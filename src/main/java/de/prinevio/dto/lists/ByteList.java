package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of bytes
 */
@XStreamAlias("bytes")
public final class ByteList extends AbstractList<Byte> {

	/**
	 * Constructs a ByteList from the given values
	 * 
	 * @param values
	 */
	public ByteList(byte... values) {
		for( byte value : values) {
			data.add(value);
		}
	}
}
