// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: a reply.
package com.lzy.okgo.model;

/** A reply: its body on success, its exception on failure. */
public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
