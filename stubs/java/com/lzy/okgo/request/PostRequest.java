// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: its POST request.
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.Request;

/** POST: the parameters go in the body, a form, or multipart when files are present. */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).post(HttpUtils.generateRequestBody(params, false)).build();
    }
}
