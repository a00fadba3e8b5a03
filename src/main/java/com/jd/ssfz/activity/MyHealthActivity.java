/*
 * Shows the user's total at the top and a paged list of rows below it, ten rows per request, with
 * more rows loaded on load-more. initData sends the current page and limit to the presenter.
 * getMyHealthSuccess either replaces or appends rows depending on the page, and stops load-more
 * when a short page arrives. Tapping a row's button asks the presenter to draw, and
 * drawMyHealthSuccess then reloads from page 1.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.adpter.MyHealthAdapter;
import com.jd.ssfz.entry.MyHealthBean;
import com.jd.ssfz.mvp.Contrant.CMyHealth;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMyHealth;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyHealthActivity extends BaseActivity implements CMyHealth.IVMyHealth, OnRefreshLoadMoreListener {
    CMyHealth.IPMyHealth mPresenter;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tv_my_health)
    TextView tvMyHealth;
    @BindView(R.id.rv_health)
    RecyclerView rvHealth;
    @BindView(R.id.srl_health)
    SmartRefreshLayout srlHealth;

    /**
     * page starts at 1 and is advanced by onLoadMore before each request. limit is both the page
     * size sent to the server and the row count that means more rows may follow.
     */
    private int page = 1;
    private int limit = 10;
    MyHealthAdapter mAdapter;
    List<MyHealthBean.ArrayBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_health;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("我的矿机");
        initAdapter();
    }

    @Override
    protected void initData() {
        mPresenter.getMyHealth(BaseUrl.BUY_MY_HEARLTH_URL, GetParamUtil.myHealth(limit, page));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PMyHealth(this);
    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }

    @Override
    public void getMyHealthSuccess(MyHealthBean bean) {
        tvMyHealth.setText(bean.getHealth() + "G");
        srlHealth.finishLoadMore();
        // A full page of 10 rows keeps load-more open. A shorter page, for example 7 of 10, marks
        // the end, so no further pages are requested.
        if (bean.getArray().size() != limit) {
            srlHealth.finishLoadMoreWithNoMoreData();
        }
        // Page 1 replaces the adapter's rows; later pages append to them, and an empty later page
        // adds nothing.
        recordList = bean.getArray();
        if (page == 1) {
            mAdapter.setNewData(recordList);
        } else {
            if (recordList.size() != 0)
                mAdapter.addData(recordList);
        }
    }

    @Override
    public void drawMyHealthSuccess(String data) {
        toastNotifyShort(data);
        // Reloads from page 1, which replaces the rows, and lets load-more fetch the later pages again.
        page = 1;
        srlHealth.setNoMoreData(false);
        initData();
    }

    public void initAdapter() {
        rvHealth.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty recordList; its rows arrive later through
        // getMyHealthSuccess.
        mAdapter = new MyHealthAdapter(R.layout.item_my_health, recordList);
        rvHealth.setAdapter(mAdapter);
        srlHealth.setOnLoadMoreListener(this);
        mAdapter.setOnClickLinster(new MyHealthAdapter.OnClickListener() {
            @Override
            public void itemBuyClick(MyHealthBean.ArrayBean arrayBean) {
                // "1" means today's reward was already received
                if (!arrayBean.getTodaylin().equals("1")) {
                    // A successful draw comes back through drawMyHealthSuccess.
                    mPresenter.drawMyHealth(BaseUrl.MY_HEARLTH_RECEIVE_URL, GetParamUtil.drawMyHealth(arrayBean.getId()));
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the first load-more after the initial load asks
        // for page 2.
        page = page + 1;
        initData();
    }
}
