// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: request parameters.
package com.lzy.okgo.h;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/** Request parameters: values in d, files in e, each key keeping its values in the order added. */
public class b {

    public Map<String, List<String>> d = new LinkedHashMap<>();
    public Map<String, List<a>> e = new LinkedHashMap<>();

    public void a(String key, String value) {
        // A value not known yet (e.g. a uid not stored) is sent empty; form bodies reject null.
        d.computeIfAbsent(key, k -> new ArrayList<>()).add(value == null ? "" : value);
    }

    public void a(String key, File file) {
        String fileName = file.getName();
        e.computeIfAbsent(key, k -> new ArrayList<>()).add(new a(file, fileName, com.lzy.okgo.j.b.a(fileName)));
    }

    /** A file to upload: the file, its name and its type. */
    public static class a {
        public File a;
        public String b;
        public MediaType c;

        public a(File file, String fileName, MediaType contentType) {
            this.a = file;
            this.b = fileName;
            this.c = contentType;
        }
    }
}
