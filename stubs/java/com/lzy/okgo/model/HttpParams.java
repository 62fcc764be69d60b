// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: request parameters.
package com.lzy.okgo.model;

import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/** Request parameters: values and files, each key keeping its values in the order added. */
public class HttpParams {

    public Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public Map<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A value not known yet (e.g. a uid not stored) is sent empty; form bodies reject null.
        urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value == null ? "" : value);
    }

    public void put(String key, File file) {
        String fileName = file.getName();
        fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(new FileWrapper(file, fileName, HttpUtils.guessMimeType(fileName)));
    }

    /** A file to upload: the file, its name and its type. */
    public static class FileWrapper {
        public File file;
        public String fileName;
        public MediaType contentType;

        public FileWrapper(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
