/*
 * Logs the user in and checks for app updates. initView prefills both input fields from shared
 * preferences and sets up a slider that snaps back unless it is dragged to its end. It also reads
 * a device identifier, or requests the phone-state permission first. Each onResume asks the
 * presenter for version info, and a version that differs from the hard-coded versionName opens
 * VersionActivity. The login button sends the trimmed phone, password and IMEI to the presenter;
 * on success the token and user name are stored and MainActivity starts.
 */
package com.jd.ssfz.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.entry.LoginBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.mvp.Contrant.CLogin;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.mvp.presenter.PLogin;
import com.jd.ssfz.util.LangUtil.MultiLanguageType;
import com.jd.ssfz.util.SPUtils;
import com.jd.ssfz.util.VersionUtil.AppDownloadManager;
import com.jd.ssfz.util.getDeviceId;
import com.jd.ssfz.weight.VerificationSeekBar;

public class LoginActivity extends BaseActivity implements CLogin.IVLogin {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.sb_progress)
    VerificationSeekBar sb_progress;
    /**
     * Captured when the login button is pressed and saved as the user name in getLoingSuccess, so
     * it must be set before that callback runs.
     */
    String phone;
    String pwd;
    boolean isPwd = true;
    boolean isOpenPwd = false;
    CLogin.IPLogin mPresenter;
    @BindView(R.id.sbar)
    SeekBar sbar;
    private AppDownloadManager mDownLoadManage;

    private String versionName;
    private MultiLanguageType type;
    private boolean need = false;
    /**
     * Sent with each login request; it keeps the value "0" unless initView found the phone-state
     * permission already granted.
     */
    String IMEI = "0";
    /**
     * Static reference to the live login screen, set in initView and cleared in onDestroy.
     */
    public static LoginActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        instance = this;
        etAccount.setText((String) SPUtils.get(SpMsg.USERNAME, ""));
        etPwd.setText((String) SPUtils.get(SpMsg.USERPASSWORD, ""));
        // Compared by string equality with the server's version in getVersionSuccess.
        versionName = "1.0.1";

        mDownLoadManage = new AppDownloadManager(LoginActivity.this);

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The slider serves as a drag-to-end check: releasing it anywhere short of
                // getMax() resets it to 0.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);

                } else {
                    Toast.makeText(LoginActivity.this,"滑动到最右",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reading the device id needs READ_PHONE_STATE; when it is not yet granted, only the
        // request is made here and IMEI keeps its default.
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            //唯一设备ID
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Above Android 9 (API 28) the id comes from getDeviceId.getUniqueID instead of
                // TelephonyManager.
                IMEI = getDeviceId.getUniqueID(this);

            } else {
                IMEI = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
            }
        }

    }

    /**
     * Checks for an update each time the screen resumes, not only on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //版本检测更新
        mPresenter.getVersion(BaseUrl.VERSION_UPDATE_URL, GetParamUtil.getVersionParam());


    }


    @Override
    protected void createPresenter() {
        mPresenter = new PLogin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this activity, so destroying an older
        // instance cannot wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void getLoingSuccess(LoginBean bean) {
        // The token from the response and the phone captured at login time are stored in shared
        // preferences.
        SPUtils.put(SpMsg.TOKEN, bean.getToken());
        SPUtils.put(SpMsg.USERNAME, phone);
        // The password is not kept on the device; this also drops one saved by an earlier version.
        SPUtils.put(SpMsg.USERPASSWORD, "");
        startActivity(MainActivity.class);
    }

    @Override
    public void getVersionSuccess(VersionBean versionBean) {
        // Failures while opening the update screen are only logged, so the login screen stays
        // usable.
        try {
            // Any difference opens the update screen, including a server version lower than
            // versionName; a null server version also counts as different.
            if (!versionName.equals(versionBean.getVersion())) {
                VersionActivity.start(LoginActivity.this, versionBean.getUrl(), getResources().getString(R.string.sys_version_title2), versionBean.getNote());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_login_register, R.id.tv_login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_login:
                // Both inputs are trimmed, so leading or trailing spaces are never sent.
                phone = etAccount.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // IMEI is whatever initView obtained, or "0" if it could not read one.
                mPresenter.login(BaseUrl.LOGIN_URL, GetParamUtil.getLoginParam(phone, pwd, IMEI));

                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);

                break;
            case R.id.tv_login_forget_pwd:

                startActivity(ForgetPwdActivity.class);

                break;
        }
    }


}
