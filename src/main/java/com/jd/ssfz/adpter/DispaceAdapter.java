/*
 * Fills one row per item with the username, the price, and the amount, money and purchase limit
 * behind fixed label prefixes. Taps on the row's sell button are handed to the listener set
 * through setOnItemClickLinster.
 */
package com.jd.ssfz.adpter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.DisplaceBean;

import java.util.List;

public class DispaceAdapter extends BaseQuickAdapter<DisplaceBean.ListBean.ArrayBean, BaseViewHolder> {
    /**
     * Must be set through setOnItemClickLinster before a sell button is tapped, because the click
     * handler calls it directly.
     */
    private OnItemClickListener onClickListener;

    public DispaceAdapter(int layoutResId, @Nullable List<DisplaceBean.ListBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisplaceBean.ListBean.ArrayBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_price,item.getPrice());
        helper.setText(R.id.tv_number,"数量 "+item.getAmount());
        helper.setText(R.id.tv_total_price,"总额 "+item.getMoney());
        helper.setText(R.id.tv_quota,"限额 "+item.getPurchase());
        // The click listener is replaced every time a row is bound, so a recycled row always
        // reports the item it currently shows.
        helper.getView(R.id.btn_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemSellClick(item);
            }
        });
    }

    public interface  OnItemClickListener {
        void itemSellClick(DisplaceBean.ListBean.ArrayBean item);
    }

    public void setOnItemClickLinster(OnItemClickListener onClickLinster){
        this.onClickListener = onClickLinster;
    }

}
