/*
 * Shows the wallet screen as three lists filled from one request: a two-column top grid, a
 * single-column center list and a two-column main grid. Items in the top grid open their URL in
 * WebActivity, while every button in the other two shows a not-open popup. initView creates the
 * adapters once over empty lists and sets the refresh listener. initData only sends the request,
 * and getWalletSuccess hands each response list to its adapter. exchangeSuccess shows the returned
 * message and requests the data again.
 */
package com.jd.ssfz.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.ssfz.R;
import com.jd.ssfz.activity.WebActivity;
import com.jd.ssfz.adpter.WalletAdapter;
import com.jd.ssfz.adpter.WalletCenterAdapter;
import com.jd.ssfz.adpter.WalletTopAdapter;
import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.mvp.Contrant.CWallet;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PWallet;
import com.jd.ssfz.util.PopWindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment implements CWallet.IVWallet {
    @BindView(R.id.rv_wallet_top)
    RecyclerView rvWalletTop;
    @BindView(R.id.rv_wallet_center)
    RecyclerView rvWalletCenter;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    @BindView(R.id.srl_wallet)
    SmartRefreshLayout srlWallet;
    CWallet.IPWallet mPresenter;

    /**
     * The three lists start empty so the adapters built in initView have data before any response.
     * getWalletSuccess replaces each reference with the matching list from the response.
     */
    List<WalletBean.ArrBean> list = new ArrayList<>();
    WalletTopAdapter topAdapter;
    List<WalletBean.ArrayBean> topList = new ArrayList<>();
    WalletAdapter mAdapter;
    WalletCenterAdapter centerAdapter;
    List<WalletBean.ArBean> centerList=new ArrayList<>();

    @Override
    protected void createPresenter() {
        mPresenter = new PWallet(this);
    }

    @Override
    protected void initView() {
        topAdapter = new WalletTopAdapter(R.layout.item_wallet_top, topList);
        rvWalletTop.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvWalletTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the URL from the adapter's current data, which getWalletSuccess sets to
                // the same list it stores in topList.
                WebActivity.start(getContext(), topAdapter.getData().get(position).getUrl());
            }
        });

        centerAdapter = new WalletCenterAdapter(R.layout.item_wallet_center, centerList);
        rvWalletCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWalletCenter.setAdapter(centerAdapter);
        // All four center actions and both main-grid actions ignore the clicked item and show the
        // same popup.
        centerAdapter.setOnClickLinster(new WalletCenterAdapter.OnClickListener() {
            @Override
            public void itemHzClick(WalletBean.ArBean arBean) {
                showNotOpenPop();
            }

            @Override
            public void itemDhClick(WalletBean.ArBean arBean) {
                showNotOpenPop();
            }

            @Override
            public void itemCbClick(WalletBean.ArBean arBean) {
                showNotOpenPop();
            }

            @Override
            public void itemTbClick(WalletBean.ArBean arBean) {
                showNotOpenPop();
            }
        });

        mAdapter = new WalletAdapter(R.layout.item_main, list);
        rvWallet.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvWallet.setAdapter(mAdapter);
        mAdapter.setOnClickLinster(new WalletAdapter.OnClickListener() {
            @Override
            public void itemRechargeClick(WalletBean.ArrBean arrBean) {
                showNotOpenPop();
            }

            @Override
            public void itemWithdrawClick(WalletBean.ArrBean arrBean) {
                showNotOpenPop();
            }
        });

        // The adapters are created only once, so a refresh just re-runs initData.
        // finishRefresh(2000) closes the indicator after 2000 ms, whenever the response arrives.
        srlWallet.setOnRefreshListener(refreshlayout -> {
            srlWallet.finishRefresh(2000);
            initData();
        });
    }

    @Override
    protected void initData() {
        mPresenter.getWallet(BaseUrl.WALLET_URL, GetParamUtil.getWallet());
    }

    @Override
    public void getWalletSuccess(WalletBean walletBean) {
        // Each response list goes to its own adapter through setNewData, which replaces that
        // adapter's data. The field is reassigned too, so it matches what is shown.
        topList = walletBean.getArray();
        topAdapter.setNewData(topList);

        list = walletBean.getArr();
        mAdapter.setNewData(list);

        centerList=walletBean.getAr();
        centerAdapter.setNewData(centerList);
    }

    @Override
    public void exchangeSuccess(String reStr) {
        // The toast comes first, then a new request so the lists are reloaded after the exchange.
        toastNotifyShort(reStr);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    /**
     * Inflates pop_no_open and shows it centred, passing MATCH_PARENT to makePopupWindow and
     * storing the window in mPopupWindow.
     */
    private void showNotOpenPop() {
        View popView = View.inflate(mContext, R.layout.pop_no_open, null);
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, popView, ViewGroup.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, popView, Gravity.CENTER, 0,
                        0, 0);
    }
}
