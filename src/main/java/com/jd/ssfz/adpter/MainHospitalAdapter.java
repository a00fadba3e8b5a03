package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.MainBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * Binds each item into a row by putting its name in tv_name and loading its picture into iv_icon
 * through ImageLoadUtil.
 */
public class MainHospitalAdapter extends BaseQuickAdapter<MainBean.Ary1Bean, BaseViewHolder> {

    public MainHospitalAdapter(int layoutResId, @Nullable List<MainBean.Ary1Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.Ary1Bean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageLoadUtil.imageLoad(mContext,item.getPic(),helper.getView(R.id.iv_icon));
    }
}
