package predicate;

/** A condition that can be joined with others. */
public interface Chainable {
}
