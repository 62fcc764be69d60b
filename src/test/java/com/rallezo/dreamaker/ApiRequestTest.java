/*
 * Tests how ApiRequest turns server replies into ApiCallback calls, with the stub server from
 * AppTestSupport. A status 200 passes the parsed data and the action name to onSuccess. An unknown
 * endpoint, a refused connection, an empty or non-JSON body and an error without a message each
 * lead to onFailure, and the server errors and transport failures are also shown in a toast. The
 * last test pulls out the request's private StringCallback, so it can feed replies without any
 * network.
 */
package com.rallezo.dreamaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rallezo.dreamaker.http.ApiCallback;
import com.rallezo.dreamaker.http.ApiRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.SocketTimeoutException;

public class ApiRequestTest extends AppTestSupport {

    @Test
    public void status200HandsDataAndActionNameToOnSuccess() {
        Recorder recorder = new Recorder();
        // The stub answers index/caseList with a list of 10 entries, which the assertion below
        // counts.
        new ApiRequest("index", "caseList", new HttpParams(), recorder).doGet();
        waitFor(() -> recorder.cache != null);
        assertEquals("caseList", recorder.cache);
        assertEquals(10, JSON.parseObject(recorder.data.toString()).getJSONArray("list").size());
    }

    @Test
    public void otherStatusAndTransportFailureToastAndCallOnFailure() {
        Recorder recorder = new Recorder();
        // The stub does not know this module and action, so the toast names them as
        // "Module/action".
        new ApiRequest("Module", "action", new HttpParams(), recorder).doGet();
        waitFor(() -> recorder.failures == 1);
        assertEquals("接口不存在: Module/action", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.cache);

        String url = System.getProperty("api.url");
        // Nothing listens on port 1 of the local host, so the request fails in transport, and the
        // toast carries that address.
        System.setProperty("api.url", "http://127.0.0.1:1/app.php");
        try {
            new ApiRequest("index", "caseList", new HttpParams(), recorder).doGet();
            waitFor(() -> recorder.failures == 2);
        } finally {
            // Restored in finally so that later tests in the class reach the stub again.
            System.setProperty("api.url", url);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        assertNull(recorder.cache);
    }

    @Test
    public void anEmptyOrNonJsonBodyAndAFailureWithoutMessageCallOnFailure() throws Exception {
        Recorder recorder = new Recorder();
        Field field = ApiRequest.class.getDeclaredField("callback");
        field.setAccessible(true);
        StringCallback callback = (StringCallback) field.get(new ApiRequest("index", "caseList", new HttpParams(), recorder));
        // An empty body and an HTML error page both arrive as success replies but still count as
        // failures, which brings the count to 2.
        callback.onSuccess(new Response<>("", null));
        callback.onSuccess(new Response<>("<html>502 Bad Gateway</html>", null));
        assertEquals(2, recorder.failures);
        // A failure whose exception has no message shows the exception's class name in the toast.
        callback.onError(new Response<>(null, new SocketTimeoutException()));
        assertEquals(3, recorder.failures);
        assertEquals("java.net.SocketTimeoutException", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.cache);
    }

    /**
     * Keeps the last data and action name passed to onSuccess and counts the onFailure calls.
     */
    private static class Recorder implements ApiCallback {
        Object data;
        String cache;
        int failures;

        @Override
        public void onSuccess(Object data, String cache) {
            this.data = data;
            this.cache = cache;
        }

        @Override
        public void onFailure() {
            failures++;
        }
    }
}
