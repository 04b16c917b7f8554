/*
 * A step that appends each modifier's value to the content when the cache store treats it as an
 * array, then returns that same content object.
 */
package app.modifier;

import cache.CacheStore;
import core.Environment;
import core.Scope;
import step.Modifier;
import step.Step;

import java.util.List;

public class ModifierChain implements Step {
    @Override
    public Object apply(String path, Scope scope, Object content, Environment environment, List<Modifier> modifiers) {
        CacheStore cache = environment.getConfig().getCacheStore();
        if(modifiers != null && modifiers.size() > 0) {
            for(Modifier m : modifiers) {
                if(cache.isArray(content)) {
                    // Index length(content) is one past the end, so modifiers are appended in list
                    // order.
                    cache.setAt(content, cache.length(content), m.getValue());
                }
            }
        }

        return content;
    }
}
