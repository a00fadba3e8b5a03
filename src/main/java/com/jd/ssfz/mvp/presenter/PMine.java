/*
 * Presenter for the profile screen that loads profile data, uploads one image file, and posts icon
 * and nickname changes. Text requests go through the inherited model's post. The upload goes
 * through postImg, which sends the file under the caller-supplied key alongside the form map. Each
 * success goes to its own view method, and each failure only shows msg as a toast.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.MineBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CMine;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.io.File;
import java.util.Map;

public class PMine extends BasePresenter implements CMine.IPMine {

    CMine.IVMine mView;

    public PMine(CMine.IVMine pView) {
        mView = pView;
    }

    @Override
    public void getMine(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<MineBean>(true) {
            @Override
            public void onSuccess(MineBean t) {
                mView.getMineSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void getImageUrl(String http, File file, String key ,Map<String, String> map) {
        // Uses the no-argument HttpCallback constructor, unlike the true passed by every other
        // request in this class. This method takes (http, file, key, map) while postImg takes
        // (url, map, key, file), so the arguments are reordered in the call.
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
    public void modifyIcon(String http, Map<String, String> map) {
        // Icon and nickname changes both return an untyped payload that reaches the view only as
        // its toString text.
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.modifyIconSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void modifyNick(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback(true) {
            @Override
            public void onSuccess(Object t) {
                mView.modifyNickSuccess(t.toString());
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
