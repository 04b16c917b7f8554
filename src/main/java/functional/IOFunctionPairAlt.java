/*
 * Holds two IOFunctions, just like IOFunctionPair, but apply delegates to FunctionOps.applyAfterIO
 * instead of applyThenIO. As a result, the order in which first and second are applied is defined
 * by that method rather than by the names of the fields. The constructor stores f as first and g
 * as second without checking them. Every composition method passes this object as the first
 * argument to the FunctionOps method of the same name and returns its result unchanged.
 */
package functional;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class IOFunctionPairAlt implements IOFunction {
    public final IOFunction first;
    public final IOFunction second;

    public IOFunctionPairAlt(IOFunction f, IOFunction g) {
        this.first = f;
        this.second = g;
    }

    @Override
    public final Object apply(Object x) {
        return FunctionOps.applyAfterIO(first, second, x);
    }

    public IOFunction andThenFunction(Function after) {
        return FunctionOps.andThenFunction(this, after);
    }

    public IOFunction andThenIOFunction(IOFunction after) {
        return FunctionOps.andThenIOFunction(this, after);
    }

    public IOSupplier composeSupplier(Supplier producer) {
        return FunctionOps.composeSupplier(this, producer);
    }

    public IOSupplier composeIOSupplier(IOSupplier producer) {
        return FunctionOps.composeIOSupplier(this, producer);
    }

    public IOConsumer composeConsumer(Consumer after) {
        return FunctionOps.composeConsumer(this, after);
    }

    public IOConsumer composeIOConsumer(IOConsumer after) {
        return FunctionOps.composeIOConsumer(this, after);
    }

    public IOFunction composeFunction(Function before) {
        return FunctionOps.composeFunction(this, before);
    }

    public IOFunction composeIOFunction(IOFunction before) {
        return FunctionOps.composeIOFunction(this, before);
    }
}
