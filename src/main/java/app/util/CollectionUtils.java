/*
 * Builds a mutable ArrayList or HashSet from varargs, presized to the argument count.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {
    public static <T> List<T> listOf(T...a) { // No immutable collections =]
        List<T> array = new ArrayList<>(a.length);
        for(T obj : a) {
            array.add(obj);
        }
        return array;
    }

    /**
     * Duplicates collapse and order is lost, so setOf(1, 1, 2) gives a set of two elements.
     */
    public static <T> Set<T> setOf(T...a) {
        Set array = new HashSet<>(a.length);
        for(T obj : a) {
            array.add(obj);
        }
        return array;
    }
}
