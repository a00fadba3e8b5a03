/*
 * Binds each team member into a row with the name, the real-name status, the personal health
 * value, the registration time and the level.
 */
package com.jd.ssfz.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.ssfz.R;
import com.jd.ssfz.entry.MyTeamBean;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean.ArrayBean, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId, @Nullable List<MyTeamBean.ArrayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.ArrayBean item) {
        // Truename and is_realname are joined with no separator; for example, "Li" and "1" appear
        // as Li1.
        helper.setText(R.id.tv_title,item.getTruename()+item.getIs_realname());
        helper.setText(R.id.tv_people,"个人算力值："+item.getHealth());
        helper.setText(R.id.tv_time,"注册时间："+item.getCreated_at());
        helper.setText(R.id.tv_level,item.getLevelid());
    }

}
