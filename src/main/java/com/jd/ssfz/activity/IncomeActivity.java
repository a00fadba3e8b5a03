/*
 * Shows a paged list of income records loaded through a presenter. The page field is the shared
 * cursor: pull-to-refresh resets it to 1, load-more increments it, and both then call initData,
 * which requests that page. getIncomeSuccess replaces the adapter's data for page 1 and appends
 * the results for later pages. It marks the end of the data once a page holds a different number
 * of records than limit.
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
import com.jd.ssfz.adpter.IncomeAdapter;
import com.jd.ssfz.entry.IncomeBean;
import com.jd.ssfz.mvp.Contrant.CIncome;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PIncome;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends BaseActivity implements CIncome.IVIncome, OnRefreshLoadMoreListener {


    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.srl_income)
    SmartRefreshLayout srlIncome;


    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Expected page size. It is not part of the request, since GetParamUtil.getIncome receives
     * only page; it is used only to detect the last page.
     */
    private int limit = 10;
    private List<IncomeBean.ArrayBean> recordList = new ArrayList<>();

    CIncome.IPIncome mPresenter;
    IncomeAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("收益明细");
        initAdapter();

        // Refresh goes through this lambda: it lets the header finish after 2000 ms, resets to
        // page 1 and reloads.
        srlIncome.setOnRefreshListener(refreshLayout -> {
            srlIncome.finishRefresh(2000);
            page = 1;
            initData();
        });
    }

    @Override
    protected void initData() {
        mPresenter.getIncome(BaseUrl.INCOME_URL, GetParamUtil.getIncome(page));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PIncome(this);
    }

    @Override
    public void getIncomeSuccess(IncomeBean incomeBean) {
        srlIncome.finishLoadMore();
        // A page whose size differs from limit ends loading; with limit 10, a page of 7 records
        // disables further load-more.
        if (incomeBean.getArray().size() != limit) {
            srlIncome.finishLoadMoreWithNoMoreData();
        }
        // recordList now refers to the page just received, not to everything the adapter holds.
        recordList = incomeBean.getArray();
        // Page 1 replaces the shown data, which is how a refresh clears older pages; later pages
        // are appended only when they are non-empty.
        if (page == 1) {
            mAdapter.setNewData(recordList);
        } else if (recordList.size() != 0) {

            mAdapter.addData(recordList);
        }
    }

    public void initAdapter() {
        rvIncome.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IncomeAdapter(R.layout.item_income, recordList);
        rvIncome.setAdapter(mAdapter);
        // Load-more events are routed to this activity's onLoadMore.
        srlIncome.setOnLoadMoreListener(this);

    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the cursor before fetching, so the request asks for the next page, for example
        // 2 after the first load.
        page++;
        initData();

    }
}
