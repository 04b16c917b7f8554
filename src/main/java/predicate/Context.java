/*
 * Pairs the item under test with its document root, in two public final fields.
 */
package predicate;

/** What a Predicate is tested on: the item (a parsed JSON value) and the document it belongs to. */
public class Context {
    public final Object item;
    public final Object root;

    public Context(Object item, Object root) {
        this.item = item;
        this.root = root;
    }
}
