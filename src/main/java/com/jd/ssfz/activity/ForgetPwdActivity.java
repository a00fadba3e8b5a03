/*
 * Resets a password in two server steps. Tapping the prompt view sends a code to the entered
 * phone, and the submit button sends phone, code and new password once the local checks pass. Both
 * requests go through the presenter, which calls back sendCodeSuccess or forgetPwdSuccess: the
 * first starts a 60-second countdown on the prompt view, and the second closes the screen. A
 * slider snaps back unless it is released at its end.
 */
package com.jd.ssfz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dingxiang.mobile.captcha.DXCaptchaView;
import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.mvp.Contrant.CForgetPwd;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PForgetPwd;
import com.jd.ssfz.util.CountDownTimerUtil;

/**
 * Password reset: phone, sent code and the new password twice.
 */
public class ForgetPwdActivity extends BaseActivity implements CForgetPwd.IVForgetPwd {

    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.et_forget_confirm_pwd)
    EditText etForgetConfirmPwd;
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.tv_pleaser)
    TextView tvPleaser;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.sbar)
    SeekBar sbar;
    @BindView(R.id.tv_validation)
    SuperTextView tvvalidation;
    @BindView(R.id.dxVCodeView)
    DXCaptchaView mInlineCaptchaView;

    CForgetPwd.IPForgetPwd mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PForgetPwd(this);
    }

    @Override
    protected void initView() {
        tvPleaser.setOnClickListener(v -> {
            // Only the phone is checked here. It is trimmed, so a field holding only spaces counts
            // as empty.
            String phone = etForgetPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toastNotifyShort("请输入手机号码");
                return;
            }
            mPresenter.sendCode(BaseUrl.SEND_CODE_URL, GetParamUtil.sendCode(phone));
        });

        sbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Released anywhere short of its maximum, for example at 90 of 100, the slider
                // returns to 0; only a full drag keeps it there.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void sendCodeSuccess(String s) {
        // Shows the server's message, then counts down 60 on the same view that sends the code.
        toastNotifyShort(s);
        CountDownTimerUtil.getInstance().startTimer(tvPleaser, 60);
    }

    @Override
    public void forgetPwdSuccess(String s) {
        toastNotifyShort(s);
        finish();
    }

    @OnClick({R.id.ll_top_left, R.id.btn_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            // Checks run in this order: phone, code, both passwords, then whether they match. The
            // first check that fails shows its message and returns without a request.
            case R.id.btn_forget:
                String phone = etForgetPhone.getText().toString().trim();
                String code = etForgetCode.getText().toString().trim();
                // Both passwords are trimmed before they are compared, so " abc" and "abc" count
                // as the same, and the trimmed value is what gets sent.
                String pwd = etForgetPwd.getText().toString().trim();
                String confirmPwd = etForgetConfirmPwd.getText().toString().trim();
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
                mPresenter.forgetPwd(BaseUrl.FORGET_PWD_URL, GetParamUtil.forgetPwd(phone, code, pwd));
                break;
        }
    }
}
