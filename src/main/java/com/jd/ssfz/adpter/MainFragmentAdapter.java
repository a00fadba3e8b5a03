package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.entry.MainBean;

import java.util.List;

/**
 * Takes MainBean items and a layout, but convert binds nothing, so each row shows only what its
 * layout already contains.
 */
public class MainFragmentAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public MainFragmentAdapter(int layoutResId, @Nullable List<MainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {

    }
}
