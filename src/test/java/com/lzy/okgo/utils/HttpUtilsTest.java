/*
 * Checks three HttpUtils helpers with plain JUnit: building a url from a parameter map, choosing
 * between a form body and a multipart body, and guessing a file's media type from its name. A
 * temporary folder supplies a real file for the multipart case.
 */
package com.lzy.okgo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.HttpParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/** Plain JUnit tests of HttpUtils: url parameters, request bodies and file types. */
public class HttpUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parametersAreAppendedToTheUrlFormEncoded() {
        Map<String, List<String>> params = new LinkedHashMap<>();
        // A key with a list of values repeats the key once per value, and the space in "a b" is
        // form-encoded as "+".
        params.put("k", Arrays.asList("a b", "c"));
        params.put("n", Arrays.asList("1"));
        assertEquals("http://h/app.php?k=a+b&k=c&n=1", HttpUtils.createUrlFromParams("http://h/app.php", params));
        assertEquals("http://h/app.php?s=/x&k=a+b&k=c&n=1", HttpUtils.createUrlFromParams("http://h/app.php?s=/x", params));
        // A url that already holds "&" but no "?" has the parameters added after "&", not after a
        // new "?".
        assertEquals("http://h/app.php&t=1&k=a+b&k=c&n=1", HttpUtils.createUrlFromParams("http://h/app.php&t=1", params));
        // With an empty map the url comes back unchanged.
        assertEquals("http://h/app.php?s=/x", HttpUtils.createUrlFromParams("http://h/app.php?s=/x", new HashMap<>()));
    }

    @Test
    public void bodyIsMultipartWithFilesOrOnRequestAndFileTypeComesFromTheName() throws Exception {
        HttpParams params = new HttpParams();
        params.put("k", "v");
        assertEquals("v", ((FormBody) HttpUtils.generateRequestBody(params, false)).value(0));
        // Passing true forces a multipart body even though no file has been added.
        assertTrue(HttpUtils.generateRequestBody(params, true) instanceof MultipartBody);
        params.put("img", folder.newFile("a.png"));
        MultipartBody body = (MultipartBody) HttpUtils.generateRequestBody(params, false);
        // Two parts: the text field k and the added png file.
        assertEquals(2, body.size());
        assertEquals(MediaType.parse("image/png"), body.part(1).body().contentType());

        // An unknown extension falls back to application/octet-stream.
        assertEquals(MediaType.parse("application/octet-stream"), HttpUtils.guessMimeType("a.unknownext"));
        // The trailing "#" is dropped before the extension is looked up, so this still reads as
        // png.
        assertEquals(MediaType.parse("image/png"), HttpUtils.guessMimeType("a.png#"));
    }
}
