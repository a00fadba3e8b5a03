/*
 * Sets the locale of a context's resources from the saved language preference, or from the
 * system's first locale when nothing is saved.
 */
package com.jd.ssfz.util.LangUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.SPUtils;

import java.util.Locale;

public class MultiLanguageUtil {

    /**
     * Applies the saved language (a language tag in SpMsg.LANG), else the system's, to the
     * context's resources.
     */
    public static void autoUpdateLanguageEnviroment(Context context) {
        // The String default makes SPUtils read the key as a string; when the key is unset, the
        // empty result selects the system locale.
        String lang = (String) SPUtils.get(SpMsg.LANG, "");
        Locale locale = TextUtils.isEmpty(lang)
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Locale.forLanguageTag(lang);
        // Also changes the JVM default locale, so code that formats with Locale.getDefault follows
        // the same language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so that every other field stays as it is and only the
        // locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
