/*
 * Shows each top wallet entry as a row that holds only its photo, loaded into the icon view
 * through ImageLoadUtil, with no text or click handling bound.
 */
package com.jd.ssfz.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.WalletBean;
import com.jd.ssfz.util.ImageLoadUtil;

import java.util.List;

public class WalletTopAdapter extends BaseQuickAdapter<WalletBean.ArrayBean, BaseViewHolder> {

    public WalletTopAdapter(int layoutResId, List<WalletBean.ArrayBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.ArrayBean item) {

        ImageLoadUtil.imageLoad(mContext, item.getPhoto(), helper.getView(R.id.iv_icon));

    }

}
