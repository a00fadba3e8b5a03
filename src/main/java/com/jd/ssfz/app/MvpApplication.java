/*
 * Starts the app-wide services when the process starts: screen adaptation, language setup,
 * Glide-backed image loading, logging, OkHttp-backed networking and Bugly crash reporting. The
 * running instance is kept in a static field for getContext, next to the static countryBeanList
 * and cookie that other code can share. The language is applied again on every configuration
 * change. Whenever resources are read and the font scale isn't 1, the configuration is replaced by
 * defaults.
 */
package com.jd.ssfz.app;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDexApplication;

import com.jd.ssfz.httpUtil.HttpProxy;
import com.jd.ssfz.httpUtil.okhttp.OkhttpProxy;
import com.jd.ssfz.util.ImageLoad.ImageLoadProxy;
import com.jd.ssfz.util.ImageLoad.glide.GlideProxy;
import com.jd.ssfz.util.LangUtil.MultiLanguageUtil;
import com.jd.ssfz.util.LogUtils;
import com.jd.ssfz.util.ScreenAdaptationUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import okhttp3.Cookie;

/**
 * Application类
 */

public class MvpApplication extends MultiDexApplication {


    public static List<String> countryBeanList;
    public static Cookie cookie;
    private static MvpApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below, so getContext already returns this object while they
        // run.
        instance = this;
        ScreenAdaptationUtil.setup(this);
        ScreenAdaptationUtil.register(this, 375, 0, 0);
        languageWork();
        ImageLoadProxy.init(new GlideProxy());
        LogUtils.getBuilder(getApplicationContext())//application的context
                .setLogSwitch(true)//log开关
                .setLog2FileSwitch(false)//打印log到文件开关
                .setTag("czb")//log标签
                .create();
        HttpProxy.init(new OkhttpProxy());

        // The final argument turns on Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        languageWork();
        if (newConfig.fontScale != 1) {
            // Called only for its side effect: the getResources override below resets the
            // configuration, and the returned value is not used.
            getResources();
        }
    }

    private void languageWork() {
        MultiLanguageUtil.autoUpdateLanguageEnviroment(this);
    }

    /**
     * 字体缩放不为1时重置为默认配置
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with a system font scale of 1.3, a fresh default configuration with scale 1.0
        // is applied, so text keeps its designed size. setToDefaults resets the other
        // configuration fields as well, not only the font scale.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Returns the object that onCreate stored; only when nothing is stored yet does it create an
     * instance of its own.
     */
    public static MvpApplication getContext() {
        if (instance == null) {
            instance = new MvpApplication();
        }
        return instance;
    }
}
