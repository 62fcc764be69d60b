// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its GET request.
package com.lzy.okgo.i;

import okhttp3.Request;

/** GET: the parameters go into the url. */
public class c extends a {

    public c(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(com.lzy.okgo.j.b.a(url, params.d)).get().build();
    }
}
