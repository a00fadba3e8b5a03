/*
 * Binds each income record into a row: the event type goes to tv_title, the creation time to
 * tv_time and the amount to tv_price.
 */
package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.IncomeBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean.ArrayBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, @Nullable List<IncomeBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.ArrayBean item) {
        helper.setText(R.id.tv_title, item.getEvent_type());
        helper.setText(R.id.tv_time, item.getCreated_at());
        helper.setText(R.id.tv_price, item.getAmount());
    }

}
