/*
 * Presenter that loads the user's health data and submits a draw request, both by form post
 * through the inherited model. Loading yields a MyHealthBean for the view, while the draw uses an
 * untyped callback whose payload is forwarded as toString text. Failures in either case show only
 * msg as a toast.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.MyHealthBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CMyHealth;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PMyHealth extends BasePresenter implements CMyHealth.IPMyHealth {

    CMyHealth.IVMyHealth mView;

    public PMyHealth(CMyHealth.IVMyHealth pView) {
        mView = pView;
    }

    @Override
    public void getMyHealth(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<MyHealthBean>(true) {
            @Override
            public void onSuccess(MyHealthBean t) {
                mView.getMyHealthSuccess(t);
            }

            // errorCode is ignored here and in the draw handler.
            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void drawMyHealth(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.drawMyHealthSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }
}
