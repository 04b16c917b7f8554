/*
 * Forms a chain of visitors in which each callback is passed to the next visitor when one is set
 * and is otherwise dropped; the two nested callbacks then return null. Subclasses override the
 * callbacks they handle.
 */
package bytecode;

public abstract class BaseVisitor {

    public final int api;
    public BaseVisitor next;


    public BaseVisitor(final int api) {
        this(api, null);
    }


    /**
     * The API level is checked before any field is set, so a value outside the accepted range
     * throws IllegalArgumentException and next is stored only for valid levels.
     */
    public BaseVisitor(final int api, final BaseVisitor next) {
        // only API levels from 262144 to 393216 are accepted
        if (api >= 262144 && api <= 393216) {
            this.api = api;
            this.next = next;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void visit(final String name, final Object value) {
        if (next != null) {
            next.visit(name, value);
        }
    }

    public BaseVisitor visitAnnotation(final String name, final String descriptor) {
        if (next != null) {
            return next.visitAnnotation(name, descriptor);
        } else {
            return null;
        }
    }

    public BaseVisitor visitArray(final String name) {
        if (next != null) {
            return next.visitArray(name);
        } else {
            return null;
        }
    }

    public void visitEnd() {
        if (next != null) {
            next.visitEnd();
        }
    }

    public void visitEnum(
            final String name, final String descriptor, final String value) {
        if (next != null) {
            next.visitEnum(name, descriptor, value);
        }
    }

}
