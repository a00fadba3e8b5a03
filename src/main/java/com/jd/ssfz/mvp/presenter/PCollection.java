/*
 * Presenter that fetches collection data and collection records through the inherited model's form
 * post, then hands each parsed bean to the view. Both requests follow one pattern. A typed
 * HttpCallback built with true delivers the result to its own view method. Any failure only shows
 * the server message as a toast and leaves the view untouched.
 */
package com.jd.ssfz.mvp.presenter;

import com.jd.ssfz.entry.CollectionBean;
import com.jd.ssfz.entry.CollectionRecordBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.mvp.Contrant.CCollection;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.util.Map;

public class PCollection extends BasePresenter implements CCollection.IPCollection {

    /**
     * Set only by the constructor; every success callback dereferences it.
     */
    CCollection.IVCollection mView;

    public PCollection(CCollection.IVCollection pView) {
        mView = pView;
    }

    @Override
    public void getCollection(String http, Map<String, String> map) {

        mModel.post(http, map, new HttpCallback<CollectionBean>(true) {
            @Override
            public void onSuccess(CollectionBean t) {
                mView.getCollectionSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });

    }

    @Override
    public void getCollectionRecord(String http, Map<String, String> map) {
        mModel.post(http, map, new HttpCallback<CollectionRecordBean>(true) {
            @Override
            public void onSuccess(CollectionRecordBean t) {
                mView.getCollectionRecordSuccess(t);
            }

            @Override
            public void onFail(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
