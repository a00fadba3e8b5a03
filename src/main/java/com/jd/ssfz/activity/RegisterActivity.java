/*
 * Registers an account. The send view asks the presenter for a code to the entered phone, and the
 * register button submits phone, code, password and invite code after local checks. The presenter
 * answers through sendCodeSuccess, which starts a 60-second countdown on the send view, or through
 * registerSuccess, which closes the screen. All three clickable views share onViewClicked, which
 * switches on the view id.
 */
package com.jd.ssfz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.mvp.Contrant.CRegister;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PRgister;
import com.jd.ssfz.util.CountDownTimerUtil;

/**
 * Registration: phone, sent code, password twice and the inviter's code.
 */
public class RegisterActivity extends BaseActivity implements CRegister.IVRegister {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_send)
    TextView tvRegisterSend;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_confirm_pwd)
    EditText etRegisterConfirmPwd;
    @BindView(R.id.et_register_invite)
    EditText etRegisterInvite;

    CRegister.IPRegister mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PRgister(this);
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("注册");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void sendCodeSuccess(String s) {
        toastNotifyShort(s);
        // Shows the server's message, then counts down 60 on the send view.
        CountDownTimerUtil.getInstance().startTimer(tvRegisterSend, 60);
    }

    @Override
    public void registerSuccess(String s) {
        toastNotifyShort(s);
        finish();
    }

    @OnClick({R.id.ll_top_left, R.id.tv_register_send, R.id.btn_register})
    public void onViewClicked(View view) {
        // The phone is read on every click, back included, because both the send case and the
        // register case need it.
        String phone = etRegisterPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            // Sending a code checks only that the phone is non-empty; the other fields may still
            // be blank.
            case R.id.tv_register_send:
                if (TextUtils.isEmpty(phone)) {
                    toastNotifyShort("请输入手机号码");
                    return;
                }
                mPresenter.sendCode(BaseUrl.SEND_CODE_URL, GetParamUtil.sendCode(phone));
                break;
            case R.id.btn_register:
                String code = etRegisterCode.getText().toString().trim();
                // Passwords are trimmed, so surrounding spaces neither fail the match nor reach
                // the server.
                String pwd = etRegisterPwd.getText().toString().trim();
                String confirmPwd = etRegisterConfirmPwd.getText().toString().trim();
                String inviteCode = etRegisterInvite.getText().toString().trim();
                // Checks run phone, code, both passwords, their match, then invite code. The first
                // failure shows its message and returns, so an empty invite code is reported only
                // once the passwords agree.
                if (TextUtils.isEmpty(phone)) {
                    toastNotifyShort("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastNotifyShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd)) {
                    toastNotifyShort("请输入密码");
                    return;
                }
                if (!pwd.equals(confirmPwd)) {
                    toastNotifyShort("两次密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    toastNotifyShort("请输入邀请码");
                    return;
                }
                mPresenter.register(BaseUrl.REGISTER_URL, GetParamUtil.register(phone, code, pwd, inviteCode));
                break;
        }
    }
}
