/*
 * Tests for the composition helpers: which of two functions each helper applies first, consumers
 * that run one after another, IOExceptions that come out unchanged, and error handlers that pass
 * an exception to a proxy's handleIOException. The helpers use raw types, hence the suppressed
 * warnings and the Integer casts.
 */
package functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import consumer.OutputErrorHandler;
import consumer.WriterErrorHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;
import org.junit.Test;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CompositionTest {
    private final IOFunction plusOne = x -> (Integer) x + 1;
    // A plain java.util.function.Function, while ioTimesTwo does the same as an IOFunction, so
    // both kinds of argument are covered.
    private final Function timesTwo = x -> (Integer) x * 2;
    private final IOFunction ioTimesTwo = x -> (Integer) x * 2;

    @Test
    public void eachComposedFunctionKeepsItsOwnOrder() throws IOException {
        // With 3, applying plusOne first gives (3 + 1) × 2 = 8, and applying timesTwo first gives
        // 3 × 2 + 1 = 7, so each Alt runs its pair the other way round.
        assertEquals(8, new IOFunctionCompose(plusOne, timesTwo).apply(3));
        assertEquals(7, new IOFunctionComposeAlt(plusOne, timesTwo).apply(3));
        assertEquals(8, new IOFunctionPair(plusOne, ioTimesTwo).apply(3));
        assertEquals(7, new IOFunctionPairAlt(plusOne, ioTimesTwo).apply(3));
        // Identity then timesTwo gives 5 × 2 = 10; the result is an IOFunctionCompose, and adding
        // plusOne gives 5 × 2 + 1 = 11.
        IOFunction chain = IdentityIOFunction.IDENTITY.andThenFunction(timesTwo);
        assertEquals(10, chain.apply(5));
        assertEquals(11, ((IOFunctionCompose) chain).andThenIOFunction(plusOne).apply(5));
        // The supplier's 2 goes through the pair: (2 + 1) × 2 = 6.
        assertEquals(6, new IOFunctionPair(plusOne, ioTimesTwo).composeSupplier(() -> 2).get());
    }

    @Test
    public void composedConsumersRunInTurn() throws IOException {
        List<Object> seen = new ArrayList<>();
        IOConsumer first = x -> seen.add("a" + x);
        new ChainedConsumer(first, x -> seen.add("b" + x)).andThen(x -> seen.add("c" + x)).accept(1);
        new IOFunctionCompose(plusOne, timesTwo).composeConsumer(seen::add).accept(1);
        new FunctionThenIOConsumer(plusOne, seen::add).accept(9);
        assertEquals(Arrays.asList("a1", "b1", "c1", 4, 10), seen);
    }

    @Test
    public void ioExceptionsPassThroughUnchecked() {
        IOException failure = new IOException("read failed");
        IOFunction failing = x -> {
            throw failure;
        };
        // The same instance must come out unwrapped, whether it is thrown by a pair's first
        // function or by a chain's second consumer.
        assertSame(failure, assertThrows(IOException.class, () -> new IOFunctionPair(failing, plusOne).apply(1)));
        assertSame(failure, assertThrows(IOException.class,
                () -> new ChainedConsumer(x -> { }, x -> { throw failure; }).accept(1)));
    }

    @Test
    public void errorHandlersPassTheExceptionToTheProxy() throws IOException {
        List<IOException> handled = new ArrayList<>();
        ProxyWriter writer = new ProxyWriter(new StringWriter()) {
            @Override
            protected void handleIOException(IOException e) {
                handled.add(e);
            }
        };
        IOException failure = new IOException("disk full");
        new WriterErrorHandler<>(writer).accept(failure);
        assertEquals(Arrays.asList(failure), handled);
        // the library's own handler rethrows
        ProxyOutputStream stream = new ProxyOutputStream(new ByteArrayOutputStream());
        assertSame(failure, assertThrows(IOException.class, () -> new OutputErrorHandler<>(stream).accept(failure)));
    }
}
