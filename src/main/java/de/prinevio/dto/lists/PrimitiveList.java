package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import de.prinevio.dto.Dto;
import de.prinevio.dto.helpers.XmlConverter;

import java.io.InputStream;
import java.util.Date;

/**
 * Class representation of lists of primitives
 */
@XStreamAlias("primitives")
public final class PrimitiveList extends AbstractList<Object> {

	public void add(byte b) {
		data.add(b);
	}

	public void add(boolean b) {
		data.add(b);
	}

	public void add(short s) {
		data.add(s);
	}

	public void add(int i) {
		data.add(i);
	}

	public void add(long l) {
		data.add(l);
	}

	public void add(float f) {
		data.add(f);
	}

	public void add(double d) {
		data.add(d);
	}

	public void add(char c) {
		data.add(c);
	}

	public void add(String s) {
		data.add(s);
	}

	public void add(Date d) {
		data.add(d != null ? new Date(d.getTime()) : null);
	}

	public void add(Dto dto) {
		data.add(dto);
	}

	public void add(ByteList l) {
		data.add(l);
	}

	public void add(BooleanList l) {
		data.add(l);
	}

	public void add(ShortList l) {
		data.add(l);
	}

	public void add(IntegerList l) {
		data.add(l);
	}

	public void add(LongList l) {
		data.add(l);
	}

	public void add(FloatList l) {
		data.add(l);
	}

	public void add(DoubleList l) {
		data.add(l);
	}

	public void add(CharacterList l) {
		data.add(l);
	}

	public void add(StringList l) {
		data.add(l);
	}

	public void add(DateList l) {
		data.add(l);
	}

	public void add(DtoList l) {
		data.add(l);
	}

	public void add(PrimitiveList l) {
		data.add(l);
	}

	public void addNull() {
		data.add(null);
	}

	/**
	 * Factory method: Returns an PrimitiveList for the given XML string
	 * 
	 * @param xml
	 * @return PrimitiveList
	 */
	public static PrimitiveList fromXml(String xml) {
		return (PrimitiveList) XmlConverter.fromXml(xml);
	}

	/**
	 * Factory method: Reads the input stream (assumed to be an XML stream) and
	 * returns an PrimitiveList for it
	 * 
	 * @param input
	 * @return PrimitiveList
	 */
	public static PrimitiveList fromXml(InputStream input) {
		return (PrimitiveList) XmlConverter.fromXml(input);
	}

	@Override
	public String toString() {
		return String.format("ListList %s", super.toString());
	}
}
