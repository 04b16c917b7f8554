package predicate;

/** A condition that can be tested. */
public interface Testable {
}
