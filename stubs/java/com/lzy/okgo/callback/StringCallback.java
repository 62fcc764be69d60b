// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: the string callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;

/** Gets a request's reply as a String, on the main thread. */
public abstract class StringCallback {

    /** The call succeeded; the reply holds the body. */
    public abstract void onSuccess(Response<String> response);

    /** The call failed; the reply holds the exception. */
    public void onError(Response<String> response) {
        OkLogger.printStackTrace(response.getException());
    }

    /** A reply from the cache; no cache is kept, so this is never called here. */
    public void onCacheSuccess(Response<String> response) {
    }

    /** The call has finished, after success or failure. */
    public void onFinish() {
    }
}
