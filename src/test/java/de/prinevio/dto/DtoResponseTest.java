/*
 * Checks that DtoResponse writes XML that reads back for both kinds of content it can carry: a Dto
 * and a list.
 */
package de.prinevio.dto;

import static org.junit.jupiter.api.Assertions.*;

import de.prinevio.dto.lists.StringList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class DtoResponseTest {

	@Test
	void responsesWriteXml() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Dto.dto("id").put("a", 1).toDtoResponse().write(out);
		Dto read = Dto.fromXml(new ByteArrayInputStream(out.toByteArray()));

		assertEquals("id", read.getIdentifier());
		assertEquals(1, read.getInteger("a"));

		StringList list = new StringList("x", "y");
		// Clears the stream so that the list's XML isn't appended after the Dto's.
		out.reset();
		list.toDtoResponse().write(out);
		// The bytes written for the list's response must match the list's own toXml string
		// exactly.
		assertEquals(list.toXml(), out.toString());
	}
}
