package com.jd.ssfz.adpter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.MyHealthBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds one owned product per row: its picture, name, extension period, days run, amount received
 * and remaining time. It also labels a draw button from the item's todaylin flag. Taps on that
 * button are handed to the listener set through setOnClickLinster.
 */
public class MyHealthAdapter extends BaseQuickAdapter<MyHealthBean.ArrayBean, BaseViewHolder> {
    private OnClickListener onClickListener;
    public MyHealthAdapter(int layoutResId, @Nullable List<MyHealthBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHealthBean.ArrayBean item) {
        ImageLoadUtil.imageLoad(mContext,item.getPic(),helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_day,"周期："+item.getExtension_time());
        helper.setText(R.id.tv_run,"已运行："+item.getDay());
        helper.setText(R.id.tv_draw,"已领取："+item.getHas());
        helper.setText(R.id.tv_unrun,"未运行："+item.getTime());
        Button button = helper.getView(R.id.btn_draw);
       // Only the exact string "1" gives the claimed label. Any other value, such as "0", gives
       // the claim label.
       if(item.getTodaylin().equals("1")){
           button.setText("已领取");
       }else{
           button.setText("领取");
       }
        // The tap is forwarded whichever label the button shows, so the listener decides what
        // happens for an already claimed item.
        helper.getView(R.id.btn_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.itemBuyClick(item);
            }
        });
    }

    public interface  OnClickListener {
        void itemBuyClick(MyHealthBean.ArrayBean item);
    }

    public void setOnClickLinster(OnClickListener onClickLinster){
        this.onClickListener = onClickLinster;
    }

}
