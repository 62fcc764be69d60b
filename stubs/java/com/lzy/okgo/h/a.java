// Stand-in for the OkGo HTTP library (com.lzy.okgo), which no registry serves: request headers.
package com.lzy.okgo.h;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers, read by com.lzy.okgo.j.b.a(a). */
public class a {

    public Map<String, String> b = new LinkedHashMap<>();
}
