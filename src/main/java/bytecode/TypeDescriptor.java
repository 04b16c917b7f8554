/*
 * Wraps a descriptor string unchanged; its form is never parsed or checked here.
 */
package bytecode;

/** A Java type by its descriptor, e.g. "Ljava/lang/String;". */
public class TypeDescriptor {
    private final String descriptor;

    public TypeDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getDescriptor() {
        return descriptor;
    }
}
