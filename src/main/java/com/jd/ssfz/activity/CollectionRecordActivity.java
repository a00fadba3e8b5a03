/*
 * Lists records of one type a page at a time. initData asks the presenter for page `page` of
 * `type`, and the presenter answers through getCollectionRecordSuccess, which replaces the rows
 * for page 1 and appends them for later pages. Pull-to-refresh sets page back to 1 and reloads,
 * while load-more increments page and reloads. The shared page field is what tells the answer
 * handler whether to replace or to append.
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
import com.jd.ssfz.adpter.CollectionRecordAdapter;
import com.jd.ssfz.entry.CollectionBean;
import com.jd.ssfz.entry.CollectionRecordBean;
import com.jd.ssfz.mvp.Contrant.CCollection;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PCollection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment records of the "type" extra (1 = payments, from PayActivity), 10 a page with load-more.
 */
public class CollectionRecordActivity extends BaseActivity implements CCollection.IVCollection, OnRefreshLoadMoreListener {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;

    /**
     * Next page to request, starting at 1. limit is the page size that answers are compared
     * against; initData does not send it.
     */
    private int page = 1;
    private int limit = 10;
    private int type;
    private List<CollectionRecordBean.ArrayBean> recordList = new ArrayList<>();

    CCollection.IPCollection mPresenter;
    CollectionRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_record;
    }

    @Override
    protected void initView() {
        // An intent without the extra counts as 1, and any other value selects the second title.
        type = getIntent().getIntExtra("type", 1);
        tvTopTitle.setText(type == 1 ? "付款记录" : "收款记录");
        initAdapter();

        srlRecord.setOnRefreshListener(refreshLayout -> {
            // The header closes after a fixed two seconds, whether or not the answer has arrived.
            srlRecord.finishRefresh(2000);
            page = 1;
            initData();
        });
    }

    @Override
    protected void initData() {
        // mPresenter is only assigned in createPresenter, so that method must have run before this
        // request.
        mPresenter.getCollectionRecord(BaseUrl.COLLECTION_RECORD_URL, GetParamUtil.getCollectionRecord(page, type));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PCollection(this);
    }

    @Override
    public void getCollectionRecordSuccess(CollectionRecordBean bean) {
        srlRecord.finishLoadMore();
        // A page shorter than limit means the end: with limit 10, an answer of 7 rows stops
        // further load-more, while exactly 10 rows leaves it on.
        if (bean.getArray().size() != limit) {
            srlRecord.finishLoadMoreWithNoMoreData();
        }
        recordList = bean.getArray();
        // page still holds the number that was requested, so 1 means a first load or a refresh and
        // replaces the rows; later pages add only non-empty answers.
        if (page == 1) {
            mAdapter.setNewData(recordList);
        } else if (recordList.size() != 0) {
            mAdapter.addData(recordList);
        }
    }

    @Override
    public void getCollectionSuccess(CollectionBean collectionBean) {

    }

    public void initAdapter() {
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list, and later answers reach it only through setNewData
        // and addData, not through the recordList field.
        mAdapter = new CollectionRecordAdapter(R.layout.item_collection_record, recordList);
        rvRecord.setAdapter(mAdapter);
        srlRecord.setOnLoadMoreListener(this);
    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request, so initData asks for the following page.
        page++;
        initData();
    }
}
