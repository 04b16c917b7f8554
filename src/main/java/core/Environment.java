/*
 * Wraps a CacheStore given at construction; getConfig returns this same object, so configuration
 * and environment are one instance.
 */
package core;

import cache.CacheStore;

/** What a path step works with: the environment is its own configuration and holds the JSON store. */
public class Environment {
    private final CacheStore cacheStore;

    public Environment(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public Environment getConfig() {
        return this;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }
}
