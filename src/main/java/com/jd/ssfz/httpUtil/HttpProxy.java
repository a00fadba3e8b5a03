/*
 * Keeps one process-wide HTTP client in a static field: init stores it and obtain returns it.
 * obtain returns null until init has run, and a later init replaces the instance for every caller.
 */
package com.jd.ssfz.httpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The HTTP client the models use; MvpApplication installs the implementation with init.
 */
public abstract class HttpProxy {
    private static HttpProxy proxy;

    public static void init(HttpProxy httpProxy) {
        proxy = httpProxy;
    }

    public static HttpProxy obtain() {
        return proxy;
    }

    /**
     * Results come through the ICallback rather than a return value.
     */
    public abstract void formPost(String url, Map<String, String> params, ICallback callback);

    public abstract void uploadFile(String url, File file, String key, Map<String, String> params, ICallback callback);

    public abstract void uploadMultFile(String url, List<File> files, String key, Map<String, String> params, ICallback callback);
}
