/*
 * Binds each menu entry into a row, putting its name in tv_title and loading its picture into
 * iv_icon.
 */
package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.MineBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * 首页我的
 */

public class MineAdapter extends BaseQuickAdapter<MineBean.ListBean, BaseViewHolder> {
    public MineAdapter(int layoutResId, @Nullable List<MineBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getName());
        ImageLoadUtil.imageLoad(mContext,item.getPic(),helper.getView(R.id.iv_icon));
    }
}
