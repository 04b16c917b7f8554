/*
 * Implementations decide from the context whether the item meets the condition.
 */
package predicate;

/** A condition on one JSON item. */
public interface Predicate {
    boolean test(Context context);
}
