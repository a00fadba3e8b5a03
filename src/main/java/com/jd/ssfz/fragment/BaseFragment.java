/*
 * Base class for fragments that share one presenter lifecycle. The context comes from onAttach.
 * The views are bound before createPresenter runs, and a non-null mPresenter gets this fragment as
 * its view, so subclasses can use both the bound fields and the presenter inside initView and
 * initData. onDestroy detaches the presenter, so it holds no view after that.
 */
package com.jd.ssfz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.ToastUtil;

import java.text.DecimalFormat;

/**
 * Fragment counterpart of BaseActivity: V is the view type and T a presenter bound to V. Each time
 * the view is created it is bound, the presenter created and attached, then initView and initData run.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Context mContext;
    protected PopupWindow mPopupWindow;
    protected T mPresenter;
    /**
     * Formats with exactly four decimals: 1.5 gives "1.5000" and 0.25 gives "0.2500".
     */
    protected DecimalFormat df4 = new DecimalFormat("0.0000");

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding first lets createPresenter, initView and initData use the @BindView fields.
        ButterKnife.bind(this, view);
        // Subclasses set mPresenter here; if it stays null, the attach below and the detach in
        // onDestroy are both skipped.
        createPresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked, so a subclass must itself implement V.
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 短时间消息提示
     */
    public void toastNotifyShort(Object msg) {
        String showMsg = null;
        if (msg instanceof String) {
            showMsg = msg.toString();
        } else if (msg instanceof Integer) {
            // An Integer is read as a string resource id; any other type leaves showMsg null.
            showMsg = getResources().getString((Integer) msg);
        }
        ToastUtil.show(showMsg);
    }

    public void startActivity(Class<?> cls) {
        // Uses mContext, so call it only while the fragment is attached.
        startActivity(new Intent(mContext, cls));
    }
}
