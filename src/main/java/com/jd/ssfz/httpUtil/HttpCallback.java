/*
 * Turns a raw JSON response string into typed callbacks. onSuccess(String) parses it as a BaseBean
 * and branches on its status. Status "1" re-parses the string with the subclass's generic type
 * argument and passes the data on. "0" and unknown statuses go to onFail(code, msg), and "2"
 * broadcasts a token-expired intent.
 */
package com.jd.ssfz.httpUtil;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonSyntaxException;
import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.entry.BaseBean;
import com.jd.ssfz.httpUtil.okhttp.ParameterizedTypeImpl;
import com.jd.ssfz.util.JsonUtil;
import com.jd.ssfz.util.LogUtils;
import com.jd.ssfz.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * HttpUitls回调接口
 */

public abstract class HttpCallback<Result> implements ICallback {

    public abstract void onSuccess(Result result);

    public abstract void onFail(String code, String msg);

    private Activity activity = AppManager.getAppManager().currentActivity();

    public HttpCallback(boolean activityExist) {
    }

    protected HttpCallback() {
    }

    @Override
    public void onFail(String errMsg) {
        LogUtils.e("####### onError：" + errMsg);
        // Transport errors carry no status code, so the code argument is null.
        onFail(null, errMsg);
    }

    @Override
    public void onSuccess(String t) {
        LogUtils.d("####### onSuccess：" + t);
        BaseBean bean = null;
        try {
            bean = JsonUtil.parseJsonWithGson(t, BaseBean.class);
        } catch (JsonSyntaxException e) {
            onFail("临时维护，一会就好");
        }

        // After a syntax error, bean is still null here, so the failure is reported once and
        // handling stops.
        if (bean == null) {
            return;
        }

        switch (bean.getStatus()) {
            case "1":
                // 成功
                Type type = getClass().getGenericSuperclass();
                // This holds only when a subclass fixes Result, e.g. new HttpCallback<User>(){...}
                // re-parses as BaseBean<User>. A raw subclass takes the else branch and receives
                // the message string as its result.
                if (type instanceof ParameterizedType) {
                    Type types = new ParameterizedTypeImpl(BaseBean.class,
                            new Type[]{((ParameterizedType) type).getActualTypeArguments()[0]});
                    BaseBean entity = JsonUtil.createGson().fromJson(t, types);
                    // Even with null data, onSuccess still runs below, with null.
                    if (bean.getData() == null) {
                        ToastUtil.show(bean.getMessage());
                    }
                    onSuccess((Result) entity.getData());
                } else {
                    BaseBean baseBean = JsonUtil.createGson().fromJson(t, BaseBean.class);
                    onSuccess((Result) baseBean.getMessage());
                }
                break;

            case "0":
                //失败
                onFail(null, bean.getMessage());
                break;

            case "2":
                //登录失效，发送广播
                Intent intent = new Intent(BaseActivity.UN_TOKEN_BROCAST);
                // This needs a current activity to send from.
                AppManager.getAppManager().currentActivity().sendBroadcast(intent);
                break;

            default:
                onFail(bean.getStatus(), bean.getMessage());
                break;
        }
    }

    public static Class<?> analysisClassInfo(Object object) {
        Type type = object.getClass().getGenericSuperclass();
        // Throws ClassCastException if the superclass is not parameterized or its first argument
        // is itself generic.
        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
        return ((Class<?>) actualTypeArguments[0]);
    }
}
