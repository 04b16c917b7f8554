/*
 * Static helpers that join two IOConsumers. compose builds a ChainedConsumer, and
 * acceptBothUnchecked runs both consumers in order, rethrowing any failure unchanged through
 * sneakyThrow.
 */
package functional;

import java.io.IOException;
import java.util.Objects;

import org.apache.commons.io.function.IOConsumer;

public final class ConsumerComposer<T> {

    @SuppressWarnings("unchecked")
    public static IOConsumer compose(IOConsumer a, IOConsumer b) {
        // Only b is checked here, so a null a fails later, when accept is called on it.
        Objects.requireNonNull(b);
        return new ChainedConsumer(a, b);
    }

    @SuppressWarnings("unchecked")
    public static void acceptBoth(IOConsumer a, IOConsumer b, Object t)
            throws IOException {
        // If a throws, b is never called.
        a.accept(t);
        b.accept(t);
    }

    @SuppressWarnings("unchecked")
    public static void acceptBothUnchecked(IOConsumer a, IOConsumer b, Object t) {
        try {
            acceptBoth(a, b, t);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
