/*
 * IOConsumer that passes each item, together with its stored IOFunction and Consumer, to
 * FunctionOps.applyThenAccept. andThen chains it through ConsumerComposer, so this consumer runs
 * before the one given to andThen.
 */
package functional;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

public final class FunctionConsumerChain implements IOConsumer {
    public final IOFunction function;
    public final Consumer consumer;

    public FunctionConsumerChain(IOFunction f, Consumer c) {
        this.function = f;
        this.consumer = c;
    }

    @Override
    public final void accept(Object item) {
        FunctionOps.applyThenAccept(function, consumer, item);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return ConsumerComposer.compose(this, after);
    }
}
