/*
 * Resolves a key's value once, in the constructor, through a ValueResolver, and get returns that
 * same result every time. equals compares the resolver, the key's text and the settings, but not
 * the cached value.
 */
package app.lazy;

import java.util.Objects;

import resolver.ValueResolver;

import predicate.Predicate;

public class CachedValue implements ValueProvider {
    public final ValueResolver resolver;

    public final String key;

    public final Predicate settings;

    public final Object value;

    /**
     * Passes the key as both of the first two resolve arguments. A null key or resolver throws
     * here, before any field is read.
     */
    public CachedValue(ValueResolver resolver, Object key, Predicate settings) {
        this.resolver = resolver;
        this.key = key.toString();
        this.settings = settings;
        this.value = resolver.resolve(key, key, settings).getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CachedValue that = (CachedValue) o;
        return Objects.equals(resolver, that.resolver) && key.equals(that.key) && Objects.equals(settings, that.settings);
    }

    @Override
    public Object get() {
        return value;
    }
}
