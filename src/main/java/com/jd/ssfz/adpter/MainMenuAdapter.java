package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.NativeGuideBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

/**
 * Draws one tab per NativeGuideBean. A selected tab gets white text and its selected image, and
 * any other tab gets color80 text and its unselected image. The tab text comes from the item in
 * both cases.
 */
public class MainMenuAdapter extends BaseQuickAdapter<NativeGuideBean, BaseViewHolder> {
    public MainMenuAdapter(int layoutResId, @Nullable List<NativeGuideBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NativeGuideBean item) {

        // Selection is read from the item itself, so changing the highlighted tab means updating
        // isSelect on the items and rebinding them.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.white));
            ImageLoadUtil.imageLoad(mContext,item.getSelectImg(),helper.getView(R.id.iv_tab));
        } else {
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.color80));
            ImageLoadUtil.imageLoad(mContext,item.getUnSelectImg(),helper.getView(R.id.iv_tab));
        }
        helper.setText(R.id.tv_tab, item.getText());



    }
}
