/*
 * Encodes annotation-style element values into a byte buffer, turning each value into a
 * one-character tag plus constant pool indexes. Each writer counts the elements it writes in size,
 * and visitEnd patches that count into a two-byte slot at offset inside lengthSlot.
 * visitAnnotation and visitArray write a zero placeholder and return a child writer that appends
 * to the same output and uses that placeholder as its slot, so a child's values must be visited
 * before its parent writes more. Writers linked through next2 are emitted by writeTo and
 * writeBlockList in reverse link order.
 */
package bytecode;

public final class MethodWriter extends BaseVisitor{

    public final ConstantPool pool;
    public final boolean named;
    public final ByteOutput output;
    public final ByteOutput lengthSlot;
    public final int offset;
    public int size;

    /**
     * next2 links writers into a list; prev is rebuilt on each write pass so that list can be
     * walked backwards.
     */
    public MethodWriter next2;
    public MethodWriter prev;

    public MethodWriter(
            final ConstantPool pool,
            final boolean named,
            final ByteOutput output,
            final ByteOutput lengthSlot,
            final int offset) {
        super(393216);
        this.pool = pool;
        this.named = named;
        this.output = output;
        this.lengthSlot = lengthSlot;
        this.offset = offset;
    }

    /**
     * Writes the lists from index start on: an int total size, a byte with the list count, then
     * for each list a short with its writer count and each writer's bytes, last-linked first.
     * Example: three blocks with start 1 give two lists, so the size is 1 + 2*2 = 5 plus the bytes
     * of both lists; a null entry adds no bytes and is written as a count of 0.
     */
    public static void writeBlockList(final MethodWriter[] blocks, final int start, final ByteOutput out) {
        int size = 1 + 2 * (blocks.length - start);
        for(int i=start; i<blocks.length; ++i) {
            size += blocks[i] == null ? 0 : blocks[i].getSize();
        }
        out.putInt(size);
        out.putByte(blocks.length - start);
        for(int i=start; i<blocks.length; ++i) {
            // Create list of blocks, backwards and with size.
            MethodWriter block = blocks[i];
            int n = 0;
            MethodWriter prev = null;
            while(block != null) {
                n += 1;
                // Ending each writer patches its element count into its buffer before the bytes
                // are copied.
                block.visitEnd();
                block.prev = prev;
                prev = block;
                block = block.next2;
            }
            out.putShort(n);
            // Forwards output to stream.
            block = prev;
            while(block != null) {
                out.putBytes(block.output.data, 0, block.output.length);
                block = block.prev;
            }
        }
    }

    /**
     * Emits a header whose width depends on the top byte of attrs, then the owner path. Example:
     * attrs 0x47001234 has type 71 and is written as all four bytes; attrs 0x42ABCD00 has type 66,
     * hits the default branch and writes the byte 66 and the short 0xABCD.
     */
    public static void writeInstruction(final int attrs, final EncodedPath owner,
                                 final ByteOutput out) {
        int type= attrs >>> 24;
        if (type == 0 || type == 1) {
            out.putShort(attrs >>> 16);
        } else {
            switch(type) {
                case 19:
                case 20:
                case 21:
                    out.putByte(type);
                    break;
                case 22:
                    out.putShort(attrs >>> 16);
                    break;
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                    out.putInt(attrs);
                    break;
                default:
                    out.putByteAndShort(type, (attrs & 0x00ffff00) >> 8);
                    break;
            }
        }
        // A null owner is written as the single byte 0; otherwise the byte at owner.offset is a
        // count of two-byte entries, so a count of 2 copies 5 bytes.
        if(owner == null)
            out.putByte(0);
        else
            out.putBytes(owner.bytes, owner.offset, owner.bytes[owner.offset]*2 + 1);
    }


    /**
     * Counts one element, writes its name index when this writer is named, then a tag and a pool
     * index. byte, boolean, char and short values and arrays of them are stored as integer
     * constants, a boolean as 1 or 0; each primitive array writes its length after '[' and then
     * one tagged entry per element.
     */
    @Override
    public void visit(final String name, final Object value) {
        ++size;
        if (named) {
            output.putShort(pool.addUtf8(name));
        }
        if (value instanceof String) {
            output.putByteAndShort('s', pool.addUtf8((String) value));
        } else if (value instanceof Byte) {
            output.putByteAndShort('B', pool.addInteger(
                    ((Byte) value).byteValue()).index);
        } else if (value instanceof Boolean) {
            int v=((Boolean) value).booleanValue() ? 1 : 0;
            output.putByteAndShort('Z', pool.addInteger(v).index);
        } else if (value instanceof Character) {
            output.putByteAndShort('C', pool.addInteger(
                    ((Character) value).charValue()).index);
        } else if (value instanceof Short) {
            output.putByteAndShort('S', pool.addInteger(
                    ((Short) value).shortValue()).index);
        } else if (value instanceof TypeDescriptor) {
            output.putByteAndShort('c',pool.addUtf8(((TypeDescriptor) value).getDescriptor()));
        } else if (value instanceof byte[]) {
            byte[] v = (byte[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('B', pool.addInteger(v[i]).index);
            }

        } else if (value instanceof boolean[]) {
            boolean[] v = (boolean[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('Z', pool.addInteger(v[i] ? 1 : 0).index);
            }
        } else if (value instanceof short[]) {
            short[] v = (short[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('S', pool.addInteger(v[i]).index);
            }
        } else if (value instanceof char[]) {
            char[] v = (char[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('C', pool.addInteger(v[i]).index);
            }
        } else if (value instanceof int[]) {
            int[] v = (int[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('I', pool.addInteger(v[i]).index);
            }
        } else if (value instanceof long[]) {
            long[] v = (long[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('J', pool.addLong(v[i]).index);
            }
        } else if (value instanceof float[]) {
            float[] v = (float[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
            {
                output.putByteAndShort('F', pool.addFloat(v[i]).index);
            }
        } else if (value instanceof double[]) {
            double[] v = (double[]) value;
            output.putByteAndShort('[', v.length);
            for(int i=0; i<v.length; ++i)
                output.putByteAndShort('D', pool.addDouble(v[i]).index);
        } else {
            // Any other value goes through addConstant, and its tag character is picked from the
            // lookup string by the entry's tag.
            PoolEntry p = pool.addConstant(value);
            output.putByteAndShort(".s.IFJDCS".charAt(p.tag), p.index);
        }
    }


    @Override
    public BaseVisitor visitAnnotation(final String name, final String descriptor) {
        ++size;
        if (named) {
            output.putShort(pool.addUtf8(name));
        }
        // The trailing zero short is the element-count placeholder that the returned named child
        // fills in on visitEnd; output.length - 2 points at it.
        output.putByteAndShort('@', pool.addUtf8(descriptor)).putShort(0);
        return new MethodWriter(pool, true, output, output, output.length - 2);
    }


    @Override
    public BaseVisitor visitArray(final String name) {
        ++size;
        if (named) {
            output.putShort(pool.addUtf8(name));
        }
        // The array length is written as 0 here and patched by the unnamed child, since array
        // elements carry no names.
        output.putByteAndShort('[', 0);
        return new MethodWriter(pool, false, output, output, output.length - 2);
    }


    @Override
    public void visitEnd() {
        if (lengthSlot != null) {
            // Stores size high byte first: a count of 300 becomes the bytes 0x01 and 0x2C.
            lengthSlot.data[offset    ] = (byte) (size>>>8);
            lengthSlot.data[offset + 1] = (byte) (size);
        }
    }


    @Override
    public void visitEnum(
            final String name, final String descriptor, final String value) {
        ++size;
        if (named) {
            output.putShort(pool.addUtf8(name));
        }
        output.putByteAndShort('e', pool.addUtf8(descriptor)).putShort(pool.addUtf8(value));
    }


    public int getSize() {
        int size = 0;
        MethodWriter aw = this;
        while (aw != null) {
            size += aw.output.length;
            aw = aw.next2;
        }
        return size;
    }


    public void writeTo(final ByteOutput out) {
        // Starts at 2 to cover the short writer count; the int written first is not part of it.
        int size = 2;
        int n = 0;
        MethodWriter aw = this;
        MethodWriter prev = null;
        while (aw != null) {
            n += 1;
            size += aw.output.length;
            aw.visitEnd();
            aw.prev = prev;
            prev = aw;
            aw = aw.next2;
        }
        out.putInt(size);
        out.putShort(n);
        aw = prev;
        while (aw != null) {
            out.putBytes(aw.output.data, 0, aw.output.length);
            aw = aw.prev;
        }
    }
}
