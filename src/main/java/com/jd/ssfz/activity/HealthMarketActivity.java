/*
 * Shows a list of purchasable items fetched through a presenter and lets the user buy one from a
 * centered popup. initView sets the title and wires up the adapter, initData asks the presenter
 * for the list, and getHealthMarketSuccess replaces the adapter's data with the result. Tapping an
 * item's buy action opens the popup. There, two image toggles choose payType (1 or 2), and the
 * confirm button sends the item id, payType and the entered transaction password to the presenter.
 * A successful purchase shows the server's message and reloads the list through initData.
 */
package com.jd.ssfz.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.adpter.HealthMarketAdapter;
import com.jd.ssfz.entry.HealthMarketBean;
import com.jd.ssfz.mvp.Contrant.CHealthMarket;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PHealthMarket;
import com.jd.ssfz.util.PopWindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the CHealthMarket contract; the presenter calls back into
 * getHealthMarketSuccess and buyHealthMarketSuccess.
 */
public class HealthMarketActivity extends BaseActivity implements CHealthMarket.IVHealthMarket {


    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.rv_market)
    RecyclerView rvMarket;
    @BindView(R.id.srl_market)
    SmartRefreshLayout srlMarket;
    /**
     * Assigned in createPresenter; initData and the popup's confirm button both call it, so
     * createPresenter must have run before either.
     */
    CHealthMarket.IPHealthMarket mPresenter;

    HealthMarketAdapter mAdapter;
    /**
     * Starts empty and is given to the adapter once; later results arrive through setNewData
     * rather than by filling this list.
     */
    List<HealthMarketBean.ArrayBean> hearlthList = new ArrayList<>();
    /**
     * Payment choice sent with a purchase: 1 for the left option, 2 for the right. It is shared by
     * the popup's two toggle listeners and its confirm button.
     */
    private int payType = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_market;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("矿机商城");

        initAdapter();

    }

    @Override
    protected void initData() {
        // Sends only the common parameters and has no paging, so each call reloads the whole list.
        mPresenter.getHealthMarket(BaseUrl.HEARLTH_MARKET_URL, GetParamUtil.getPulilc());
    }

    public void initAdapter() {
        mAdapter = new HealthMarketAdapter(R.layout.item_health_market, hearlthList);
        rvMarket.setLayoutManager(new LinearLayoutManager(this));
        rvMarket.setAdapter(mAdapter);
        // The adapter reports a buy tap together with its row's bean, which becomes the subject of
        // the popup.
        mAdapter.setOnClickLinster(new HealthMarketAdapter.OnClickListener() {
            @Override
            public void itemBuyClick(HealthMarketBean.ArrayBean bean) {


                showBuyPop(bean);
            }
        });


    }


    @Override
    protected void createPresenter() {
        mPresenter = new PHealthMarket(this);
    }

    /**
     * 购买矿机
     */
    private void showBuyPop(HealthMarketBean.ArrayBean bean) {
        payType = 1; // the popup opens with 余额 selected
        // The popup layout is inflated fresh on each call, so nothing from an earlier popup
        // carries over except payType, which is reset just above.
        View view = View.inflate(mContext, R.layout.pop_health_market, null);
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvDay = view.findViewById(R.id.tv_day);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvCoin = view.findViewById(R.id.tv_coin);
        TextView tvPcc = view.findViewById(R.id.tv_pcc);

        EditText etPwd = view.findViewById(R.id.et_pwd);

        ImageView ivLeftSelect = view.findViewById(R.id.iv_market_left_select);
        ImageView ivRightSelect = view.findViewById(R.id.iv_market_right_select);

        // The two image views behave as a pair of radio buttons: each click sets payType and swaps
        // the select and unselect drawables on both.
        ivLeftSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                ivLeftSelect.setBackground(getResources().getDrawable(R.mipmap.ic_select));
                ivRightSelect.setBackground(getResources().getDrawable(R.mipmap.ic_unselect));
            }
        });
        ivRightSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;

                ivLeftSelect.setBackground(getResources().getDrawable(R.mipmap.ic_unselect));
                ivRightSelect.setBackground(getResources().getDrawable(R.mipmap.ic_select));

            }
        });
        Button btnCancel = view.findViewById(R.id.btn_tips_cancle);

        Button btnEnsure = view.findViewById(R.id.btn_tips_ensure);
        tvType.setText(bean.getName());
        tvMoney.setText("售价：" + bean.getMoney());
        tvDay.setText("周期：" + bean.getContract_time());

        tvPrice.setText("算力值：" + bean.getHealth());
        tvCoin.setText("产币：" + bean.getNac());
        tvPcc.setText(bean.getPcc());
        btnCancel.setOnClickListener(v -> mPopupWindow.dismiss());
        // An empty password stops here with a toast and leaves the popup open; otherwise the
        // request is sent and the popup closes without waiting for the result.
        btnEnsure.setOnClickListener(v -> {
            String pwd = etPwd.getText().toString();
            if (TextUtils.isEmpty(pwd)) {
                toastNotifyShort("请输入交易密码");
                return;
            }
            // payType is read when the button is tapped, so it reflects the last toggle chosen in
            // this popup, for example 2 after tapping the right option.
            mPresenter.buyHealthMarket(BaseUrl.BUY_HEARLTH_MARKET_URL, GetParamUtil.buyHealthMarket(payType, bean.getId(), pwd));

            mPopupWindow.dismiss();
        });
        // The popup is stored in mPopupWindow so that the cancel and confirm handlers, which run
        // later, can dismiss it.
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, view, WindowManager.LayoutParams.MATCH_PARENT).showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

    }

    @Override
    public void getHealthMarketSuccess(HealthMarketBean bean) {
        // Replaces the whole list; the adapter drops the items it showed before.
        mAdapter.setNewData(bean.getArray());

    }

    @Override
    public void buyHealthMarketSuccess(String res) {
        toastNotifyShort(res);
        // Refetches the list after a successful purchase.
        initData();
    }

    @OnClick(R.id.ll_top_left)
    public void onViewClicked(View view) {
        // Only the back area is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }
}
