/*
 * Wraps one OkGo GET or POST to the app's API. The URL is built from a module and an action, sent
 * with the given params and, if set, a cache mode. A single shared StringCallback routes every
 * outcome: cached and network bodies both go through handleResponse, which unwraps the BaseData
 * envelope, and transport errors go to showError. When a Context was given, a progress dialog is
 * shown before sending and dismissed in onFinish.
 */
package com.rallezo.dreamaker.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.rallezo.dreamaker.MyApplication;
import com.rallezo.dreamaker.model.BaseData;
import com.rallezo.dreamaker.util.LogUtil;
import com.rallezo.dreamaker.util.ToastUtil;

public class ApiRequest {

    private ApiCallback listener;
    private String module;
    private String action;
    private Context context;
    private HttpParams params;
    private CacheMode cacheMode;
    /**
     * Empty until the first status-200 response, which sets it to the action name; it keeps that
     * value for later calls on the same instance.
     */
    private String cacheKey = "";
    /**
     * Cache lifetime in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, one day. It is applied
     * only when cacheMode is non-null.
     */
    private int cacheTime = 24 * 60 * 60 * 1000;
    private ProgressDialog progressDialog;

    public ApiRequest(Context context, String module, String action, HttpParams params, ApiCallback listener) {
        this.module = module;
        this.action = action;
        this.params = params;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Without a Context no progress dialog is shown, but toasts still appear through the
     * application instance.
     */
    public ApiRequest(String module, String action, HttpParams params, ApiCallback listener) {
        this.module = module;
        this.action = action;
        this.params = params;
        this.listener = listener;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public HttpParams getParams() {
        return params;
    }

    public String getAction() {
        return action;
    }

    public String getModule() {
        return module;
    }

    /**
     * Shared by doGet and doPost, so repeated calls on one instance report to the same listener
     * and dialog.
     */
    StringCallback callback = new StringCallback() {

        @Override
        public void onFinish() {
            super.onFinish();
            dismissProgress();
        }

        @Override
        public void onSuccess(Response<String> response) {
            handleResponse(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            showError(response.getException());
        }

        @Override
        public void onCacheSuccess(Response<String> response) {
            super.onCacheSuccess(response);
            // In cache modes that deliver the cache first and then the network result,
            // handleResponse can run twice, so the listener may get onSuccess twice.
            handleResponse(response.body());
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
            listener.onFailure();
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
                // Non-200 status and transport errors both end in onFailure, so listeners
                // treat them alike.
                listener.onFailure();
            }
        }
    }

    public void doGet() {
        HttpParams params = prepareParams();
        GetRequest req = OkGo.get(buildUrl()).params(params);
        if (getCacheMode() != null) {
            req.cacheMode(getCacheMode());
            req.cacheTime(cacheTime);
        }
        req.execute(callback);
    }

    public void doPost() {
        HttpParams params = prepareParams();
        PostRequest req = OkGo.post(buildUrl()).params(params);
        if (getCacheMode() != null) {
            req.cacheMode(getCacheMode());
            req.cacheTime(cacheTime);
        }
        req.execute(callback);
    }

    private String buildUrl() {
        // The "api.url" system property overrides the default base. For example, module "Home" and
        // action "index" give "<base>?s=/Home/index".
        String url = String.format("%1$s?s=/%2$s/%3$s", System.getProperty("api.url", "https://app.portal.example/app.php"),
                getModule(),
                getAction());
        LogUtil.info(url);
        return url;
    }

    private HttpParams prepareParams() {
        if (context != null) {
            // The dialog is created once per instance and shown again on later calls if it was
            // dismissed.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("加载中....");
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
        // Returns the constructor params unchanged; routing them through here makes sure the
        // dialog is shown before the request is built.
        return getParams();
    }
}
