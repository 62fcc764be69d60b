// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its cache modes.
package com.lzy.okgo.cache;

/** Cache modes. NO_CACHE is the only one: no cache is kept. */
public enum CacheMode {
    NO_CACHE
}
