package com.rallezo.dreamaker.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.c.c;
import com.lzy.okgo.h.d;
import com.rallezo.dreamaker.MyApplication;
import com.rallezo.dreamaker.model.BaseData;
import com.rallezo.dreamaker.util.LogUtil;
import com.rallezo.dreamaker.util.ToastUtil;

public class ApiRequest {

    private ApiCallback listener;
    private String module;
    private String action;
    private Context context;
    private com.lzy.okgo.h.b params;
    private com.lzy.okgo.b.b cacheMode;
    private String cacheKey = "";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; used only when a cache mode is set.
     */
    private int cacheTime = 24 * 60 * 60 * 1000;
    private ProgressDialog progressDialog;

    public ApiRequest(Context context, String module, String action, com.lzy.okgo.h.b params, ApiCallback listener) {
        this.module = module;
        this.action = action;
        this.params = params;
        this.listener = listener;
        this.context = context;
    }

    public ApiRequest(String module, String action, com.lzy.okgo.h.b params, ApiCallback listener) {
        this.module = module;
        this.action = action;
        this.params = params;
        this.listener = listener;
    }

    public com.lzy.okgo.b.b getCacheMode() {
        return cacheMode;
    }

    public com.lzy.okgo.h.b getParams() {
        return params;
    }

    public String getAction() {
        return action;
    }

    public String getModule() {
        return module;
    }

    /**
     * One shared callback per request object; every response, cached or fresh, goes through
     * handleResponse.
     */
    c callback = new c() {

        @Override
        public void a() {
            // Called when the request finishes, so the progress dialog is closed on both success
            // and error.
            super.a();
            dismissProgress();
        }

        @Override
        public void c(d<String> response) {
            handleResponse(response.a());
        }

        @Override
        public void b(d<String> response) {
            super.b(response);
            showError(response.b());
        }

        // Cached responses are delivered like network successes, so a listener may get onSuccess
        // twice.
        @Override
        public void a(d<String> response) {
            super.a(response);
            handleResponse(response.a());
        }
    };

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showError(Throwable t) {
        // A throwable without a message is shown by its class name.
        String message = t.getMessage() == null ? t.toString() : t.getMessage();
        ToastUtil.showLongToast(MyApplication.getInstance(), message);
        LogUtil.info(message);
        if (listener != null) {
            listener.handleBackPress();
        }
    }

    private void handleResponse(String result) {
        LogUtil.info(result);
        BaseData data;
        try {
            data = JSON.parseObject(result, BaseData.class);
        } catch (JSONException e) {
            data = null;
        }
        // An empty or non-JSON body takes the non-200 path below, as an envelope with status 0.
        if (data == null) {
            data = new BaseData();
        }
        if (data.getStatus() == 200) {
            if (listener != null) {
                // Without an explicit key the action name is the cache key handed to the listener.
                if (TextUtils.isEmpty(cacheKey)) {
                    cacheKey = getAction();
                }
                listener.onSuccess(data.getData(), cacheKey);
            }
        } else {
            LogUtil.info(data.getInfo());
            if (listener != null) {
                if (!TextUtils.isEmpty(data.getInfo())) {
                    ToastUtil.showLongToast(MyApplication.getInstance(), data.getInfo());
                }
                // Non-200 status and transport errors both end in handleBackPress, so listeners
                // treat them alike.
                listener.handleBackPress();
            }
        }
    }

    public void doGet() {
        // Also shows the progress dialog when a context was given; the three-argument constructor
        // never shows one.
        com.lzy.okgo.h.b params = prepareParams();
        com.lzy.okgo.i.c req = (com.lzy.okgo.i.c) OkGo.b(buildUrl()).a(params);
        if (getCacheMode() != null) {
            req.a(getCacheMode());
            req.a(cacheTime);
        }
        req.a(callback);
    }

    public void doPost() {
        com.lzy.okgo.h.b params = prepareParams();
        com.lzy.okgo.i.b req = (com.lzy.okgo.i.b) OkGo.a(buildUrl()).a(params);
        if (getCacheMode() != null) {
            req.a(getCacheMode());
            req.a(cacheTime);
        }
        req.a(callback);
    }

    private String buildUrl() {
        // Example: module "Wap", action "index" gives ...app.php?s=/Wap/index.
        String url = String.format("%1$s?s=/%2$s/%3$s", System.getProperty("api.url", "https://app.portal.example/app.php"),
                getModule(),
                getAction());
        LogUtil.info(url);
        return url;
    }

    private com.lzy.okgo.h.b prepareParams() {
        if (context != null) {
            // The dialog is created once per request object and reused on later calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("加载中....");
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        return getParams();
    }
}
