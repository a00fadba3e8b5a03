/*
 * Lists the entries from the main request in a RecyclerView. initView builds the adapter over
 * entryList and routes taps by position. initData sends the request with the token-only
 * parameters, and getMainSuccess gives the returned list to the adapter. Each new view repeats the
 * request, because BaseFragment calls initData from onCreateView.
 */
package com.jd.ssfz.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.HealthMarketActivity;
import com.jd.ssfz.activity.MyHealthActivity;
import com.jd.ssfz.adpter.MainHospitalAdapter;
import com.jd.ssfz.entry.MainBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.mvp.Contrant.CMain;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page: the server's ary1 entries. Entry 0 opens the machine market, the others my machines.
 */
public class MainFragment extends BaseFragment implements CMain.IVMain {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Assigned in createPresenter as a PMain built with this fragment.
     */
    CMain.IPMain mPresenter;
    MainHospitalAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before the first answer arrives.
     */
    List<MainBean.Ary1Bean> entryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PMain(this);
    }

    @Override
    protected void initView() {
        mAdapter = new MainHospitalAdapter(R.layout.item_main_hospital, entryList);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only position 0 is special; every other row opens MyHealthActivity, whatever its
            // content.
            if (position == 0) {
                startActivity(HealthMarketActivity.class);
            } else {
                startActivity(MyHealthActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getMain(BaseUrl.MAIN_URL, GetParamUtil.getMain());
    }

    @Override
    public void getMainSuccess(MainBean mainBean) {
        // Replaces the list rather than filling it, then hands the new list to the adapter.
        entryList = mainBean.getAry1();
        mAdapter.setNewData(entryList);
    }

    /**
     * Required by CMain.IVMain; this fragment does nothing with the result.
     */
    @Override
    public void getVersionSuccess(VersionBean versionBean) {

    }

    @Override
    public void getRewardSuccess(String s) {

    }
}
