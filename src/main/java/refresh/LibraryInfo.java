package refresh;

/**
 * Library ID and debugging hints.
 */
public final class LibraryInfo {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_ID = "me.dkzwm.widget.srl";

    public static final String BUILD_TYPE = "release";
}
