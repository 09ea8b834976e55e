package de.prinevio.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import de.prinevio.dto.exception.UnexpectedTypeException;
import de.prinevio.dto.exception.UnsupportedTypeException;
import de.prinevio.dto.helpers.XmlConverter;
import de.prinevio.dto.lists.AbstractList;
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
import de.prinevio.utils.common.helpers.ReflectionHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link Dto} is used to exchange data. It can be converted to and from
 * xml. Every instance of {@link Dto} has an ordered map inside. The
 * putter-methods use keys as identifiers and store their values in a
 * {@link LinkedHashMap}.<br>
 * <br>
 * Entries of type {@link Date} are stored as copies.<br>
 * <br>
 * A value can only be retrieved as its own type. For example a {@link Long}
 * can't be retrieved as an {@link Integer} - if there's a need for this,
 * simply requery by {@link #getLong(String)} and construct an {@link Integer}
 * by the result.<br>
 * <br>
 * Every getter-method uses a key which is of type {@link String}. The
 * putter-methods deliver the object itself (for chaining calls).<br>
 * <br>
 * <b>Attention:</b> {@link Dto#put(String, Object)} will throw an
 * {@link UnsupportedTypeException} for each object whose type is not inside
 * the allowed list (see {@link #isAllowedType(Class)}).
 */

@XStreamAlias("dto")
public final class Dto implements Iterable<Map.Entry<String, Object>> {

	/**
	 * Linked/ordered {@link LinkedHashMap}
	 */
	private LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();

	/**
	 * Among the methods here, only dto(String) sets this; a Dto made by dto() has null.
	 */
	private String identifier;

	/**
	 * Creates an {@link Dto} without identifier
	 */
	private Dto() {
	}

	/**
	 * Creates an {@link Dto} without identifier.
	 * 
	 * @see Dto#Dto()
	 */
	public static Dto dto() {
		// The constructors are private, so these factories are the only way to create a Dto in
		// code. Each new instance starts with an empty map.
		return new Dto();
	}

	/**
	 * Creates an {@link Dto} with the given identifier
	 * 
	 * @see Dto#Dto()
	 */
	private Dto( String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Creates an {@link Dto} with the given identifier.
	 * 
	 * @see Dto#Dto(String)
	 */
	public static Dto dto( String identifier) {
		return new Dto( identifier);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Byte}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Byte} format
	 */
	public Dto put( String key, byte value) {
		// The value is boxed to Byte, and the entry keeps that type: put("n", (byte) 1) followed
		// by getInteger("n") throws UnexpectedTypeException. An int literal without a cast picks
		// the int overload instead.
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Boolean}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Boolean} format
	 */
	public Dto put( String key, boolean value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Short}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Short} format
	 */
	public Dto put( String key, short value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Integer}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Integer} format
	 */
	public Dto put( String key, int value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Long}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Long} format
	 */
	public Dto put( String key, long value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Float}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Float} format
	 */
	public Dto put( String key, float value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Double}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Double} format
	 */
	public Dto put( String key, double value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link Character}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Character} format
	 */
	public Dto put( String key, char value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple
	 * {@link String}-values.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link String} format
	 */
	public Dto put( String key, String value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see {@link Dto#put(String, String)}
	 */
	public Dto putNonNull( String key, String value) {
		// A null value leaves any existing entry under the key untouched, whereas put(String,
		// String) would overwrite it with null.
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for simple{@link Date}
	 * - values. Saves a copy if not <code>null</code>
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Date} format
	 */
	public Dto put( String key, Date value) {
		// Copies the incoming Date so later changes by the caller don't reach the stored entry.
		// The getters hand back the stored instance itself, so mutating a returned Date changes
		// this Dto.
		putData(key, value != null ? new Date( value.getTime()) : null);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * @see {@link Dto#put(String, Date)}
	 */
	public Dto putNonNull( String key, Date value) {
		// The copy is made only for a non-null value. A null is dropped by putNonNullData, and no
		// entry is created.
		putNonNullData(key, value != null ? new Date( value.getTime()) : null);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for nested {@link Dto}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link Dto} format
	 */
	public Dto put( String key, Dto value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, Dto)
	 */
	public Dto putNonNull( String key, Dto value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link ByteList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link ByteList} format
	 */
	public Dto put( String key, ByteList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, ByteList)
	 */
	public Dto putNonNull( String key, ByteList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link BooleanList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link BooleanList} format
	 */
	public Dto put( String key, BooleanList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, BooleanList)
	 */
	public Dto putNonNull( String key, BooleanList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link ShortList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link ShortList} format
	 */
	public Dto put( String key, ShortList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, ShortList)
	 */
	public Dto putNonNull( String key, ShortList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link IntegerList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link IntegerList} format
	 */
	public Dto put( String key, IntegerList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, IntegerList)
	 */
	public Dto putNonNull( String key, IntegerList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link LongList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link LongList} format
	 */
	public Dto put( String key, LongList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, LongList)
	 */
	public Dto putNonNull( String key, LongList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link FloatList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link FloatList} format
	 */
	public Dto put( String key, FloatList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, FloatList)
	 */
	public Dto putNonNull( String key, FloatList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link DoubleList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link DoubleList} format
	 */
	public Dto put( String key, DoubleList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, DoubleList)
	 */
	public Dto putNonNull( String key, DoubleList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link CharacterList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link CharacterList} format
	 */
	public Dto put( String key, CharacterList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, CharacterList)
	 */
	public Dto putNonNull( String key, CharacterList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link StringList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link StringList} format
	 */
	public Dto put( String key, StringList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, StringList)
	 */
	public Dto putNonNull( String key, StringList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link DateList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link DateList} format
	 */
	public Dto put( String key, DateList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, DateList)
	 */
	public Dto putNonNull( String key, DateList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for unrolled
	 * {@link DtoList}s.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link DtoList} format
	 */
	public Dto put( String key, DtoList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, DtoList)
	 */
	public Dto putNonNull( String key, DtoList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for lists of
	 * {@link PrimitiveList} type.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Value in {@link PrimitiveList} format
	 */
	public Dto put( String key, PrimitiveList value) {
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}, but only if the given value
	 * is non-<code>null</code>
	 * 
	 * @see Dto#put(String, PrimitiveList)
	 */
	public Dto putNonNull( String key, PrimitiveList value) {
		putNonNullData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Byte}-values. Delivered to {@link ByteList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Byte} format
	 */
	public Dto put( String key, byte... values) {
		// With a single argument, put(key, value) resolves to the scalar overload, because Java
		// tries non-varargs methods first. Two or more values, or an explicit array, land here and
		// are stored as a ByteList.
		putData(key, new ByteList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Boolean}-values. Delivered to {@link BooleanList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Boolean} format
	 */
	public Dto put( String key, boolean... values) {
		putData(key, new BooleanList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Short}-values. Delivered to {@link ShortList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Short} format
	 */
	public Dto put( String key, short... values) {
		putData(key, new ShortList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Integer}-values. Delivered to {@link IntegerList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Integer} format
	 */
	public Dto put( String key, int... values) {
		putData(key, new IntegerList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Long}-values. Delivered to {@link LongList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Long} format
	 */
	public Dto put( String key, long... values) {
		putData(key, new LongList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Float}-values. Delivered to {@link FloatList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Float} format
	 */
	public Dto put( String key, float... values) {
		putData(key, new FloatList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Double}-values. Delivered to {@link DoubleList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Double} format
	 */
	public Dto put( String key, double... values) {
		putData(key, new DoubleList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Character}-values. Delivered to {@link CharacterList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Character} format
	 */
	public Dto put( String key, char... values) {
		putData(key, new CharacterList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link String}-values. Delivered to {@link StringList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link String} format
	 */
	public Dto put( String key, String... values) {
		putData(key, new StringList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of
	 * {@link Date}-values. Delivered to {@link DateList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Date} format
	 */
	public Dto put( String key, Date... values) {
		putData(key, new DateList( values));
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Used for arrays of {@link Dto}
	 * -values. Delivered to {@link DtoList}.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param values
	 *            Values in {@link Dto} format
	 */
	public Dto put( String key, Dto... values) {
		putData(key, new DtoList( values));
		return this;
	}
	

	/**
	 * Adds an entry to the {@link LinkedHashMap}. Checks the value's type
	 * against the allowed list.<br>
	 * 
	 * <b>Attention:</b> If the given object isn't <code>null</code> the
	 * runtime-class will be compared with the list.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Any value of an allowed type
	 * 
	 * @throws UnsupportedTypeException
	 *             If the value passed is not in the allowed-list. If the given
	 *             object isn't <code>null</code> the runtime-class will be
	 *             compared with the list.
	 */
	public Dto put( String key, Object value) throws UnsupportedTypeException {
		// Java picks this overload only when the argument's static type matches no more specific
		// one, e.g. a variable declared as Object. null skips the check and is stored as putNull
		// would store it.
		if( value != null && !isAllowedType(value.getClass())) {
			throw new UnsupportedTypeException(value.getClass());
		}
		// A Date passed through this overload is stored as given, without the copy that
		// put(String, Date) makes. An accepted subtype is stored as its own class.
		putData(key, value);
		return this;
	}

	/**
	 * Adds an entry to the {@link LinkedHashMap} if the value isn't <code>null</code>.
	 * 
	 * @param key
	 *            Index for getter-method
	 * @param value
	 *            Any value of an allowed type
	 * 
	 * @throws UnsupportedTypeException
	 *             If the value passed is not of the allowed-list. If the given
	 *             object isn't <code>null</code> the runtime-class will be
	 *             compared with the list.
	 */
	public Dto putNonNull( String key, Object value) throws UnsupportedTypeException {
		// Still goes through put, so a non-null value of a type outside the allowed list throws
		// here too.
		if( value != null) {
			put(key, value);
		}
		return this;
	}
	
	/**
	 * Adds an entry with the given key and the value <code>null</code>
	 * @param key used to retrieve the value
	 * @return this {@link Dto}
	 */
	public Dto putNull( String key) {
		// Stores an explicit null. The key then counts in size(), appears in iteration, and makes
		// the getters with a default return null instead of that default.
		putData(key, null);
		return this;
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Byte get( String key, byte defaultvalue) {
		// The boxed result is null when the key was stored as null. Assigning it to a primitive
		// byte then throws NullPointerException on unboxing.
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Boolean get( String key, boolean defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Short get( String key, short defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Integer get( String key, int defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Long get( String key, long defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Float get( String key, float defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Double get( String key, double defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Character get( String key, char defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public String get( String key, String defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Date get( String key, Date defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * like {@link #getData(String, Object)}: the default is returned if the
	 * key is missing
	 */
	public Dto get( String key, Dto defaultvalue) {
		return getData(key, defaultvalue);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Byte> get( String key, ByteList defaultvalue) {
		// The typed default fixes the list class expected under the key. When the key is missing,
		// the result is the default's inner "data" list, not the default object.
		return getList(key, defaultvalue, ByteList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Boolean> get( String key, BooleanList defaultvalue) {
		return getList(key, defaultvalue, BooleanList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Short> get( String key, ShortList defaultvalue) {
		return getList(key, defaultvalue, ShortList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Integer> get( String key, IntegerList defaultvalue) {
		return getList(key, defaultvalue, IntegerList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Long> get( String key, LongList defaultvalue) {
		return getList(key, defaultvalue, LongList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Float> get( String key, FloatList defaultvalue) {
		return getList(key, defaultvalue, FloatList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Double> get( String key, DoubleList defaultvalue) {
		return getList(key, defaultvalue, DoubleList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Character> get( String key, CharacterList defaultvalue) {
		return getList(key, defaultvalue, CharacterList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<String> get( String key, StringList defaultvalue) {
		return getList(key, defaultvalue, StringList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Date> get( String key, DateList defaultvalue) {
		return getList(key, defaultvalue, DateList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Dto> get( String key, DtoList defaultvalue) {
		return getList(key, defaultvalue, DtoList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the default's
	 * contents if the key is missing
	 */
	public List<Object> get( String key, PrimitiveList defaultvalue) {
		return getList(key, defaultvalue, PrimitiveList.class);
	}
	
	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Byte> get( String key, byte... defaultvalue) {
		// The default list is built on every call, even when the key is present. With exactly one
		// default argument Java picks get(String, byte) instead, which returns a Byte, not a list.
		return getList(key, new ByteList( defaultvalue), ByteList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Boolean> get( String key, boolean... defaultvalue) {
		return getList(key, new BooleanList( defaultvalue), BooleanList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Short> get( String key, short... defaultvalue) {
		return getList(key, new ShortList( defaultvalue), ShortList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Integer> get( String key, int... defaultvalue) {
		return getList(key, new IntegerList( defaultvalue), IntegerList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Long> get( String key, long... defaultvalue) {
		return getList(key, new LongList( defaultvalue), LongList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Float> get( String key, float... defaultvalue) {
		return getList(key, new FloatList( defaultvalue), FloatList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Double> get( String key, double... defaultvalue) {
		return getList(key, new DoubleList( defaultvalue), DoubleList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Character> get( String key, char... defaultvalue) {
		return getList(key, new CharacterList( defaultvalue), CharacterList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<String> get( String key, String... defaultvalue) {
		return getList(key, new StringList( defaultvalue), StringList.class);
	}

	/**
	 * returns the list's contents stored under the key, or the given defaults
	 * if the key is missing
	 */
	public List<Dto> get( String key, Dto... defaultvalue) {
		return getList(key, new DtoList( defaultvalue), DtoList.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Byte getByte( String key) {
		return get(key, Byte.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Boolean getBoolean( String key) {
		return get(key, Boolean.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Short getShort( String key) {
		return get(key, Short.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Integer getInteger( String key) {
		return get(key, Integer.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Long getLong( String key) {
		return get(key, Long.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Float getFloat( String key) {
		return get(key, Float.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Double getDouble( String key) {
		return get(key, Double.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Character getCharacter( String key) {
		return get(key, Character.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public String getString( String key) {
		return get(key, String.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Date getDate( String key) {
		return get(key, Date.class);
	}

	/**
	 * shortcut for {@link #get(String, Class)}
	 */
	public Dto getDto( String key) {
		return get(key, Dto.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Byte> getByteList( String key) {
		// A key holding a list of another list class throws UnexpectedTypeException instead of
		// returning null.
		return getList(key, ByteList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Boolean> getBooleanList( String key) {
		return getList(key, BooleanList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Short> getShortList( String key) {
		return getList(key, ShortList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Integer> getIntegerList( String key) {
		return getList(key, IntegerList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Long> getLongList( String key) {
		return getList(key, LongList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Float> getFloatList( String key) {
		return getList(key, FloatList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Double> getDoubleList( String key) {
		return getList(key, DoubleList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Character> getCharacterList( String key) {
		return getList(key, CharacterList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<String> getStringList( String key) {
		return getList(key, StringList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Date> getDateList( String key) {
		return getList(key, DateList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Dto> getDtoList( String key) {
		return getList(key, DtoList.class);
	}

	/**
	 * returns the list's contents stored under the key or <code>null</code>
	 */
	public List<Object> getPrimitiveList( String key) {
		return getList(key, PrimitiveList.class);
	}

	/**
	 * Key mustn't be <code>null</code>
	 */
	private void putData( String key, Object value) {
		// Every putter funnels through here, and putData is the only method in this class that
		// writes to data. So these methods never store a null key, and a lookup with a null key
		// finds nothing.
		if( key == null) {
			throw new NullPointerException("a DTO-key mustn't be null");
		}
		// Putting an existing key again replaces its value but keeps its first insertion position,
		// since LinkedHashMap orders by first insertion. Putting "a", "b", then "a" again still
		// iterates as a, b.
		data.put(key, value);
	}

	/**
	 * @see {@link #putData(String, Object)} but with prior checking if the
	 *      given object is non-<code>null</code>
	 */
	private void putNonNullData( String key, Object value) {
		if( value != null) {
			putData(key, value);
		}
	}

	/**
	 * Returns the value stored under the key or <code>null</code>; throws an
	 * {@link UnexpectedTypeException} if it isn't of the given type
	 */
	public <T> T get( String key, Class<T> type) {
		Object value = data.get(key);
		// A missing key and a key stored as null both give null here. getData with a default tells
		// the two apart.
		if( value == null) {
			return null;
		}

		// Each entry keeps the exact type it was put with. A value put as byte is a Byte and can
		// only be read as Byte, so getInteger on it throws.
		if( !type.isAssignableFrom(value.getClass())) {
			throw new UnexpectedTypeException(type, value.getClass());
		}

		return type.cast(value);
	}

	/**
	 * Returns the default if the key is missing, otherwise the stored value
	 * (which must be of the default's type) or <code>null</code>
	 */
	public <T> T getData( String key, T defaultvalue) {
		T value;
		// containsKey, not a null check, separates a missing key from one stored with putNull.
		// After putNull("a"), get("a", 7) returns null while get("b", 7) returns 7.
		if( !data.containsKey(key)) {
			value = defaultvalue;
		}
		else {
			Object d = data.get(key);
			if( d == null) {
				value = null;
			}
			else {
				// The default doubles as the type token. Its runtime class must match the stored
				// value, so the default must not be null once the key holds a non-null value. No
				// numeric widening happens: get("n", 0L) on a stored Integer throws
				// UnexpectedTypeException instead of returning a Long.
				if( !defaultvalue.getClass().isAssignableFrom(d.getClass())) {
					throw new UnexpectedTypeException(defaultvalue.getClass(), d.getClass());
				}
				value = (T)defaultvalue.getClass().cast(d);
			}
		}

		return value;
	}

	/**
	 * Returns the inner "data" list of the stored list or <code>null</code>
	 */
	@SuppressWarnings("unchecked")
	private <T, E extends AbstractList<T>> List<T> getList( String key, Class<E> type) {
		Object value = data.get(key);
		if( value == null) {
			return null;
		}

		if( !type.isAssignableFrom(value.getClass())) {
			throw new UnexpectedTypeException(type, value.getClass());
		}

		// Reads the field named "data" of the stored list by reflection. Renaming that field in
		// the list classes breaks every list getter at runtime, not at compile time.
		return (List<T>)ReflectionHelper.getFieldData(value, "data");
	}

	/**
	 * Returns the inner "data" list of the stored list, or that of the
	 * default if the key is missing
	 */
	@SuppressWarnings("unchecked")
	private <T, E extends AbstractList<T>> List<T> getList( String key, E defaultvalue, Class<E> type) {
		List<T> value;
		if( !data.containsKey(key)) {
			// The default is used only for a missing key. A key stored as null yields null here,
			// as in getData.
			value = (List<T>)ReflectionHelper.getFieldData(defaultvalue, "data");
		}
		else {
			Object d = data.get(key);
			if( d == null) {
				value = null;
			}
			else {
				// The check is against the list class, not its elements.
				if( !type.isAssignableFrom(d.getClass())) {
					throw new UnexpectedTypeException(type, d.getClass());
				}
				value = (List<T>)ReflectionHelper.getFieldData(d, "data");
			}
		}

		return value;
	}

	/**
	 * Lazy wrapper for {@link XmlConverter#toXml(Dto)}
	 */
	public String toXml() {
		return XmlConverter.toXml(this);
	}

	/**
	 * Lazy wrapper for {@link DtoResponse#DtoResponse(Dto)}
	 */
	public DtoResponse toDtoResponse() {
		return new DtoResponse(this);
	}
	
	/**
	 * Lazy wrapper for {@link XmlConverter#toXml(Dto, OutputStream)}
	 */
	public void toXml( OutputStream output) {
		XmlConverter.toXml(this, output);
	}

	/**
	 * Wrapper for {@link LinkedHashMap#size()} of the internal {@link Map}
	 */
	public int size() {
		// Entries stored with putNull count as well.
		return data.size();
	}

	/**
	 * Wrapper for {@link LinkedHashMap#isEmpty()} of the internal {@link Map}
	 */
	public boolean isEmpty() {
		return data.isEmpty();
	}

	/**
	 * Lazy wrapper for {@link XmlConverter#fromXml(String)}
	 */
	public static Dto fromXml( String xml) {
		// The cast throws ClassCastException when the XML's root object is not a Dto.
		return (Dto)XmlConverter.fromXml(xml);
	}

	/**
	 * Lazy wrapper for {@link XmlConverter#fromXml(InputStream)}
	 */
	public static Dto fromXml( InputStream input) {
		return (Dto)XmlConverter.fromXml(input);
	}

	@Override
	public Iterator<Map.Entry<String, Object>> iterator() {
		// Iterates in insertion order and includes null-valued entries. The iterator works on the
		// live map, so remove() deletes from this Dto and Entry.setValue replaces a value without
		// the type check of put(String, Object).
		return data.entrySet().iterator();
	}

	@Override
	public String toString() {
		// Uses the map's own toString, so nested Dtos and lists print through their toString in
		// insertion order.
		return String.format("Dto %s", data);
	}

	/**
	 * @return is the given type (or a subtype of it) supported by
	 *         {@link #put(String, Object)}
	 */
	public static boolean isAllowedType( Class<?> type) {
		// The wrapper classes, String and Dto are final, so for them this is an exact match, while
		// Date also admits its subclasses. PrimitiveList is not named here; the typed overload
		// put(String, PrimitiveList) stores it without this check.
		return Byte.class.isAssignableFrom(type) || Integer.class.isAssignableFrom(type) || Long.class.isAssignableFrom(type) || Short.class.isAssignableFrom(type) || Double.class.isAssignableFrom(type) || Float.class.isAssignableFrom(type)
			|| Character.class.isAssignableFrom(type) || String.class.isAssignableFrom(type) || Boolean.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type) || Dto.class.isAssignableFrom(type)
			|| ByteList.class.isAssignableFrom(type) || IntegerList.class.isAssignableFrom(type) || LongList.class.isAssignableFrom(type) || ShortList.class.isAssignableFrom(type)
			|| DoubleList.class.isAssignableFrom(type) || FloatList.class.isAssignableFrom(type) || CharacterList.class.isAssignableFrom(type) || StringList.class.isAssignableFrom(type)
			|| BooleanList.class.isAssignableFrom(type) || DateList.class.isAssignableFrom(type) || DtoList.class.isAssignableFrom(type);
	}
}
