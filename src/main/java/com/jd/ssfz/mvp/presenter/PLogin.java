/*
 * Presenter for the login screen that posts login credentials and a version query through the
 * inherited model. Each request parses into its own bean, LoginBean or VersionBean, and forwards
 * it to a matching view method. The two calls share no state here beyond the view.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.LoginBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CLogin;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PLogin extends BasePresenter implements CLogin.IPLogin {

    CLogin.IVLogin mView;

    public PLogin(CLogin.IVLogin pView) {
        mView = pView;
    }

    @Override
    public void login(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<LoginBean>(true) {
            @Override
            public void onSuccess(LoginBean t) {
                mView.getLoingSuccess(t);
            }

            // A rejected login likewise only toasts msg, so the view gets no failure callback and
            // errorCode is discarded.
            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void getVersion(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<VersionBean>(true) {
            @Override
            public void onSuccess(VersionBean t) {
                mView.getVersionSuccess(t);
            }

            // A failed version check shows only a toast; the view is not called.
            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }
}
