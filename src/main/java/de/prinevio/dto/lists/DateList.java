package de.prinevio.dto.lists;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Date;

/**
 * Class representation of lists of dates, stored as copies
 */
@XStreamAlias("dates")
public final class DateList extends AbstractList<Date> {

	/**
	 * Constructs a DateList from copies of the given values
	 * 
	 * @param values
	 */
	public DateList(Date... values) {
		for( Date value : values) {
			data.add(value != null ? new Date(value.getTime()) : null);
		}
	}
}
