/*
 * Tests the typed lists. For each element type, varargs put stores a list that its getter returns.
 * It checks that get with a default applies only to missing keys and that a list is read only as
 * its own class. Lists built directly are tested too, including Date copying, PrimitiveList mixing
 * and putNonNull skipping null.
 */
package de.prinevio.dto.lists;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import de.prinevio.dto.Dto;
import de.prinevio.dto.exception.UnexpectedTypeException;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListsTest {

	@Test
	void arraysAreStoredAsListsAndReadBack() {
		Dto inner = Dto.dto();
		// Each varargs put picks the list class from the element type, e.g. ints become an
		// IntegerList that equals asList(1, 2).
		Dto dto = Dto.dto().put("b", (byte) 1, (byte) 2).put("z", true, false).put("s", (short) 1, (short) 2).put("i", 1, 2).put("l", 1L, 2L).put("f", 1f, 2f)
			.put("d", 1d, 2d).put("c", 'a', 'b').put("str", "x", "y").put("date", new Date(1), new Date(2)).put("dto", inner, inner);

		assertEquals(asList((byte) 1, (byte) 2), dto.getByteList("b"));
		assertEquals(asList(true, false), dto.getBooleanList("z"));
		assertEquals(asList((short) 1, (short) 2), dto.getShortList("s"));
		assertEquals(asList(1, 2), dto.getIntegerList("i"));
		assertEquals(asList(1L, 2L), dto.getLongList("l"));
		assertEquals(asList(1f, 2f), dto.getFloatList("f"));
		assertEquals(asList(1d, 2d), dto.getDoubleList("d"));
		assertEquals(asList('a', 'b'), dto.getCharacterList("c"));
		assertEquals(asList("x", "y"), dto.getStringList("str"));
		assertEquals(asList(new Date(1), new Date(2)), dto.getDateList("date"));
		assertEquals(asList(inner, inner), dto.getDtoList("dto"));
		// A key that was never put yields null rather than an empty list.
		assertNull(dto.getIntegerList("missing"));

		// a default is only for a missing key
		assertEquals(asList(1, 2), dto.get("i", new IntegerList(9)));
		assertEquals(asList(9), dto.get("missing", new IntegerList(9)));
		// The trailing values act as a list default and are returned only when the key is missing.
		assertEquals(asList("x", "y"), dto.get("str", "p", "q"));
		assertEquals(asList("p", "q"), dto.get("missing", "p", "q"));

		// a list is read only as its own class
		assertThrows(UnexpectedTypeException.class, () -> dto.getLongList("i"));
		// The Long varargs default targets a LongList, but "i" holds an IntegerList, so the lookup
		// throws.
		assertThrows(UnexpectedTypeException.class, () -> dto.get("i", 1L, 2L));
	}

	@Test
	void listsBuiltDirectly() {
		Date date = new Date(1);
		// DateList copies each date, so the later setTime(5) leaves the stored value at 1; the
		// null entry is kept.
		DateList dates = new DateList(date, null);
		date.setTime(5);
		PrimitiveList mixed = new PrimitiveList();
		mixed.add(1);
		mixed.add("x");
		// The PrimitiveList keeps the date as it is at this point, 5: changing it to 7 below
		// doesn't reach the stored value.
		mixed.add(date);
		mixed.add(new StringList("a"));
		mixed.addNull();
		date.setTime(7);
		// The null PrimitiveList given to putNonNull adds no key, so only "dates" and "mixed"
		// count toward size 2.
		Dto dto = Dto.dto().put("dates", dates).put("mixed", mixed).putNonNull("none", (PrimitiveList) null);

		assertEquals(asList(new Date(1), null), dto.getDateList("dates"));
		List<Object> read = dto.getPrimitiveList("mixed");
		assertEquals(asList(1, "x", new Date(5), null), asList(read.get(0), read.get(1), read.get(2), read.get(4)));
		// The nested StringList comes back as a list whose text form is "[a]".
		assertEquals("[a]", read.get(3).toString());
		// "mixed" is present, so the empty default list is ignored and the stored list returns 1
		// at index 0.
		assertEquals(1, dto.get("mixed", new PrimitiveList()).get(0));
		assertEquals(2, dto.size());
	}
}
