/*
 * Thin gateway that forwards form posts and single or multi-file uploads to an HttpProxy obtained
 * at construction, passing each caller's ICallback through unchanged so results arrive there.
 */
package com.jd.ssfz.mvp.model;

import com.jd.ssfz.httpUtil.HttpProxy;
import com.jd.ssfz.httpUtil.ICallback;

import java.io.File;
import java.util.List;
import java.util.Map;

public class BaseModel {

    private HttpProxy httpProxy;

    public BaseModel() {
        httpProxy = HttpProxy.obtain();
    }

    public void post(String url, Map<String, String> map, ICallback iCallback) {
        httpProxy.formPost(url, map, iCallback);
    }

    /**
     * Argument order differs from the proxy's: the file moves ahead of the key and the map goes
     * last.
     */
    public void postImg(String url, Map<String, String> map, String key, File file, ICallback iCallback) {
        httpProxy.uploadFile(url, file, key, map, iCallback);
    }

    public void postMultImg(String url, Map<String, String> map, String key, List<File> files, ICallback iCallback) {
        httpProxy.uploadMultFile(url, files, key, map, iCallback);
    }

}
