/*
 * Parses JSON into an object of the given class, using a new default Gson instance on each call.
 */
package com.jd.ssfz.util;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return createGson().fromJson(json, type);
    }

    public static Gson createGson() {
        return new Gson();
    }
}
