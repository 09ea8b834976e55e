package de.prinevio.dto.helpers;

import com.thoughtworks.xstream.XStream;

import de.prinevio.dto.Dto;
import de.prinevio.dto.lists.BooleanList;
import de.prinevio.dto.lists.ByteList;
import de.prinevio.dto.lists.CharacterList;
import de.prinevio.dto.lists.DateList;
import de.prinevio.dto.lists.DoubleList;
import de.prinevio.dto.lists.DtoList;
import de.prinevio.dto.lists.FloatList;
import de.prinevio.dto.lists.IntegerList;
import de.prinevio.dto.lists.LongList;
import de.prinevio.dto.lists.PrimitiveList;
import de.prinevio.dto.lists.ShortList;
import de.prinevio.dto.lists.StringList;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts {@link Dto}s and lists to and from XML through XStream
 */
public final class XmlConverter {

	/**
	 * The classes whose annotations are processed and which may be read back,
	 * beside XStream's default types
	 */
	private static final Class<?>[] TYPES = { Dto.class, PrimitiveList.class, ByteList.class, BooleanList.class, ShortList.class, IntegerList.class, LongList.class,
		FloatList.class, DoubleList.class, CharacterList.class, StringList.class, DateList.class, DtoList.class };

	private static final XStream XSTREAM = new XStream();

	static {
		XSTREAM.processAnnotations(TYPES);
		XSTREAM.allowTypes(TYPES);
	}

	private XmlConverter() {
	}

	/**
	 * Returns the XML representation of the given object
	 * 
	 * @param object
	 * @return XML string
	 */
	public static String toXml( Object object) {
		return XSTREAM.toXML(object);
	}

	/**
	 * Writes the XML representation of the given object to the output stream
	 * 
	 * @param object
	 * @param output
	 */
	public static void toXml( Object object, OutputStream output) {
		XSTREAM.toXML(object, output);
	}

	/**
	 * Returns the object for the given XML string
	 * 
	 * @param xml
	 * @return the object read
	 */
	public static Object fromXml( String xml) {
		return XSTREAM.fromXML(xml);
	}

	/**
	 * Reads the input stream (assumed to be an XML stream) and returns the
	 * object for it
	 * 
	 * @param input
	 * @return the object read
	 */
	public static Object fromXml( InputStream input) {
		return XSTREAM.fromXML(input);
	}
}
