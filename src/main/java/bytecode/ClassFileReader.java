/*
 * Wraps the class file's byte array as given, without copying it.
 */
package bytecode;

/** The bytes of a class file that attributes are read from. */
public class ClassFileReader {
    public final byte[] bytes;

    public ClassFileReader(byte[] bytes) {
        this.bytes = bytes;
    }
}
