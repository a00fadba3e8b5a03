package com.jd.ssfz.adpter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds each wallet entry into a row: a circular photo loaded with ic_main_t as the extra
 * resource, the name and the dollar price. Each row gets one of five backgrounds based on its
 * place in the data. Recharge and withdraw taps go to one listener that has two callbacks.
 */
public class WalletAdapter extends BaseQuickAdapter<WalletBean.ArrBean, BaseViewHolder> {
    private OnClickListener onClickListener;
    /**
     * The row's place in the list, counted from one.
     */
    private int position;

    public WalletAdapter(int layoutResId, @Nullable List<WalletBean.ArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WalletBean.ArrBean item) {
        // Rows one to four get backgrounds one to four, and every later row gets background five.
        position = getData().indexOf(item) + 1;
        // ic_main_t is the resource passed to loadCircleImage alongside the photo url.
        ImageLoadUtil.loadCircleImage(mContext,item.getPhoto(), R.mipmap.ic_main_t,helper.getView(R.id.iv_icon));
        helper.setText(R.id.iv_name,item.getName());
        helper.setText(R.id.iv_money,item.getDollar_price());
        // Both click listeners capture the item that is being bound, so a recycled row always
        // reports its current entry.
        helper.getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemRechargeClick(item);
            }
        });
        helper.getView(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemWithdrawClick(item);
            }
        });
        // indexOf uses equals, so two equal entries get the first match's position and share its
        // background.
        LinearLayout linearLayout=helper.getView(R.id.ll_bg);
        if(position==1){
            linearLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_wallet_bg_one));
        }else if(position==2){
            linearLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_wallet_bg_two));
        }else if(position==3){
            linearLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_wallet_bg_three));
        }else if(position==4){
            linearLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_wallet_bg_four));
        }else{
            linearLayout.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_wallet_bg_five));
        }
    }

    public interface OnClickListener {
        void itemRechargeClick(WalletBean.ArrBean item);
        void itemWithdrawClick(WalletBean.ArrBean item);
    }

    public void setOnClickLinster(OnClickListener onClickLinster) {
        this.onClickListener = onClickLinster;
    }

}
