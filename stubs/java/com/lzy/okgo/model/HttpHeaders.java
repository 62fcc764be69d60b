// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers, read by HttpUtils.appendHeaders. */
public class HttpHeaders {

    public Map<String, String> headersMap = new LinkedHashMap<>();
}
