/*
 * Presenter that loads health-market data and submits a purchase, both by form post through the
 * inherited model. Loading parses into a HealthMarketBean that goes straight to the view. The
 * purchase uses an untyped callback, so its payload reaches the view only as toString text.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.HealthMarketBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CHealthMarket;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PHealthMarket extends BasePresenter implements CHealthMarket.IPHealthMarket {

    CHealthMarket.IVHealthMarket mView;

    public PHealthMarket(CHealthMarket.IVHealthMarket pView) {
        mView = pView;
    }

    @Override
    public void getHealthMarket(String http,Map<String,String> map) {

        mModel.post(http, map, new HttpCallback<HealthMarketBean>(true) {
            @Override
            public void onSuccess(HealthMarketBean t) {
                mView.getHealthMarketSuccess(t);
            }

            // The error code is dropped and only msg is shown, so the view hears nothing about the
            // failure.
            @Override
            public void onFail(String errorCode,String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void buyHealthMarket(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.buyHealthMarketSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode,String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
