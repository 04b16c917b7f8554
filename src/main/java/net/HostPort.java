/*
 * An immutable host and port pair.
 */
package net;

/** A host and port to reach. */
public class HostPort {
    private final String host;
    private final int port;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        // For example, host "localhost" and port 8080 print as localhost:8080.
        return host + ":" + port;
    }
}
