/*
 * Presenter that loads matrix data and submits a sell request through the inherited model's form
 * post. The load parses into a DisplaceBean handed to the view's geMatrixSuccess. The sell uses an
 * untyped callback whose payload the view receives as toString text, and either failure only
 * toasts msg.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.DisplaceBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CMatrix;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PMatrix extends BasePresenter implements CMatrix.IPMatrix {

    CMatrix.IVMatrix mView;

    public PMatrix (CMatrix.IVMatrix pView) {
        mView = pView;
    }

    @Override
    public void getMatrix(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<DisplaceBean>(true) {
            @Override
            public void onSuccess(DisplaceBean t) {
                mView.geMatrixSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void sell(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                // toString is the only conversion, so the view receives text rather than a
                // structured result.
                mView.sellSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
