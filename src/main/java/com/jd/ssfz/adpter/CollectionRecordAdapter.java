/*
 * Binds each collection record into a row: the username goes to tv_title, the creation time to
 * tv_time and the change value to tv_price. The passed layout must hold all three views.
 */
package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.CollectionRecordBean;

import java.util.List;

public class CollectionRecordAdapter extends BaseQuickAdapter<CollectionRecordBean.ArrayBean, BaseViewHolder> {

    public CollectionRecordAdapter(int layoutResId, @Nullable List<CollectionRecordBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionRecordBean.ArrayBean item) {
        helper.setText(R.id.tv_title, item.getUsername());
        helper.setText(R.id.tv_time, item.getCreated_at());
        helper.setText(R.id.tv_price, item.getChange_val());
    }

}
