/*
 * Checks the bytes MethodWriter, its block list writer and Attribute put into a ByteOutput,
 * comparing only up to its length.
 */
package bytecode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MethodWriterTest {
    /**
     * The buffer can be larger than what was written, so only the first length bytes are compared.
     */
    private static byte[] bytes(ByteOutput out) {
        return Arrays.copyOf(out.data, out.length);
    }

    @Test
    public void writesTheValuesItIsGiven() {
        ConstantPool pool = new ConstantPool();
        ByteOutput values = new ByteOutput();
        MethodWriter writer = new MethodWriter(pool, true, values, null, 0);
        writer.visit("count", 5);
        writer.visit("name", "x");
        writer.visitEnum("kind", "LKind;", "A");
        BaseVisitor array = writer.visitArray("ids");
        array.visit(null, 1L);
        array.visit(null, 'c');
        array.visitEnd();
        // In the expected bytes, each value's tag character follows its name's two-byte index; the
        // array items 1L and 'c' are tagged J and C, and the char's index is 11, not 10.
        assertArrayEquals(new byte[] {
                0, 1, 'I', 0, 2,
                0, 3, 's', 0, 4,
                0, 5, 'e', 0, 6, 0, 7,
                0, 8, '[', 0, 2, 'J', 0, 9, 'C', 0, 11}, bytes(values));

        ByteOutput out = new ByteOutput();
        writer.writeTo(out);
        // Bytes 2 and 3 hold a big-endian length two more than the value bytes: 28 value bytes
        // give 30. The & 0xff keeps the low byte from being read as negative.
        assertEquals(2 + values.length, (out.data[2] << 8) | (out.data[3] & 0xff));
        assertEquals(1, out.data[5]);
        // Six bytes ahead of the values make 34 in all here.
        assertEquals(6 + values.length, out.length);
    }

    @Test
    public void blockListCountsEachBlock() {
        ByteOutput values = new ByteOutput();
        MethodWriter block = new MethodWriter(new ConstantPool(), true, values, null, 0);
        block.visit("v", 1);
        ByteOutput out = new ByteOutput();
        MethodWriter.writeBlockList(new MethodWriter[] {block, null}, 0, out);
        // Only the low byte of the length is checked, which is enough while the block stays small.
        assertEquals(5 + values.length, out.data[3]);
        // The null slot still counts, so the count is 2.
        assertEquals(2, out.data[4]);
        assertEquals(4 + 1 + 2 + values.length + 2, out.length);
    }

    @Test
    public void attributesWriteNameLengthAndData() {
        Attribute attribute = new Attribute("Signature");
        attribute.data = new byte[] {7, 8};
        ConstantPool pool = new ConstantPool();
        // Six bytes come before the data (a two-byte name index and a four-byte length) plus two
        // data bytes, giving 8, matching the bytes checked below.
        assertEquals(8, attribute.computeLength(pool, null, 0, 0, 0));
        ByteOutput out = new ByteOutput();
        attribute.writeTo(pool, null, 0, 0, 0, out);
        assertArrayEquals(new byte[] {0, 1, 0, 0, 0, 2, 7, 8}, bytes(out));
        // copy takes two bytes starting at offset 1 of the reader's bytes, giving {2, 3}.
        Attribute copy = attribute.copy(new ClassFileReader(new byte[] {1, 2, 3, 4}), 1, 2, null, 0, null);
        assertArrayEquals(new byte[] {2, 3}, copy.data);
    }
}
