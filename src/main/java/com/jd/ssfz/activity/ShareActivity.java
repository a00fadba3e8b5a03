/*
 * When initData runs, asks the presenter for the share data. On getShareSuccess it shows the
 * invite code and URL in two text views, and the back view closes the screen.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.entry.ShareBean;
import com.jd.ssfz.mvp.Contrant.CShare;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PShare;

/**
 * Shows the user's invite code and invite link.
 */
public class ShareActivity extends BaseActivity implements CShare.IVShare {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;

    CShare.IPShare mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PShare(this);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("邀请好友");
    }

    @Override
    protected void initData() {
        // mPresenter is assigned in createPresenter, which must have run before this request.
        mPresenter.getShare(BaseUrl.SHARE_URL, GetParamUtil.getShare());
    }

    @Override
    public void getShareSuccess(ShareBean bean) {
        tvShareCode.setText(bean.getInvite_code());
        tvShareUrl.setText(bean.getUrl());
    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        // Back is the only bound click, so this id check always passes.
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }
}
