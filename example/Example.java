/*
 * Builds an order Dto holding scalars, a date, an int list and a nested customer Dto. It prints
 * the order's XML, reads that XML back with Dto.fromXml and prints chosen values through the typed
 * getters.
 */
import de.prinevio.dto.Dto;

import java.util.Date;

/**
 * Builds a Dto, prints its XML and reads it back
 */
public class Example {

	public static void main( String[] args) {
		// Passing several ints to put stores them as one list, which getIntegerList reads back;
		// the nested customer Dto has no identifier.
		Dto order = Dto.dto("order").put("number", 42).put("paid", true).put("created", new Date()).put("quantities", 3, 1, 2)
			.put("customer", Dto.dto().put("name", "Ada").put("city", "Berlin"));

		String xml = order.toXml();
		System.out.println(xml);

		Dto read = Dto.fromXml(xml);
		System.out.println("identifier: " + read.getIdentifier());
		System.out.println("number: " + read.getInteger("number"));
		System.out.println("quantities: " + read.getIntegerList("quantities"));
		System.out.println("customer: " + read.getDto("customer").getString("name"));
	}
}
