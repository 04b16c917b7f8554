/*
 * Static bodies behind composing IOFunction with Function, IOFunction, Consumer, IOConsumer,
 * Supplier and IOSupplier. Each runs its parts in the stated order through apply, which rethrows
 * any failure unchanged via sneakyThrow. The factory methods only wrap self and the other part in
 * the composing classes or lambdas.
 */
package functional;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Bodies of the composed IO functions of this package. The callers' apply/accept declare no IOException, so an
 * IOException thrown by a composed function passes through unchecked.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FunctionOps {
    private FunctionOps() {
    }

    /** first, then second: second(first(x)). */
    public static Object applyThen(IOFunction first, Function second, Object x) {
        return second.apply(apply(first, x));
    }

    /** second, then first: first(second(x)). */
    public static Object applyAfter(IOFunction first, Function second, Object x) {
        return apply(first, second.apply(x));
    }

    // Both parts may throw. first runs and its result feeds second: with x+1 then *2, 3 gives 8.
    public static Object applyThenIO(IOFunction first, IOFunction second, Object x) {
        return apply(second, apply(first, x));
    }

    // The reverse order: second runs first, so the same parts turn 3 into 7.
    public static Object applyAfterIO(IOFunction first, IOFunction second, Object x) {
        return apply(first, apply(second, x));
    }

    public static Object identity(Object x) {
        return x;
    }

    public static void applyThenAccept(IOFunction function, Consumer consumer, Object x) {
        consumer.accept(apply(function, x));
    }

    public static void applyThenAcceptIO(IOFunction function, IOConsumer consumer, Object x) {
        // The consumer's failure is rethrown unchanged too; a failure of the function already
        // leaves through apply.
        try {
            consumer.accept(apply(function, x));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static IOFunction andThenFunction(IOFunction self, Function after) {
        return new IOFunctionCompose(self, after);
    }

    public static IOFunction andThenIOFunction(IOFunction self, IOFunction after) {
        return new IOFunctionPair(self, after);
    }

    public static IOFunction composeFunction(IOFunction self, Function before) {
        return new IOFunctionComposeAlt(self, before);
    }

    public static IOFunction composeIOFunction(IOFunction self, IOFunction before) {
        return new IOFunctionPairAlt(self, before);
    }

    public static IOConsumer composeConsumer(IOFunction self, Consumer after) {
        return new FunctionConsumerChain(self, after);
    }

    public static IOConsumer composeIOConsumer(IOFunction self, IOConsumer after) {
        return new FunctionThenIOConsumer(self, after);
    }

    public static IOSupplier composeSupplier(IOFunction self, Supplier producer) {
        // Nothing runs until the supplier's get. Each get calls producer.get() once and passes
        // that value to self.
        return () -> self.apply(producer.get());
    }

    public static IOSupplier composeIOSupplier(IOFunction self, IOSupplier producer) {
        return () -> self.apply(producer.get());
    }

    // Catching Throwable rethrows errors and runtime exceptions as they are, without wrapping.
    private static Object apply(IOFunction function, Object x) {
        try {
            return function.apply(x);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // At each throw site T is inferred as RuntimeException, so callers need no throws clause. The
    // cast is erased, so the original throwable leaves and the method never returns.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
