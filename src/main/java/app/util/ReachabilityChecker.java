/*
 * Tests whether a host and port accept a TCP connection, logging failures and closing the socket
 * on every path.
 */
package app.util;

import logging.Logger;
import logging.LoggerFactory;
import net.HostPort;
import strings.StringDecoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ReachabilityChecker {
    public static final Logger log = LoggerFactory.getLogger(ReachabilityChecker.class);

    public static boolean isReachable(HostPort hostPort) {
        Socket s = null;
        try {
            s = new Socket();
            // The 3_000 is a connect timeout in milliseconds; a refused, unresolvable or slow
            // target throws IOException and leads to false.
            s.connect(new InetSocketAddress(hostPort.getHost(), hostPort.getPort()), 3_000);
            return true;
        } catch (IOException ignored) {
            log.info(StringDecoder.decode("", "") + hostPort);
        } finally {
            // A close error is only logged and never changes the returned result.
            if(s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    log.error(StringDecoder.decode("", ""), e);
                }
            }
        }
        /* If we reach here => Error occured */
        return false;
    }
}
