// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.Request;

/** GET: the parameters go into the url. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(HttpUtils.createUrlFromParams(url, params.urlParamsMap)).get().build();
    }
}
