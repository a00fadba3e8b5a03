/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * and stores seven of them in the fragment's fields. It attaches a debouncing click listener to
 * sixteen others, and each listener forwards to onViewClicked. Each clicked view is also kept in a
 * private field so unbind can later remove its listener. unbind clears the fragment's view fields
 * and these listeners; it may run once, and a second call throws.
 */
package com.jd.ssfz.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * Holds the ll_mine_info view. Each view field below holds one clicked view, in the order the
   * constructor binds them, so unbind can detach its listener.
   */
  private View view2131230998;

  private View view2131231000;

  private View view2131230999;

  private View view2131230997;

  private View view2131230955;

  private View view2131230818;

  private View view2131231233;

  private View view2131231238;

  private View view2131231237;

  private View view2131231231;

  private View view2131231230;

  private View view2131231235;

  private View view2131231234;

  private View view2131231229;

  private View view2131231232;

  private View view2131231236;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or has another type. A layout mismatch therefore shows up at bind time.
    target.rvMe = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'rvMe'", RecyclerView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvMineThc = Utils.findRequiredViewAsType(source, R.id.tv_mine_thc, "field 'tvMineThc'", TextView.class);
    target.tvMinePcc = Utils.findRequiredViewAsType(source, R.id.tv_mine_pcc, "field 'tvMinePcc'", TextView.class);
    target.tvMineCar = Utils.findRequiredViewAsType(source, R.id.tv_mine_car, "field 'tvMineCar'", TextView.class);
    target.srlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'srlMine'", SmartRefreshLayout.class);
    // The quoted description appears in the error if the id is absent. The listener debounces
    // repeated taps, then passes the view itself to onViewClicked, whose switch reads its id.
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "method 'onViewClicked'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_mine_thc, ll_mine_pcc and ll_mine_car all forward to the same method; its switch picks
    // thcUrl, pccUrl or carUrl by view id.
    view = Utils.findRequiredView(source, R.id.ll_mine_thc, "method 'onViewClicked'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_pcc, "method 'onViewClicked'");
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_car, "method 'onViewClicked'");
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_mine_newGuide reaches the case that opens guideUrl.
    view = Utils.findRequiredView(source, R.id.iv_mine_newGuide, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_login_out reaches the case that calls staLoginActivity directly.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_mint_one through tv_mint_ten follow the same pattern. Each reaches its own case in
    // onViewClicked, which reads mineList at index 0 to 9.
    view = Utils.findRequiredView(source, R.id.tv_mint_one, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_two, "method 'onViewClicked'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_three, "method 'onViewClicked'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_four, "method 'onViewClicked'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_five, "method 'onViewClicked'");
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_six, "method 'onViewClicked'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_seven, "method 'onViewClicked'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_eight, "method 'onViewClicked'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mint_nine, "method 'onViewClicked'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the sixteen click bindings. Each view in the @OnClick list has a block like this one
    // and a field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_mint_ten, "method 'onViewClicked'");
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call: target is nulled next, so a repeat finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout. MineFragment code
    // that touches them after this would hit a NullPointerException.
    target.rvMe = null;
    target.tvMineName = null;
    target.tvMinePhone = null;
    target.tvMineThc = null;
    target.tvMinePcc = null;
    target.tvMineCar = null;
    target.srlMine = null;

    // Each listener is removed before its field is cleared, so the view no longer holds a listener
    // that captures target.
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    // Last pair; all sixteen click views bound in the constructor are released by this point.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
