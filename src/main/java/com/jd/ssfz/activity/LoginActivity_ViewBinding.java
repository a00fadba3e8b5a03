/*
 * Binds LoginActivity's title, account, password and two slider fields to their views. The login
 * button, register link and forgot-password link each get a debounced listener that calls the
 * single onViewClicked, which switches on the view id. unbind nulls the fields, detaches the three
 * listeners, and throws if called twice.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.jd.ssfz.weight.VerificationSeekBar;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View view7f080061;
    private View view7f0801f4;
    private View view7f0801f3;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class; the quoted text
        // names the field in the error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", VerificationSeekBar.class);
        target.sbar = Utils.findRequiredViewAsType(source, R.id.sbar, "field 'sbar'", SeekBar.class);
        // All three clickable views forward to the same onViewClicked, so adding a view here also
        // needs a matching case in that switch.
        view7f080061 = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        view7f080061.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0801f4 = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
        view7f0801f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0801f3 = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked'");
        view7f0801f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.etAccount = null;
        target.etPwd = null;
        target.sb_progress = null;
        target.sbar = null;

        // Detaching each listener drops its hold on the activity along with the stored view.
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
        view7f0801f3.setOnClickListener(null);
        view7f0801f3 = null;
    }
}
