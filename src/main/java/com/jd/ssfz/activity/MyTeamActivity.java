/*
 * Shows one level of a team: header figures for one user and a paged list of members, ten per
 * page. The intent's "type" extra selects whose team is shown. When it is absent, the screen is
 * titled as the user's own team and sends an empty type. Otherwise it holds a member's userid, and
 * tapping a row opens another copy of this screen for that member. initData sends page and type to
 * the presenter, and the reply arrives in getMyTeamSuccess. showNotOpenPop builds a second copy of
 * the same layout in a popup with its own page counter, and shares the presenter and flag with the
 * main screen.
 */
package com.jd.ssfz.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.adpter.MyTeamAdapter;
import com.jd.ssfz.entry.MyTeamBean;
import com.jd.ssfz.mvp.Contrant.CMyTeam;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMyTeam;
import com.jd.ssfz.util.PopWindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements CMyTeam.IVMyTeam, OnRefreshLoadMoreListener {
    CMyTeam.IPMyTeam mPresenter;

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_phone)
    TextView tvTeamPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_team_jsz)
    TextView tvTeamJsz;
    @BindView(R.id.tv_team_number)
    TextView tvTeamNumber;
    @BindView(R.id.tv_team_three_number)
    TextView tvTeamThreeNumber;
    @BindView(R.id.tv_team_real_number)
    TextView tvTeamRealNumber;
    @BindView(R.id.tv_team_zt)
    TextView tvTeamZt;

    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.srl_team)
    SmartRefreshLayout srlTeam;

    /**
     * type is null until initView reads the intent; initData turns null into "" before the first
     * request.
     */
    private String type;
    List<MyTeamBean.ArrayBean> recordList = new ArrayList<>();
    private int page = 1;
    private int limit = 10;
    private String search = "";
    /**
     * flag is set to true only by an item click in the popup. While it is true, getMyTeamSuccess
     * ignores every reply, including load-more pages for the main list.
     */
    private boolean flag = false;
    MyTeamAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("我的团队");
        type = getIntent().getStringExtra("type");
        if (type == null) {
            tvTopTitle.setText("我的团队");
        } else {
            tvTopTitle.setText("我的下级");
        }
        initAdapter();
    }

    @Override
    protected void initData() {
        if (type == null) {
            type = "";
        }
        mPresenter.getMyTeam(BaseUrl.MY_TEAM_URL, GetParamUtil.getMyTeam(page, type));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PMyTeam(this);
    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_top_left) {
            finish();
        }
    }

    public void initAdapter() {
        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyTeamAdapter(R.layout.item_my_team, recordList);
        rvTeam.setAdapter(mAdapter);
        srlTeam.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                // The new screen starts at its own page 1; this one keeps its page for load-more.
                Intent intent = new Intent(MyTeamActivity.this, MyTeamActivity.class);
                // The clicked member's userid becomes the new screen's type, so each tap goes one
                // level deeper and back returns up the chain.
                intent.putExtra("type", mAdapter.getData().get(position).getUserid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getMyTeamSuccess(MyTeamBean bean, boolean go) {
        // The header figures are rewritten from every reply, including later pages.
        if (!flag) {
            tvTeamName.setText(bean.getName());
            tvTeamPhone.setText(bean.getPhone());
            tvTeamJsz.setText(bean.getQuery());
            tvTeamNumber.setText(bean.getNumber());
            tvTeamThreeNumber.setText(bean.getThree_amount());
            tvTeamRealNumber.setText(bean.getNum());
            tvTeamZt.setText(bean.getAmount_zhi());
            tvLevel.setText(bean.getLevel());

            srlTeam.finishLoadMore();
            // A page shorter than limit, for example 3 of 10 rows, tells the layout no more pages
            // exist. Exactly 10 rows leaves load-more open, even if the next page turns out empty.
            if (bean.getArray().size() != limit) {
                srlTeam.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows; later pages append to them, and an empty later page adds
            // nothing.
            recordList = bean.getArray();
            if (page == 1) {
                mAdapter.setNewData(recordList);
            } else {
                if (recordList.size() != 0)
                    mAdapter.addData(recordList);
            }
        }
    }

    // page index for the list shown in the popup
    int popupPage = 1;

    /**
     * Each call inflates a new copy of the screen layout and creates a new adapter, so nothing
     * from an earlier popup is reused. The header is filled from data, not from the activity's
     * fields.
     */
    private void showNotOpenPop(MyTeamBean data) {

        View view = View.inflate(mContext, R.layout.activity_my_team, null);
        TextView tvTopTitle = view.findViewById(R.id.tvTopTitle);
        LinearLayout ll_top_left = view.findViewById(R.id.ll_top_left);
        TextView tvTeamName = view.findViewById(R.id.tv_team_name);
        TextView tvTeamPhone = view.findViewById(R.id.tv_team_phone);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView tvTeamJsz = view.findViewById(R.id.tv_team_jsz);
        TextView tvTeamNumber = view.findViewById(R.id.tv_team_number);
        TextView tvTeamThreeNumber = view.findViewById(R.id.tv_team_three_number);
        TextView tvTeamRealNumber = view.findViewById(R.id.tv_team_real_number);

        RecyclerView rvTeam = view.findViewById(R.id.rv_team);
        SmartRefreshLayout srlTeam = view.findViewById(R.id.srl_team);
        tvTeamName.setText(data.getName());
        tvTeamPhone.setText(data.getPhone());
        tvTeamJsz.setText(data.getQuery());
        tvTeamNumber.setText(data.getNumber());
        tvTeamThreeNumber.setText(data.getThree_amount());
        tvTeamRealNumber.setText(data.getNum());
        tvLevel.setText(data.getLevel());

        tvTopTitle.setText("我的下级");
        // The popup's back area dismisses mPopupWindow, which is assigned at the end of this
        // method.
        ll_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter hides the field of the same name and starts on the activity's
        // recordList; its rows are set from data further down.
        MyTeamAdapter mAdapter = new MyTeamAdapter(R.layout.item_my_team, recordList);
        rvTeam.setAdapter(mAdapter);
        srlTeam.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // popupPage is separate from page, so paging the popup leaves the main list's counter
                // alone.
                popupPage++;
                mPresenter.getMyTeam(BaseUrl.MY_TEAM_URL, GetParamUtil.getMyTeam(popupPage, ""));
            }
        });
        // Tapping a popup row sets flag and resets popupPage. It then requests page 1 for the
        // userid at the same position in the activity's adapter, not this local one.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                flag = true;
                popupPage = 1;
                mPresenter.getMyTeam(BaseUrl.MY_TEAM_URL, GetParamUtil.getMyTeam(1, MyTeamActivity.this.mAdapter.getData().get(position).getUserid()));
            }
        });
        // The same short-page rule as the main list applies: fewer than limit rows ends load-more
        // in the popup.
        srlTeam.finishLoadMore();
        if (data.getArray().size() != limit) {
            srlTeam.finishLoadMoreWithNoMoreData();
        }
        List<MyTeamBean.ArrayBean> recordList = data.getArray();
        // When popupPage is 1 the popup's rows are replaced; higher values append.
        if (popupPage == 1) {
            mAdapter.setNewData(recordList);
        } else {
            if (recordList.size() != 0)
                mAdapter.addData(recordList);
        }

        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow2(mContext, view, ViewGroup.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, view, -1, 0, 0, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so the first load-more after page 1 asks for page
        // 2.
        page = page + 1;
        initData();
    }
}
