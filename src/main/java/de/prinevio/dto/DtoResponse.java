package de.prinevio.dto;

import de.prinevio.dto.helpers.XmlConverter;
import de.prinevio.dto.lists.AbstractList;

import java.io.OutputStream;

/**
 * A response that carries a {@link Dto} or a list and writes it as XML
 */
public final class DtoResponse {

	/**
	 * The {@link Dto} or {@link AbstractList} to write
	 */
	private final Object content;

	/**
	 * Creates a response for the given {@link Dto}
	 * 
	 * @param dto
	 */
	public DtoResponse( Dto dto) {
		this.content = dto;
	}

	/**
	 * Creates a response for the given list
	 * 
	 * @param list
	 */
	public DtoResponse( AbstractList<?> list) {
		this.content = list;
	}

	/**
	 * Writes the XML representation of the content to the given output stream
	 * 
	 * @param output
	 */
	public void write( OutputStream output) {
		XmlConverter.toXml(content, output);
	}
}
