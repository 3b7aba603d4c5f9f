/*
 * Holds a WeakHashMap of strings, whose entries vanish once their keys are otherwise unreachable.
 */
package app.util;

import java.util.WeakHashMap;

import imageloader.KeyCache;

public final class StringCache implements KeyCache {

    public final WeakHashMap<String,String> cache;

    public StringCache(){
        this.cache = new WeakHashMap<>();
    }
}
