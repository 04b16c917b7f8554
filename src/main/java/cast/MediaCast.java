/*
 * Only declares the nested Item contract: the getters that a cast video must supply.
 */
package cast;

/** What can be cast to a screen. */
public interface MediaCast {
    /** A video to cast: its address, name, size, bit rate and length. */
    interface Item {
        String getId();

        String getName();

        String getUri();

        long getBitrate();

        long getSize();

        long getDurationMillSeconds();
    }
}
