/*
 * A static slot: register replaces the class, and getManager returns null until the first
 * register.
 */
package player;

/** The media-player kernel the video player uses. */
public class PlayerRegistry {
    private static Class<?> manager;

    public static void register(Class<?> playerManager) {
        manager = playerManager;
    }

    public static Class<?> getManager() {
        return manager;
    }
}
