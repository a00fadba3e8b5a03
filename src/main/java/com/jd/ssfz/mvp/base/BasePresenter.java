package com.jd.ssfz.mvp.base;

import com.jd.ssfz.mvp.model.BaseModel;

/**
 * Base of every presenter: holds the model that sends the requests and the attached view.
 */
public class BasePresenter<V> {
    protected BaseModel mModel;
    protected V view;

    public BasePresenter() {
        // Each presenter gets its own model.
        mModel = new BaseModel();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // From here on, view is null until the next attachView.
        view = null;
    }
}
