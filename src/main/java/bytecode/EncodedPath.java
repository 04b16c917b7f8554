/*
 * Points at an encoded type path inside a shared byte array, without copying it.
 */
package bytecode;

/** A type path as stored in a class file: a length byte at offset, then two bytes a step. */
public class EncodedPath {
    public final byte[] bytes;
    public final int offset;

    public EncodedPath(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
