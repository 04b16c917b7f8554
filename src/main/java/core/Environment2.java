package core;

import cache.CacheStore;

/** What a path step works with: the environment is its own configuration and holds the JSON store. */
public class Environment2 {
    private final CacheStore cacheStore;

    public Environment2(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    public Environment2 getConfig() {
        return this;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }
}
