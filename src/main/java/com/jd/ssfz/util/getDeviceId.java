/*
 * Returns a device identifier: the system ANDROID_ID when it is present. Otherwise it uses a
 * random UUID that is made once and stored under device_uuid, so later calls return the same
 * value.
 */
package com.jd.ssfz.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class getDeviceId {
    private static final String KEY_UUID = "device_uuid";

    /**
     * ANDROID_ID, or where there is none a random id saved on first use.
     */
    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) SPUtils.get(KEY_UUID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtils.put(KEY_UUID, id);
        }
        return id;
    }
}
