package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import de.prinevio.dto.DtoResponse;
import de.prinevio.dto.helpers.XmlConverter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Abstract superclass for all lists
 * @param <T>
 *            list type
 */
public abstract class AbstractList<T> {

	@XStreamImplicit
	protected ArrayList<T> data;

	/**
	 * Constructs an AbstractList from the given Collection
	 * 
	 * @param c
	 */
	public AbstractList(Collection<T> c) {
		data = new ArrayList<T>(c);
	}

	/**
	 * Constructs an AbstractList from the given array of objects
	 * 
	 * @param elements
	 */
	@SafeVarargs
	public AbstractList(T... elements) {
		data = new ArrayList<T>(Arrays.asList(elements));
	}

	/**
	 * Constructs an empty AbstractList
	 */
	public AbstractList() {
		data = new ArrayList<T>();
	}

	/**
	 * Called by XStream after reading: an empty list is written without
	 * elements and would otherwise be read back with a <code>null</code> data
	 * 
	 * @return this list
	 */
	protected Object readResolve() {
		if( data == null) {
			data = new ArrayList<T>();
		}
		return this;
	}

	public DtoResponse toDtoResponse() {
		return new DtoResponse(this);
	}

	/**
	 * Returns an XML representation of this {@link AbstractList}
	 * 
	 * @return XML string
	 */
	public String toXml() {
		return XmlConverter.toXml(this);
	}

	/**
	 * Writes an XML representation of this {@link AbstractList} to the given
	 * output stream
	 * 
	 * @param output
	 */
	public void toXml(OutputStream output) {
		XmlConverter.toXml(this, output);
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
