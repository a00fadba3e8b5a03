/*
 * Presenter for payment that loads payment data and submits a payment through the inherited
 * model's form post. getPay delivers a parsed PayBean to the view, while subPay's untyped callback
 * delivers only the payload's toString text. Failures in both show msg as a toast without
 * notifying the view.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.PayBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CPay;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PPay extends BasePresenter implements CPay.IPPay {

    CPay.IVPay mView;

    public PPay(CPay.IVPay pView) {
        mView = pView;
    }

    @Override
    public void getPay(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<PayBean>(true) {
            @Override
            public void onSuccess(PayBean t) {
                mView.getPaySuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void subPay(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.subPaySuccess(t.toString());
            }

            // The view gets no callback on failure, and errorCode is dropped.
            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }
}
