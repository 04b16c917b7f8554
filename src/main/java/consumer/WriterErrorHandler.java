package consumer;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ProxyWriter;

/**
 * Consumes an IOException thrown in a ProxyWriter and delegates to {@link ProxyWriter#handleIOException(IOException)}.
 *
 * @param <IOE> the type of thrown exception for methods of this interface.
 */
public final class WriterErrorHandler<IOE extends IOException> implements IOConsumer<IOE> {

    public final ProxyWriter proxyWriter;

    public WriterErrorHandler(final ProxyWriter proxyWriter) {
        this.proxyWriter = proxyWriter;
    }

    @Override
    public final void accept(final IOE throwable) throws IOException {
        ProxyErrors.handle(ProxyWriter.class, proxyWriter, throwable);
    }
}
