// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: a reply.
package com.lzy.okgo.h;

/** A reply: its body on success, its exception on failure. */
public class d<T> {

    private final T body;
    private final Throwable exception;

    public d(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T a() {
        return body;
    }

    public Throwable b() {
        return exception;
    }
}
