package app.modifier;

import core.Environment2;
import core.Scope;
import step.Modifier;
import step.Step;

import java.util.List;

public class CachedValueReader implements Step {
    @Override
    public Object apply(String path, Scope scope, Object data, Environment2 env2, List<Modifier> modifiers) {
        if(env2.getConfig().getCacheStore().isMap(data)) {
            return env2.getConfig().getCacheStore().keys(data);
        }

        return null;
    }
}
