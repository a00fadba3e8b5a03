/*
 * Connects a ForgetPwdActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps on the back area and the submit button to the activity's onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may succeed only once
 * per binding.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dingxiang.mobile.captcha.DXCaptchaView;
import com.jd.ssfz.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;
    /**
     * Held so unbind can later clear the click listener on the ll_top_left view.
     */
    private View view7f08011e;
    private View view7f080060;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout, and that layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
        target.etForgetConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pwd, "field 'etForgetConfirmPwd'", EditText.class);
        target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
        target.tvPleaser = Utils.findRequiredViewAsType(source, R.id.tv_pleaser, "field 'tvPleaser'", TextView.class);
        target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
        target.sbar = Utils.findRequiredViewAsType(source, R.id.sbar, "field 'sbar'", SeekBar.class);
        target.tvvalidation = Utils.findRequiredViewAsType(source, R.id.tv_validation, "field 'tvvalidation'", SuperTextView.class);
        target.mInlineCaptchaView = Utils.findRequiredViewAsType(source, R.id.dxVCodeView, "field 'mInlineCaptchaView'", DXCaptchaView.class);
        view7f08011e = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap reaches onViewClicked once.
        view7f08011e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both views call the same onViewClicked, which has to tell them apart by view id.
        view7f080060 = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
        view7f080060.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind fails here instead of writing to fields of an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used, which is what the check above relies
        // on.
        this.target = null;

        target.etForgetPwd = null;
        target.etForgetConfirmPwd = null;
        target.etForgetPhone = null;
        target.tvPleaser = null;
        target.etForgetCode = null;
        target.sbar = null;
        target.tvvalidation = null;
        target.mInlineCaptchaView = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views stop keeping it reachable.
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
    }
}
