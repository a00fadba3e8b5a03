package com.jd.ssfz.adpter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.HealthMarketBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds one product row per item: it loads the picture into iv_icon and fills the name, price,
 * period, health value, purchase limit, coin output and pcc text. Taps on the row's buy view go to
 * the listener set through setOnClickLinster.
 */
public class HealthMarketAdapter extends BaseQuickAdapter<HealthMarketBean.ArrayBean, BaseViewHolder> {
    private OnClickListener onClickListener;

    public HealthMarketAdapter(int layoutResId, @Nullable List<HealthMarketBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthMarketBean.ArrayBean item) {
        ImageLoadUtil.imageLoad(mContext,item.getPic(),helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_money,"售价："+item.getMoney());
        helper.setText(R.id.tv_day,"周期："+item.getContract_time());
        // The health value is shown with a "G" suffix; for example, health "10" is displayed after
        // its label as 10G.
        helper.setText(R.id.tv_price,"算力值："+item.getHealth()+"G");
        helper.setText(R.id.tv_number,"限"+item.getPurchaserestriction()+"台");
        helper.setText(R.id.tv_coin,"产币："+item.getNac());
        helper.setText(R.id.tv_pcc,item.getPcc());
        // The listener is rebound on each bind so that a recycled row passes its current item to
        // itemBuyClick.
        helper.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemBuyClick(item);
            }
        });
    }

    public interface  OnClickListener {
        void itemBuyClick(HealthMarketBean.ArrayBean item);
    }

    public void setOnClickLinster(OnClickListener onClickLinster){
        this.onClickListener = onClickLinster;
    }

}
