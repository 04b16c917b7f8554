/*
 * forEachAll walks entrySet in the map's own iteration order; an exception from the action stops
 * the walk.
 */
package app.codec;

import java.util.Map;
import java.util.function.BiConsumer;

public class MapUtils {
    /** Calls the action for each entry of the map; a null map has none. */
    public static <K, V> void forEachAll(Map<K, V> map, BiConsumer<K, V> action) {
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                action.accept(entry.getKey(), entry.getValue());
            }
        }
    }
}
