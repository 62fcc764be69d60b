package com.lzy.okgo.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Plain JUnit tests of b: url parameters, request bodies and file types. */
public class BTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parametersAreAppendedToTheUrlFormEncoded() {
        Map<String, List<String>> params = new LinkedHashMap<>();
        params.put("k", Arrays.asList("a b", "c"));
        params.put("n", Arrays.asList("1"));
        assertEquals("http://h/app.php?k=a+b&k=c&n=1", b.a("http://h/app.php", params));
        assertEquals("http://h/app.php?s=/x&k=a+b&k=c&n=1", b.a("http://h/app.php?s=/x", params));
        assertEquals("http://h/app.php&t=1&k=a+b&k=c&n=1", b.a("http://h/app.php&t=1", params));
        assertEquals("http://h/app.php?s=/x", b.a("http://h/app.php?s=/x", new HashMap<>()));
    }

    @Test
    public void bodyIsMultipartWithFilesOrOnRequestAndFileTypeComesFromTheName() throws Exception {
        com.lzy.okgo.h.b params = new com.lzy.okgo.h.b();
        params.a("k", "v");
        assertEquals("v", ((FormBody) b.a(params, false)).value(0));
        assertTrue(b.a(params, true) instanceof MultipartBody);
        params.a("img", folder.newFile("a.png"));
        MultipartBody body = (MultipartBody) b.a(params, false);
        assertEquals(2, body.size());
        assertEquals(MediaType.parse("image/png"), body.part(1).body().contentType());

        assertEquals(MediaType.parse("application/octet-stream"), b.a("a.unknownext"));
        assertEquals(MediaType.parse("image/png"), b.a("a.png#"));
    }
}
