/*
 * IOConsumer that holds two consumers and runs them through ConsumerComposer, always first and
 * then second; andThen nests this pair inside a further ChainedConsumer.
 */
package functional;

import org.apache.commons.io.function.IOConsumer;

public final class ChainedConsumer implements IOConsumer {
    public final IOConsumer first;
    public final IOConsumer second;

    public ChainedConsumer(IOConsumer first, IOConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t) {
        // An IOException from either consumer is rethrown unwrapped, even though this accept
        // declares no checked exceptions.
        ConsumerComposer.acceptBothUnchecked(first, second, t);
    }

    @Override
    public IOConsumer andThen(IOConsumer after) {
        return ConsumerComposer.compose(this, after);
    }
}
