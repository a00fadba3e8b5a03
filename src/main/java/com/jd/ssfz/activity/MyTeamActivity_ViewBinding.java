/*
 * Connects MyTeamActivity's header, list and refresh views to their fields by id, and sends clicks
 * on the top-left back area to onViewClicked; unbind undoes all of this. Each lookup throws if the
 * id is missing or the view has another type. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    private View view7f08011e;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        // Eleven fields are bound here. Each one must also be set to null in unbind, or the
        // activity keeps a reference to that view after unbinding.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvTeamPhone = Utils.findRequiredViewAsType(source, R.id.tv_team_phone, "field 'tvTeamPhone'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvTeamJsz = Utils.findRequiredViewAsType(source, R.id.tv_team_jsz, "field 'tvTeamJsz'", TextView.class);
        target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
        target.tvTeamThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_three_number, "field 'tvTeamThreeNumber'", TextView.class);
        target.tvTeamRealNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_real_number, "field 'tvTeamRealNumber'", TextView.class);
        target.tvTeamZt = Utils.findRequiredViewAsType(source, R.id.tv_team_zt, "field 'tvTeamZt'", TextView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.srlTeam = Utils.findRequiredViewAsType(source, R.id.srl_team, "field 'srlTeam'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // The back-area view is kept so that unbind can detach its listener.
        view7f08011e = view;
        // Debouncing drops a quick second tap, so a double tap on the back area finishes the
        // activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvTeamName = null;
        target.tvTeamPhone = null;
        target.tvLevel = null;
        target.tvTeamJsz = null;
        target.tvTeamNumber = null;
        target.tvTeamThreeNumber = null;
        target.tvTeamRealNumber = null;
        target.tvTeamZt = null;
        target.rvTeam = null;
        target.srlTeam = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener, which captures target.
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
    }
}
