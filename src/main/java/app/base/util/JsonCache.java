/*
 * Reads cached JSON objects by key through ObjectCache.get, giving null when absent.
 */
package app.base.util;

import app.basic.util.ObjectCache;

import java.lang.reflect.Type;

/**
 * Hands on to ObjectCache.
 */
public class JsonCache extends ObjectCache {

    public <T> T readJsonForType(String key, Type type) {
        return get(key, type);
    }
}
