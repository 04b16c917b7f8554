/*
 * Carries a device's display name and base URL, fixed at construction, behind getInfo().
 */
package dlna;

import java.net.URL;

/**
 * Stand-in for a DLNA media renderer found on the local network (a device of a DLNA control library, which no
 * registry serves). It carries only what the app shows of a device: its name and address.
 */
public class CastDevice<D, I, S> {

    public final Info info;

    public CastDevice(String displayName, URL baseUrl) {
        this.info = new Info(displayName, baseUrl);
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        public final String displayName;
        public final URL baseUrl;

        public Info(String displayName, URL baseUrl) {
            this.displayName = displayName;
            this.baseUrl = baseUrl;
        }

        public String getDisplayName() {
            return displayName;
        }

        public URL getBaseUrl() {
            return baseUrl;
        }
    }
}
