// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: the string callback.
package com.lzy.okgo.c;

import com.lzy.okgo.h.d;

/** Gets a request's reply as a String, on the main thread. */
public abstract class c {

    /** The call succeeded; the reply holds the body. */
    public abstract void c(d<String> response);

    /** The call failed; the reply holds the exception. */
    public void b(d<String> response) {
        com.lzy.okgo.j.d.a(response.b());
    }

    /** A reply from the cache; no cache is kept, so this is never called here. */
    public void a(d<String> response) {
    }

    /** The call has finished, after success or failure. */
    public void a() {
    }
}
