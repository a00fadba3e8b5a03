/*
 * Presenter with one form post through the inherited model that parses the reply into a ShareBean
 * for the view; a failure only shows the server message as a toast and does not reach the view.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.ShareBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CShare;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PShare extends BasePresenter implements CShare.IPShare {

    CShare.IVShare mView;

    public PShare(CShare.IVShare pView) {
        mView = pView;
    }

    @Override
    public void getShare(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<ShareBean>(true) {
            @Override
            public void onSuccess(ShareBean t) {
                mView.getShareSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

}
