/*
 * Presenter with one request: it posts the given form map to the given URL through the inherited
 * model and passes the parsed IncomeBean to the view, or on failure shows only the server message
 * as a toast.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.IncomeBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CIncome;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PIncome extends BasePresenter implements CIncome.IPIncome {

    CIncome.IVIncome mView;

    public PIncome(CIncome.IVIncome pView) {
        mView = pView;
    }

    @Override
    public void getIncome(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<IncomeBean>(true) {
            @Override
            public void onSuccess(IncomeBean t) {
                mView.getIncomeSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
