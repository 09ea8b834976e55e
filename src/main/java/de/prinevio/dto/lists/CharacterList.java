package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Class representation of lists of characters
 */
@XStreamAlias("characters")
public final class CharacterList extends AbstractList<Character> {

	/**
	 * Constructs a CharacterList from the given values
	 * 
	 * @param values
	 */
	public CharacterList(char... values) {
		for( char value : values) {
			data.add(value);
		}
	}
}
