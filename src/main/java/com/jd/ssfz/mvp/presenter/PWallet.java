/*
 * Presenter for the wallet screen that loads wallet data and submits an exchange, both by form
 * post through the inherited model. The load passes a parsed WalletBean to the view, and the
 * exchange passes only its untyped payload's toString text. Failures in either show msg as a
 * toast.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CWallet;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PWallet extends BasePresenter implements CWallet.IPWallet {

    CWallet.IVWallet mView;

    public PWallet(CWallet.IVWallet pView) {
        mView = pView;
    }

    @Override
    public void getWallet(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<WalletBean>(true) {
            @Override
            public void onSuccess(WalletBean t) {
                mView.getWalletSuccess(t);
            }

            // errorCode is not used, and the view is not told the request failed.
            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void exchange(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.exchangeSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
