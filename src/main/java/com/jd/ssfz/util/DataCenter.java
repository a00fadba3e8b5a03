/*
 * Builds a new list of the four bottom tab entries on each call. Each entry has a title, a
 * selected icon resource, an unselected icon resource and a flag, and only the first entry sets
 * the flag.
 */
package com.jd.ssfz.util;

import com.jd.ssfz.R;
import com.jd.ssfz.entry.NativeGuideBean;

import java.util.ArrayList;
import java.util.List;

public class DataCenter {

    /**
     * 底部导航的四个标签，顺序与首页的页面一致，第一个选中
     */
    public static List<NativeGuideBean> getBottomData() {
        // A new list per call, so a caller can change it without affecting other callers.
        List<NativeGuideBean> list = new ArrayList<>();
        list.add(new NativeGuideBean("首页", R.mipmap.ic_tab_home_select, R.mipmap.ic_tab_home_unselect, true));
        list.add(new NativeGuideBean("钱包", R.mipmap.ic_tab_wallet_select, R.mipmap.ic_tab_wallet_unselect, false));
        list.add(new NativeGuideBean("交易", R.mipmap.ic_tab_trade_select, R.mipmap.ic_tab_trade_unselect, false));
        list.add(new NativeGuideBean("我的", R.mipmap.ic_tab_mine_select, R.mipmap.ic_tab_mine_unselect, false));
        return list;
    }
}
