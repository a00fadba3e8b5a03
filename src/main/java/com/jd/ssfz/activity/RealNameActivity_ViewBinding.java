/*
 * Attaches RealNameActivity's view fields and click handling to its layout, and detaches them
 * again. The constructor looks up each id under the given root, or under the window's decor view
 * in the one-argument form, and assigns the typed fields. It gives iv_id_zm, iv_id_fm,
 * iv_id_paper, btn_real_name, ll_top_left and ivvvv debounced listeners that all call
 * onViewClicked, where the view id picks the action. unbind nulls the same fields and listeners
 * and can run only once; after it, those activity fields read null.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null marks the binding as already released.
   */
  private RealNameActivity target;

  /**
   * Each of the six View fields exists so unbind can remove that view's listener; nothing else
   * reads them.
   */
  private View view2131231006;

  private View view2131230820;

  private View view2131230945;

  private View view2131230944;

  private View view2131230946;

  private View view2131230967;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The content view must already be set, since every lookup below searches the decor view and a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_idNum, "field 'etIdNum'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    // Each image view is both a field and a click target, so the found view is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_id_zm, "field 'ivIdZm' and method 'onViewClicked'");
    target.ivIdZm = Utils.castView(view, R.id.iv_id_zm, "field 'ivIdZm'", ImageView.class);
    view2131230946 = view;
    // Each listener forwards the clicked view, and onViewClicked tells the six targets apart by
    // id, so they share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_fm, "field 'ivIdFm' and method 'onViewClicked'");
    target.ivIdFm = Utils.castView(view, R.id.iv_id_fm, "field 'ivIdFm'", ImageView.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_paper, "field 'ivIdPaper' and method 'onViewClicked'");
    target.ivIdPaper = Utils.castView(view, R.id.iv_id_paper, "field 'ivIdPaper'", ImageView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_real_name, "field 'btnRealName' and method 'onViewClicked'");
    target.btnRealName = Utils.castView(view, R.id.btn_real_name, "field 'btnRealName'", Button.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are plain fields with no click listener here, so taps on them never reach
    // onViewClicked.
    target.sbar = Utils.findRequiredViewAsType(source, R.id.sbar, "field 'sbar'", SeekBar.class);
    target.tvPleaser = Utils.findRequiredViewAsType(source, R.id.tv_pleaser, "field 'tvPleaser'", TextView.class);
    target.etRegisterCodes = Utils.findRequiredViewAsType(source, R.id.et_register_codes, "field 'etRegisterCodes'", EditText.class);
    target.ll_real_code = Utils.findRequiredViewAsType(source, R.id.ll_real_code, "field 'll_real_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivvvv has no field; it only triggers onViewClicked, which handles it like iv_id_zm.
    view = Utils.findRequiredView(source, R.id.ivvvv, "method 'onViewClicked'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // Guards against a second unbind, when the views may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etIdNum = null;
    target.etRealName = null;
    target.ivIdZm = null;
    target.ivIdFm = null;
    target.ivIdPaper = null;
    target.btnRealName = null;
    target.sbar = null;
    target.tvPleaser = null;
    target.etRegisterCodes = null;
    // Nulling the fields drops the activity's references to its views.
    target.ll_real_code = null;

    // Listeners are removed through the stored View references, because the matching activity
    // fields are already null and ll_top_left and ivvvv never had fields.
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
