/*
 * Presenter for identity verification with four requests through the inherited model: an image
 * upload via postImg, plus a verification submit, a fetch of existing verification data and a code
 * request, all three by form post. Typed results, ImageBean and RealNameBean, go straight to the
 * view. The submit and code requests forward only their payload's toString text. Every failure
 * only toasts msg.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.RealNameBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CRealName;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.io.File;
import java.util.Map;

public class PRealName extends BasePresenter implements CRealName.IPRealName {

    CRealName.IVRealName mView;

    public PRealName(CRealName.IVRealName pView) {
        mView = pView;
    }

    @Override
    public void getImageUrl(String http, File file, String key, Map<String, String> map) {

        // Uses the no-argument HttpCallback constructor, unlike the true passed by the other three
        // requests. It also reorders its arguments, because postImg expects the map and key before
        // the file.
        mModel.postImg(http, map, key, file, new HttpCallback<ImageBean>() {
            @Override
            public void onSuccess(ImageBean t) {
                mView.getImageUrlSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void realName(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.realNameSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void getRealName(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<RealNameBean>(true) {
            @Override
            public void onSuccess(RealNameBean t) {
                mView.getRealNameSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void sendCode(String http, Map<String, String> map) {
        // Same callback shape as the verification submit: untyped, a string result, and a toast on
        // failure.
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.sendCodeSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
