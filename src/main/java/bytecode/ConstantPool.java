/*
 * Assigns constant-pool indexes to values and returns the same entry when a value is added again.
 * Every public add method goes through add, which keys entries by tag plus value text. Because the
 * tag is part of the key, equal values of different kinds get separate slots. Floats and doubles
 * are keyed by their raw bits.
 */
package bytecode;

import java.util.HashMap;
import java.util.Map;

/** The constants of a class file: each distinct value gets one index; longs and doubles take two slots. */
public class ConstantPool {
    public static final int UTF8 = 1;
    public static final int INTEGER = 3;
    public static final int FLOAT = 4;
    public static final int LONG = 5;
    public static final int DOUBLE = 6;
    public static final int STRING = 8;

    private final Map<String, PoolEntry> entries = new HashMap<>();
    private int next = 1;

    /**
     * Looks up the tag and value text. A new entry takes next, which then moves on by two for
     * longs and doubles and by one otherwise. On a fresh pool, addLong(5) gets index 1, and
     * addInteger(7) then gets 3.
     */
    private PoolEntry add(int tag, Object value) {
        String key = tag + ":" + value;
        PoolEntry entry = entries.get(key);
        if (entry == null) {
            entry = new PoolEntry(next, tag);
            next += tag == LONG || tag == DOUBLE ? 2 : 1;
            entries.put(key, entry);
        }
        return entry;
    }

    public int addUtf8(String value) {
        return add(UTF8, value).index;
    }

    public PoolEntry addInteger(int value) {
        return add(INTEGER, value);
    }

    public PoolEntry addLong(long value) {
        return add(LONG, value);
    }

    public PoolEntry addFloat(float value) {
        // Raw bits keep the key exact, so 0.0f and -0.0f get separate entries.
        return add(FLOAT, Float.floatToRawIntBits(value));
    }

    public PoolEntry addDouble(double value) {
        return add(DOUBLE, Double.doubleToRawLongBits(value));
    }

    public PoolEntry addConstant(Object value) {
        if (value instanceof Integer) {
            return addInteger((Integer) value);
        } else if (value instanceof Long) {
            return addLong((Long) value);
        } else if (value instanceof Float) {
            return addFloat((Float) value);
        } else if (value instanceof Double) {
            return addDouble((Double) value);
        } else if (value instanceof String) {
            // A string constant refers to a UTF8 entry holding its text, so that entry is made
            // first. Any value not handled above throws.
            addUtf8((String) value);
            return add(STRING, value);
        }
        throw new IllegalArgumentException("not a constant: " + value);
    }
}
