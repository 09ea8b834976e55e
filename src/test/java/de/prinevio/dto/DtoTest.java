/*
 * Tests Dto's scalar storage, covering each typed getter and get with a default. It checks the
 * null handling of putNull and putNonNull, the rule that a value is read only as its own type,
 * copying of dates and rejection of unsupported runtime types. It also checks iteration order,
 * size, toString and the identifier.
 */
package de.prinevio.dto;

import static org.junit.jupiter.api.Assertions.*;

import de.prinevio.dto.exception.UnexpectedTypeException;
import de.prinevio.dto.exception.UnsupportedTypeException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DtoTest {

	@Test
	void putValuesAndReadThemBack() {
		Dto inner = Dto.dto();
		// The putNonNull with a null String leaves "str" as "text", while putNull stores an
		// explicit null under "nul".
		Dto dto = Dto.dto("id").put("b", (byte) 1).put("z", true).put("s", (short) 2).put("i", 3).put("l", 4L).put("f", 1.5f).put("d", 2.5).put("c", 'c')
			.put("str", "text").put("date", new Date(1000)).put("dto", inner).putNonNull("str", (String) null).putNonNull("nn", "x").putNull("nul");

		assertEquals(Byte.valueOf((byte) 1), dto.getByte("b"));
		assertEquals(true, dto.getBoolean("z"));
		assertEquals(Short.valueOf((short) 2), dto.getShort("s"));
		assertEquals(3, dto.getInteger("i"));
		assertEquals(4L, dto.getLong("l"));
		assertEquals(1.5f, dto.getFloat("f"));
		assertEquals(2.5, dto.getDouble("d"));
		assertEquals('c', dto.getCharacter("c"));
		assertEquals("text", dto.getString("str"));
		assertEquals("x", dto.get("nn", String.class));
		assertEquals(new Date(1000), dto.getDate("date"));
		assertSame(inner, dto.getDto("dto"));
		assertNull(dto.getString("nul"));
		// "missing" was never put, so the default 7 comes back; for "i" the stored 3 wins over the
		// default.
		assertEquals(7, dto.get("missing", 7));
		assertEquals(3, dto.get("i", 7));
	}

	@Test
	void getterRules() {
		Date date = new Date(1000);
		Dto dto = Dto.dto().put("b", (byte) 1).put("i", 3).put("date", date).putNull("nul");

		// a value is read only as its own type
		assertThrows(UnexpectedTypeException.class, () -> dto.getInteger("b"));
		// The default 0L is a Long while "i" holds an Integer, so the typed lookup throws instead
		// of converting.
		assertThrows(UnexpectedTypeException.class, () -> dto.get("i", 0L));
		// the default is only for a missing key, not for one stored as null
		assertNull(dto.get("nul", 7));
		// a Date is stored as a copy
		date.setTime(2000);
		assertEquals(1000, dto.getDate("date").getTime());
		// a key mustn't be null
		assertThrows(NullPointerException.class, () -> dto.put(null, 1));
	}

	@Test
	void putValueOfRuntimeType() throws UnsupportedTypeException {
		Object value = 5L;
		// The Object overload picks the storage type from the runtime class, so 5L is readable by
		// getLong. The null passed to putNonNull adds no key, which is why size is 1.
		Dto dto = Dto.dto().put("l", value).putNonNull("n", (Object) null);

		assertEquals(5L, dto.getLong("l"));
		assertEquals(1, dto.size());
		assertFalse(Dto.isAllowedType(ArrayList.class));
		// An ArrayList is not an allowed type, so both put and putNonNull refuse it, even though
		// putNonNull skips nulls.
		assertThrows(UnsupportedTypeException.class, () -> dto.put("list", (Object) new ArrayList<String>()));
		assertThrows(UnsupportedTypeException.class, () -> dto.putNonNull("list", (Object) new ArrayList<String>()));
	}

	@Test
	void walkAndDescribe() {
		// Putting "a" a second time keeps its first position in iteration but replaces the value
		// with 2, as toString shows.
		Dto dto = Dto.dto("id").put("a", 1).putNull("b").put("c", "x").put("a", 2);

		Iterator<Map.Entry<String, Object>> it = dto.iterator();
		assertEquals("a", it.next().getKey());
		Map.Entry<String, Object> b = it.next();
		assertEquals("b", b.getKey());
		assertNull(b.getValue());
		assertEquals("c", it.next().getKey());
		assertFalse(it.hasNext());
		assertEquals(3, dto.size());
		assertFalse(dto.isEmpty());
		assertTrue(Dto.dto().isEmpty());
		assertEquals("Dto {a=2, b=null, c=x}", dto.toString());
		assertEquals("id", dto.getIdentifier());
		assertNull(Dto.dto().getIdentifier());
	}
}
