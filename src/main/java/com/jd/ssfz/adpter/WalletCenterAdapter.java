/*
 * Binds each wallet entry to one row: its photo is loaded as a circle with a placeholder, and its
 * name and dollar price are shown. Taps on the row's four action views are all forwarded to one
 * listener, each with that row's own bean. The listener is stored by setOnClickLinster and read
 * only when a tap happens, so it must be set before the user can tap; none is set by default.
 */
package com.jd.ssfz.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

public class WalletCenterAdapter extends BaseQuickAdapter<WalletBean.ArBean,BaseViewHolder> {

    public WalletCenterAdapter(int layoutResId, List<WalletBean.ArBean> data) {

        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WalletBean.ArBean item) {
        ImageLoadUtil.loadCircleImage(mContext,item.getPhoto(),R.mipmap.ic_main_t, helper.getView(R.id.iv_icon));
        helper.setText(R.id.ic_name,item.getName());
        helper.setText(R.id.tv_price,item.getDollar_price());
        helper.getView(R.id.tv_hz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemHzClick(item);
            }
        });

        helper.getView(R.id.tv_dh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemDhClick(item);
            }
        });

        helper.getView(R.id.tv_cb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemCbClick(item);
            }
        });

        helper.getView(R.id.tv_tb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemTbClick(item);
            }
        });

    }


    /**
     * One callback per action view: tv_hz, tv_dh, tv_cb and tv_tb map in that order to the four
     * methods.
     */
    public interface OnClickListener {
        void itemHzClick(WalletBean.ArBean bean);
        void itemDhClick(WalletBean.ArBean bean);
        void itemCbClick(WalletBean.ArBean bean);
        void itemTbClick(WalletBean.ArBean bean);
    }

    /**
     * A single listener is shared by all rows, and each call to setOnClickLinster replaces it.
     */
    private OnClickListener onClickListener;

    public void setOnClickLinster(OnClickListener onClickLinster){

        this.onClickListener = onClickLinster;
    }
}
