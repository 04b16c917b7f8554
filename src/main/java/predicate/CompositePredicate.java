/*
 * Joins the Testable and Chainable contracts into one type and adds no members.
 */
package predicate;

public interface CompositePredicate extends Testable, Chainable {}
