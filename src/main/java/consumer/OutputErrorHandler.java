package consumer;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ProxyOutputStream;

/**
 * Consumes an IOException thrown on a ProxyOutputStream and delegates to
 * {@link ProxyOutputStream#handleIOException(IOException)}.
 *
 * @param <IOE> the type of thrown exception for methods of this interface.
 * 
 */
public final class OutputErrorHandler<IOE extends IOException> implements IOConsumer<IOE> {

    public final ProxyOutputStream proxyOutputStream;

    public OutputErrorHandler(final ProxyOutputStream proxyOutputStream) {
        this.proxyOutputStream = proxyOutputStream;
    }

    @Override
    public final void accept(final IOE throwable) throws IOException {
        ProxyErrors.handle(ProxyOutputStream.class, proxyOutputStream, throwable);
    }
}
