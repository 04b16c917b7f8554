/*
 * Immutable result of ConstantPool adds; adding the same value again returns this same instance.
 */
package bytecode;

/** One constant of a ConstantPool: its index and its class-file tag. */
public class PoolEntry {
    public final int index;
    public final int tag;

    public PoolEntry(int index, int tag) {
        this.index = index;
        this.tag = tag;
    }
}
