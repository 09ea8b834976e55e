/*
 * Tests the XML round trip for a Dto with every scalar and list kind, and for PrimitiveLists. Each
 * round trip goes through both the string and the stream overloads. A round trip must reproduce
 * the same XML and toString. The tests also check that empty lists survive and that malformed XML
 * or a class outside the registered types is rejected.
 */
package de.prinevio.dto.helpers;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import com.thoughtworks.xstream.XStreamException;

import de.prinevio.dto.Dto;
import de.prinevio.dto.lists.IntegerList;
import de.prinevio.dto.lists.PrimitiveList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.junit.jupiter.api.Test;

class XmlConverterTest {

	/**
	 * Covers each scalar, each list kind, a nested Dto and a stored null. It adds a PrimitiveList
	 * mixing a short, a date, a nested IntegerList, a Dto and a null entry; the "<&>" string
	 * forces XML escaping.
	 */
	static Dto everyKind() {
		PrimitiveList mixed = new PrimitiveList();
		mixed.add((short) 1);
		mixed.add(new Date(3));
		mixed.add(new IntegerList(1, 2));
		mixed.add(Dto.dto("m"));
		mixed.addNull();
		return Dto.dto("id").put("b", (byte) 1).put("z", true).put("s", (short) 2).put("i", 3).put("l", 4L).put("f", 1.5f).put("d", 2.5).put("c", 'c')
			.put("str", "<&>").put("date", new Date(1234567)).put("dto", Dto.dto().put("x", "y")).putNull("nul").put("bl", (byte) 1, (byte) 2)
			.put("zl", true, false).put("sl", (short) 1, (short) 2).put("il", 1, 2).put("ll", 1L, 2L).put("fl", 1f, 2f).put("dl", 1d, 2d).put("cl", 'a', 'b')
			.put("strl", "a", "b").put("datel", new Date(1), new Date(2)).put("dtol", Dto.dto(), Dto.dto("q")).put("mixed", mixed);
	}

	@Test
	void dtoRoundTrip() {
		Dto dto = everyKind();
		String xml = dto.toXml();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		dto.toXml(out);

		// Reads the same Dto back once from the string and once from the stream bytes, and each
		// copy must pass every check.
		for( Dto read : asList(Dto.fromXml(xml), Dto.fromXml(new ByteArrayInputStream(out.toByteArray())))) {
			// XStream writes each value under its type's name, so equal XML means equal keys, order and types
			assertEquals(xml, read.toXml());
			assertEquals(dto.toString(), read.toString());
			assertEquals(Byte.valueOf((byte) 1), read.getByte("b"));
			assertEquals(1234567, read.getDate("date").getTime());
			assertEquals("id", read.getIdentifier());
			assertEquals("q", read.getDtoList("dtol").get(1).getIdentifier());
			// Index 4 is the entry added by addNull, which must come back as null.
			assertNull(read.getPrimitiveList("mixed").get(4));
		}
	}

	@Test
	void listRoundTrip() {
		PrimitiveList list = new PrimitiveList();
		list.add('c');
		list.add(new IntegerList(1));
		list.addNull();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		list.toXml(out);

		assertEquals(list.toXml(), PrimitiveList.fromXml(list.toXml()).toXml());
		assertEquals(list.toString(), PrimitiveList.fromXml(new ByteArrayInputStream(out.toByteArray())).toString());
	}

	@Test
	void emptyListSurvivesRoundTrip() {
		// An empty int array still produces an empty list after reading back, not null.
		Dto read = Dto.fromXml(Dto.dto().put("e", new int[0]).toXml());

		assertEquals(asList(), read.getIntegerList("e"));
	}

	@Test
	void fromXmlRejectsMalformedAndForeignXml() {
		assertThrows(XStreamException.class, () -> Dto.fromXml("<dto><data>"));
		// DtoResponse is not among the allowed types, so reading it fails even though the XML is
		// well formed.
		assertThrows(XStreamException.class, () -> XmlConverter.fromXml("<de.prinevio.dto.DtoResponse/>"));
	}
}
