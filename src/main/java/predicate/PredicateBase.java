/*
 * Base for predicates tested against a Context, with and/or combinators that build trees of AND
 * and OR nodes. Its toString renders any tree as one [?( ... )] filter string. AND nodes flatten
 * chained conjunctions and OR nodes stay binary. Children already wrapped in [?( and )] are
 * unwrapped before joining, so nested nodes print without extra brackets.
 */
package predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import predicate.parser.PredicateParser;

public abstract class PredicateBase implements Predicate {
    @Override
    public abstract boolean test(final Context context);

    /**
     * Builds a two-element AndPredicate backed by a fixed-size Arrays.asList list. Further and()
     * calls on the result copy that list rather than growing it.
     */
    public PredicateBase and(Predicate predicate) {
        return new PredicateBase.AndPredicate(this, predicate);
    }

    public PredicateBase or(Predicate predicate) {
        return new PredicateBase.OrPredicate(this, predicate);
    }

    public static PredicateBase parse(String path) {
        return PredicateParser.parse(path);
    }

    /**
     * The given collection is stored as is, not copied, so later changes to it alter what the
     * returned predicate tests. An empty collection tests true.
     */
    public static PredicateBase all(Collection<Predicate> predicates) {
        return new PredicateBase.AndPredicate(predicates);
    }

    public static PredicateBase wrap(Predicate predicate) {
        return new PredicateBase.WrapPredicate(predicate);
    }

    public static final class WrapPredicate extends PredicateBase {
        public final Predicate predicate;

        public WrapPredicate(Predicate predicate) {
            this.predicate = predicate;
        }

        @Override
        public boolean test(final Context context) {
            return this.predicate.test(context);
        }

        @Override
        public String toString() {
            String predicate = this.predicate.toString();
            // A string that already starts with ( is only bracketed, so a>1 and (a>1) both render
            // as [?(a>1)].
            return predicate.startsWith("(") ? "[?" + predicate + "]" : "[?(" + predicate + ")]";
        }
    }

    public static final class AndPredicate extends PredicateBase {
        public final Collection<Predicate> predicates;

        public AndPredicate(Predicate predicate, Predicate predicate2) {
            this(Arrays.asList(predicate, predicate2));
        }

        @Override
        public boolean test(final Context context) {
            // Stops at the first child that fails, so later children are not evaluated. With no
            // children the loop is skipped and the result is true.
            Iterator<Predicate> iterator = this.predicates.iterator();

            while (iterator.hasNext()) {
                Predicate predicate = iterator.next();
                if (!predicate.test(context)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public PredicateBase and(Predicate predicate) {
            // Copies into a new list so this node is left unchanged. For example, a.and(b).and(c)
            // gives one node over [a, b, c] instead of a nested pair.
            ArrayList<Predicate> predicates = new ArrayList<>(this.predicates);
            predicates.add(predicate);
            return new PredicateBase.AndPredicate(predicates);
        }

        public AndPredicate(Collection<Predicate> predicates) {
            this.predicates = predicates;
        }

        @Override
        public String toString() {
            Iterator<Predicate> iterator = this.predicates.iterator();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[?(");

            while (iterator.hasNext()) {
                String predicate = iterator.next().toString();
                if (predicate.startsWith("[?(")) {
                    // Drops the three-character [?( prefix and the last two characters, so a child
                    // rendering [?(x>1)] contributes x>1.
                    predicate = predicate.substring("[?(".length(), predicate.length() - ")]".length());
                }

                stringBuilder.append(predicate);
                if (iterator.hasNext()) {
                    stringBuilder.append(" && ");
                }
            }

            stringBuilder.append(")]");
            return stringBuilder.toString();
        }
    }

    public static final class OrPredicate extends PredicateBase {
        public final Predicate left;
        public final Predicate right;

        public OrPredicate(Predicate left, Predicate right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean test(final Context context) {
            // right is evaluated only when left is false.
            return this.left.test(context) || this.right.test(context);
        }

        @Override
        public PredicateBase and(Predicate predicate) {
            // a.or(b).and(c) becomes Or(a, And(b, c)), which tests as a || (b && c), so && binds
            // tighter than || in a left-to-right chain.
            return new PredicateBase.OrPredicate(this.left, new PredicateBase.AndPredicate(this.right, predicate));
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[?(");
            String left = this.left.toString();
            String right = this.right.toString();
            left = left.startsWith("[?(") ? left.substring("[?(".length(), left.length() - ")]".length()) : left;
            right = right.startsWith("[?(") ? right.substring("[?(".length(), right.length() - ")]".length()) : right;
            stringBuilder.append(left);
            stringBuilder.append(" || ");
            stringBuilder.append(right);
            stringBuilder.append(")]");
            return stringBuilder.toString();
        }
    }
}
