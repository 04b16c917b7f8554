/*
 * Compiles the fastjson path once and evaluates it against a document on each resolve.
 */
package resolver;

import com.alibaba.fastjson2.JSONPath;

import predicate.Predicate;
import step.Modifier;

/** A compiled JSON path. */
public class ValueResolver {
    private final JSONPath path;

    public ValueResolver(String path) {
        this.path = JSONPath.of(path);
    }

    /** The value at this path in the document. */
    public Modifier resolve(Object document, Object root, Predicate settings) {
        // The result, whatever its type, is wrapped in a step.Modifier.
        return new Modifier(path.eval(document));
    }
}
