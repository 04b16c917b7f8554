/*
 * A step that returns the configured cache store's keys for the data when that store treats it as
 * a map, and null otherwise.
 */
package app.modifier;

import core.Environment;
import core.Scope;
import step.Modifier;
import step.Step;

import java.util.List;

public class CachedValueReader implements Step {
    @Override
    public Object apply(String path, Scope scope, Object data, Environment environment, List<Modifier> modifiers) {
        if(environment.getConfig().getCacheStore().isMap(data)) {
            return environment.getConfig().getCacheStore().keys(data);
        }

        return null;
    }
}
