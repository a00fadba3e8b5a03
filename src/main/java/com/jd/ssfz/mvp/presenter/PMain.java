/*
 * Presenter for the main screen that issues three independent form posts through the inherited
 * model: a version query, the main page data and a reward request. Unlike most presenters in this
 * package, every HttpCallback here is constructed with false rather than true. Typed results reach
 * the view as VersionBean and MainBean, while the reward result is untyped and passed on as its
 * toString text.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.MainBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CMain;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PMain extends BasePresenter implements CMain.IPMain {

    /**
     * Private here, unlike the package-visible view fields of the sibling presenters; set only by
     * the constructor.
     */
    private CMain.IVMain mView;

    public PMain(CMain.IVMain pView) {
        mView = pView;
    }

    @Override
    public void getVersion(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<VersionBean>(false) {
            @Override
            public void onSuccess(VersionBean t) {
                mView.getVersionSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void getMain(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<MainBean>(false) {
            @Override
            public void onSuccess(MainBean t) {
                mView.getMainSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void getReward(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback(false) {
            @Override
            public void onSuccess(Object t) {
                mView.getRewardSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
