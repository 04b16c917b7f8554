/*
 * Works like FunctionConsumerChain but holds an IOConsumer. accept forwards the function, the
 * consumer and the item to FunctionOps.applyThenAcceptIO, and andThen builds a ChainedConsumer in
 * which this runs first.
 */
package functional;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

public final class FunctionThenIOConsumer implements IOConsumer {
    public final IOFunction function;
    public final IOConsumer consumer;

    public FunctionThenIOConsumer(IOFunction f, IOConsumer c) {
        this.function = f;
        this.consumer = c;
    }

    @Override
    public final void accept(Object item) {
        FunctionOps.applyThenAcceptIO(function, consumer, item);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return ConsumerComposer.compose(this, after);
    }
}
