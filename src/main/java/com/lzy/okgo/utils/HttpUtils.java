/*
 * Turns OkGo's parameter and header models into OkHttp request parts, and adds small helpers for
 * MIME lookup, null checks and posting work through OkGo's delivery. createUrlFromParams appends a
 * query string for GET-style calls, and appendHeaders seeds a Request.Builder with the header map.
 * generateRequestBody chooses between a url-encoded form and a multipart form. The methods share
 * no state: each reads only its arguments, except runOnUiThread, which reads the OkGo singleton.
 */
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {

    /** 转换 url 和参数为 url 参数的 url */
    public static String createUrlFromParams(String url, Map<String, List<String>> params) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0) stringBuilder.append("&");
            else stringBuilder.append("?");
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    // Only values are URL-encoded as UTF-8; keys are appended as given.
                    String urlValue = URLEncoder.encode(value, "UTF-8");
                    stringBuilder.append(entry.getKey()).append("=").append(urlValue).append("&");
                }
            }
            // Drops the trailing '&'; with empty params this removes the '?' or '&' just added, so
            // the url comes back unchanged.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            url = stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            OkLogger.printStackTrace(e);
        }
        // url is reassigned only after the whole string is built, so an encoding failure returns
        // the input url untouched.
        return url;
    }

    /** 配置header */
    public static Request.Builder appendHeaders(HttpHeaders headers) {
        Request.Builder requestBuilder = new Request.Builder();
        // An empty header map returns a builder with no headers set, rather than one carrying an
        // empty Headers object.
        if (headers.headersMap.isEmpty()) return requestBuilder;

        Headers.Builder builder = new Headers.Builder();
        // If one add throws, the loop stops there; headers added before it are still applied
        // below.
        try {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }

        requestBuilder.headers(builder.build());

        return requestBuilder;
    }

    /** 添加请求参数 */
    public static RequestBody generateRequestBody(HttpParams httpParams, boolean isMultipart) {
        RequestBody requestBody;
        // A plain form body is built only when there are no files and multipart is not requested.
        // Otherwise every field goes into a multipart form.
        if (httpParams.fileParamsMap.isEmpty() && !isMultipart) {
            // 表单封装
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            // Each value in a key's list becomes its own field, so a key with two values is sent
            // twice.
            for (String key : httpParams.urlParamsMap.keySet()) {
                for (String value : httpParams.urlParamsMap.get(key)) {
                    bodyBuilder.add(key, value);
                }
            }
            requestBody = bodyBuilder.build();
        } else {
            // 文件封装
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (!httpParams.urlParamsMap.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
                    for (String value : entry.getValue()) {
                        // Text fields are added before any file parts, so they come first in the
                        // body.
                        bodyBuilder.addFormDataPart(entry.getKey(), value);
                    }
                }
            }
            // 遍历文件
            for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : httpParams.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper fileInput : entry.getValue()) {
                    RequestBody fileBody = RequestBody.create(fileInput.contentType, fileInput.file);
                    // fileInput.fileName becomes the part's filename. Several files under one key give
                    // repeated parts with the same name.
                    bodyBuilder.addFormDataPart(entry.getKey(), fileInput.fileName, fileBody);
                }
            }
            requestBody = bodyBuilder.build();
        }
        return requestBody;
    }

    /** 根据文件名返回文件Type */
    public static MediaType guessMimeType(String name) {
        // '#' characters are removed from the name before the extension lookup; a name whose type
        // the platform map does not know falls back to application/octet-stream.
        String tmp = URLConnection.getFileNameMap().getContentTypeFor(name.replace("#", ""));
        if (tmp == null) tmp = "application/octet-stream";
        return MediaType.parse(tmp);
    }

    /** 若 T 为空则抛出异常 */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) throw new NullPointerException(errorMessage);
        // Returns the argument so callers can check and assign in one expression.
        return reference;
    }

    /** 推送到主线程 */
    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

}
