package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import de.prinevio.dto.Dto;

/**
 * Class representation of lists of {@link Dto}s
 */
@XStreamAlias("dtos")
public final class DtoList extends AbstractList<Dto> {

	/**
	 * Constructs a DtoList from the given values
	 * 
	 * @param values
	 */
	public DtoList(Dto... values) {
		super(values);
	}
}
