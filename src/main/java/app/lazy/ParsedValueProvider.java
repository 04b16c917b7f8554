/*
 * On every get call, reads the current content from its Modifier and parses it with the
 * CacheStore; nothing is cached between calls.
 */
package app.lazy;

import cache.CacheStore;

import modifier.Modifier;

public class ParsedValueProvider implements ValueProvider {

    public final CacheStore parser;

    public final Modifier source;

    public ParsedValueProvider(CacheStore parser, Modifier source) {
        this.parser = parser;
        this.source = source;
    }

    @Override
    public Object get() {
        var src = source.getContent();
        return parser.parse(src);
    }
}
