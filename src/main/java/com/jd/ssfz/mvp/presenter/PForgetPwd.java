/*
 * Presenter for password-reset and verification-code requests, each sent as a form post through
 * the inherited model. Both use an untyped HttpCallback, so the success payload arrives as Object
 * and is converted with toString before the view gets it. Failures show the message as a toast and
 * skip the view.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CForgetPwd;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PForgetPwd extends BasePresenter implements CForgetPwd.IPForgetPwd {

    CForgetPwd.IVForgetPwd mView;

    public PForgetPwd(CForgetPwd.IVForgetPwd pView) {
        mView = pView;
    }

    @Override
    public void forgetPwd(String http,Map<String,String> map) {

        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.forgetPwdSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode,String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void sendCode(String http, Map<String, String> map) {
        // This request has the same callback shape as the reset, so its view method also receives
        // only a string.
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.sendCodeSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode,String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
