/*
 * Compiles the filter once and returns a predicate that runs it on each item alone.
 */
package predicate.parser;

import com.alibaba.fastjson2.JSONPath;

import java.util.Collection;
import java.util.Collections;

import predicate.Context;
import predicate.PredicateBase;

/** Compiles a JSON-path filter such as "[?(@.price < 10)]" into a predicate on one item. */
public class PredicateParser {
    public static PredicateBase parse(String filter) {
        // A "$" is put in front, so "[?(@.price < 10)]" compiles as "$[?(@.price < 10)]".
        JSONPath path = JSONPath.of("$" + filter);
        return new PredicateBase() {
            @Override
            public boolean test(Context context) {
                // The item is wrapped in a one-element list. {"price": 5} yields a non-empty
                // result and true; {"price": 20} yields an empty one and false.
                Object matched = path.eval(Collections.singletonList(context.item));
                return matched instanceof Collection && !((Collection<?>) matched).isEmpty();
            }

            @Override
            public String toString() {
                return filter;
            }
        };
    }
}
