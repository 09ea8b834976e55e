package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of strings
 */
@XStreamAlias("strings")
public final class StringList extends AbstractList<String> {

	/**
	 * Constructs a StringList from the given values
	 * 
	 * @param values
	 */
	public StringList(String... values) {
		super(values);
	}
}
