/*
 * A step receives the path, scope, current data, environment and argument list, and returns the
 * step's result.
 */
package step;

import core.Environment;
import core.Scope;

import java.util.List;

/** A function at the end of a JSON path, e.g. keys() or append(...). */
public interface Step {
    Object apply(String path, Scope scope, Object data, Environment environment, List<Modifier> modifiers);
}
