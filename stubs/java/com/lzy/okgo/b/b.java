// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its cache modes.
package com.lzy.okgo.b;

/** Cache modes. NO_CACHE is the only one: no cache is kept. */
public enum b {
    NO_CACHE
}
