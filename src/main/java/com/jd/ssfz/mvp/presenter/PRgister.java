/*
 * Presenter for registration that sends a register request and a verification-code request, both
 * by form post through the inherited model. Both callbacks are untyped, so each success reaches
 * the view as the payload's toString text. Each failure only shows msg as a toast, and errorCode
 * is discarded.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CRegister;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PRgister extends BasePresenter implements CRegister.IPRegister {

    CRegister.IVRegister mView;

    public PRgister(CRegister.IVRegister pView) {
        mView = pView;
    }

    @Override
    public void register(String http,Map<String,String> map) {

        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.registerSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode,String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * Nothing here ties this request to register; each call sends its own post.
     */
    @Override
    public void sendCode(String http, Map<String, String> map) {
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
