/*
 * Connects RegisterActivity to its layout. The constructor fills the seven view fields from views
 * looked up by id and sets a debouncing listener on the send view, the back view and the register
 * button, each of which calls onViewClicked. It keeps those three views so that unbind can remove
 * their listeners after clearing the fields, and unbind refuses a second call.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;
    private View viewTopLeft;
    private View viewSend;
    private View viewRegister;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found by id, stored in its own field,
        // then given a listener.
        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
        target.etRegisterConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_pwd, "field 'etRegisterConfirmPwd'", EditText.class);
        target.etRegisterInvite = Utils.findRequiredViewAsType(source, R.id.et_register_invite, "field 'etRegisterInvite'", EditText.class);
        // The send view is both a field and a click target, so it is found once, and castView
        // checks its type before it is stored as a TextView.
        view = Utils.findRequiredView(source, R.id.tv_register_send, "field 'tvRegisterSend' and method 'onViewClicked'");
        target.tvRegisterSend = Utils.castView(view, R.id.tv_register_send, "field 'tvRegisterSend'", TextView.class);
        viewSend = view;
        // The debouncing listener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        viewTopLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A null target means unbind already ran. target is cleared before the fields, so a repeat
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.etRegisterPhone = null;
        target.etRegisterCode = null;
        target.tvRegisterSend = null;
        target.etRegisterPwd = null;
        target.etRegisterConfirmPwd = null;
        target.etRegisterInvite = null;

        viewSend.setOnClickListener(null);
        viewSend = null;
        viewTopLeft.setOnClickListener(null);
        viewTopLeft = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
