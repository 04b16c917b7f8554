/*
 * Wraps one argument of a path step as an untyped object; Step.apply receives these in a list.
 */
package step;

/** A value given to a path step. */
public class Modifier {
    private final Object value;

    public Modifier(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
