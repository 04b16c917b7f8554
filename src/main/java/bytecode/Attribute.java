package bytecode;

public class Attribute {

    public final String name;
    public byte[] data;
    public Attribute nextAttribute;

    /**
     * Creates a new empty attribute.
     *
     * @param type the type of the attribute.
     */
    public Attribute(final String type) {
        this.name = type;
    }

    /**
     * The default implementation of this method always returns <tt>true</tt>.
     *
     * @return <tt>true</tt> by default.
     */
    public boolean isTracked() {
        return true;
    }

    /**
     * Returns the labels corresponding to this attribute.
     *
     * @return the labels corresponding to this attribute; <tt>null</tt> by default.
     */
    public CodeLabel[] getRefs() {
        return null;
    }

    /**
     * Returns the content of this attribute. The default implementation
     * wraps {@link #data} without copying it.
     *
     * @return the serialized form of this attribute.
     */
    public ByteOutput serialize(
            final ConstantPool pool,
            final byte[] code,
            final int length,
            final int maxStack,
            final int maxLocals) {
        ByteOutput attachedBuffer = new ByteOutput();
        attachedBuffer.length = (attachedBuffer.data = data).length;
        return attachedBuffer;
    }

    /**
     * The default implementation of this method always returns <tt>false</tt>.
     *
     * @return <tt>false</tt> by default.
     */
    public boolean isIndependent() {
        return false;
    }

    // ------------------------------------------------------------------------
    // Utility methods
    // ------------------------------------------------------------------------

    /**
     * Returns the number of attributes in this list.
     *
     * @return the number of attributes in this list.
     */
    public final int count() {
        int count = 0;
        Attribute attr = this;
        while (attr != null) {
            count += 1;
            attr = attr.nextAttribute;
        }
        return count;
    }

    /**
     * Creates a new attribute with the same name, holding a copy of
     * <tt>len</tt> bytes of the reader's data starting at <tt>off</tt>.
     *
     * @return the copied attribute.
     */
    public Attribute copy(
            final ClassFileReader cr,
            final int off,
            final int len,
            final char[] buf,
            final int codeOff,
            final CodeLabel[] labels) {
        Attribute attrs = new Attribute(name);
        byte[] b = new byte[len];
        System.arraycopy(cr.bytes, off, b, 0, len);
        attrs.data = b;
        return attrs;
    }

    /**
     * Computes the total length of this attribute list, counting 6 header
     * bytes for each attribute. The name of each attribute is added to the pool.
     *
     * @return the total length of this attribute list.
     */
    public final int computeLength(
            final ConstantPool pool,
            final byte[] code,
            final int len,
            final int lengthAndAttr,
            final int maxStack) {
        int attributeLen = 0;
        Attribute attr = this;
        while (attr != null) {
            pool.addUtf8(attr.name);
            attributeLen += attr.serialize(
                    pool, code, len, lengthAndAttr, maxStack)
                    .length + 6;
            attr = attr.nextAttribute;
        }
        return attributeLen;
    }

    /**
     * Writes every attribute of this list to the output: its name index,
     * its length and its content.
     *
     * @param output where the attributes must be written.
     */
    public final void writeTo(
            final ConstantPool pool,
            final byte[] code,
            final int length,
            final int maxStack,
            final int maxLocals,
            final ByteOutput output) {
        Attribute attr = this;
        while (attr != null) {
            ByteOutput buf = attr.serialize(
                    pool, code, length, maxStack, maxLocals);
            output.putShort(pool.addUtf8(attr.name));
            output.putInt(buf.length);
            output.putBytes(buf.data, 0, buf.length);
            attr = attr.nextAttribute;
        }
    }
}
