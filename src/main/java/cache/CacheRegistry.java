/*
 * Holds one class in a static slot. Each register call replaces it, and getManager returns null
 * until the first call.
 */
package cache;

/** The cache kernel the video player uses. */
public class CacheRegistry {
    private static Class<?> manager;

    public static void register(Class<?> cacheManager) {
        manager = cacheManager;
    }

    public static Class<?> getManager() {
        return manager;
    }
}
