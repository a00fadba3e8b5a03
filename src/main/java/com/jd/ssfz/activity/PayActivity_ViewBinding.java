/*
 * Connects PayActivity's view fields and click handling to its inflated layout, and releases them
 * again. The two-argument constructor looks up each id under the root view, assigns the typed
 * fields, and gives tv_top_right, ll_top_left and btn_pay listeners that all forward to
 * onViewClicked. The one-argument form uses the window's decor view as that root. unbind clears
 * every field and listener that was set and may run only once.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove the tv_top_right listener; the other two View fields do the
   * same for ll_top_left and btn_pay.
   */
  private View view2131231275;

  private View view2131231006;

  private View view2131230819;

  public PayActivity_ViewBinding(PayActivity target) {
    // The activity's content must already be set, because every lookup searches this decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.etPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_number, "field 'etPayNumber'", EditText.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    // tv_top_right is both a field and a click target, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view2131231275 = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_top_left has no field, only a handler, so just the view is kept.
    view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvPayName = null;
    target.etPayNumber = null;
    target.etPayPwd = null;
    target.tvTopRight = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
