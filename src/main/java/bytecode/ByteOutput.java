/*
 * Callers chain put methods; the written bytes are data[0..length), with spare zeroed capacity
 * after them.
 */
package bytecode;

import java.util.Arrays;

/** A growing byte array in class-file byte order (big-endian). */
public class ByteOutput {
    public byte[] data = new byte[64];
    public int length;

    private void ensure(int more) {
        if (length + more > data.length) {
            // Grows to double or to exactly what is needed, whichever is larger: at 64 bytes,
            // length 62 plus a 4-byte int gives 128; adding 200 bytes gives 262.
            data = Arrays.copyOf(data, Math.max(data.length * 2, length + more));
        }
    }

    public ByteOutput putByte(int b) {
        ensure(1);
        data[length++] = (byte) b;
        return this;
    }

    /**
     * Only the low 16 bits are kept, high byte first: 0x1234 writes 0x12 then 0x34.
     */
    public ByteOutput putShort(int s) {
        ensure(2);
        data[length++] = (byte) (s >>> 8);
        data[length++] = (byte) s;
        return this;
    }

    public ByteOutput putInt(int i) {
        ensure(4);
        data[length++] = (byte) (i >>> 24);
        data[length++] = (byte) (i >>> 16);
        data[length++] = (byte) (i >>> 8);
        data[length++] = (byte) i;
        return this;
    }

    /** A byte followed by a short, e.g. an element tag and its constant-pool index. */
    public ByteOutput putByteAndShort(int b, int s) {
        return putByte(b).putShort(s);
    }

    public ByteOutput putBytes(byte[] bytes, int offset, int count) {
        ensure(count);
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
        return this;
    }
}
