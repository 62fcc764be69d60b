// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: where requests start.
package com.lzy.okgo;

public class OkGo {

    /** A GET request to url. */
    public static com.lzy.okgo.i.c b(String url) {
        return new com.lzy.okgo.i.c(url);
    }

    /** A POST request to url. */
    public static com.lzy.okgo.i.b a(String url) {
        return new com.lzy.okgo.i.b(url);
    }
}
