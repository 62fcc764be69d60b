// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its POST request.
package com.lzy.okgo.i;

import okhttp3.Request;

/** POST: the parameters go in the body, a form, or multipart when files are present. */
public class b extends a {

    public b(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).post(com.lzy.okgo.j.b.a(params, false)).build();
    }
}
