/*
 * Payment screen that sends an amount to the user whose id arrives in the "userid" intent extra.
 * initView reads that id, and initData passes it to the presenter's getPay request, whose reply
 * lands in getPaySuccess to show the recipient's name. The pay button checks both fields and a
 * double-click guard before calling subPay, whose reply comes back through subPaySuccess. initData
 * uses both userid and mPresenter, so it relies on initView and createPresenter having run first.
 */
package com.jd.ssfz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.entry.PayBean;
import com.jd.ssfz.mvp.Contrant.CPay;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PPay;
import com.jd.ssfz.util.StringUtil;

/**
 * Implements the IVPay callbacks so PPay can push request results back into this screen.
 */
public class PayActivity extends BaseActivity implements CPay.IVPay {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.et_pay_number)
    EditText etPayNumber;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;

    /**
     * Created in createPresenter with this activity as its view; it is null until then, so
     * initData and the pay button depend on that call having happened.
     */
    CPay.IPPay mPresenter;
    /**
     * May be null if the extra is missing; it is sent unchanged in both requests.
     */
    String userid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("付款");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("付款记录");
        userid = getIntent().getStringExtra("userid");
    }

    @Override
    protected void initData() {
        // Fetches the recipient's details; the reply fills tvPayName in getPaySuccess.
        mPresenter.getPay(BaseUrl.PAY_URL, GetParamUtil.getPay(userid));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PPay(this);
    }

    @Override
    public void getPaySuccess(PayBean bean) {
        tvPayName.setText(bean.getUsername());
    }

    @Override
    public void subPaySuccess(String string) {
        toastNotifyShort(string);
        // Only the password is cleared, so a repeat payment needs it typed again while the amount
        // stays filled in.
        etPayPwd.setText("");
    }

    @OnClick({R.id.tv_top_right, R.id.ll_top_left,R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_top_right:
                Intent intent = new Intent(PayActivity.this, CollectionRecordActivity.class);
                // The record screen is opened with type 1 as an extra.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_pay:
                // Sent as raw text: only emptiness is checked here, not number format or range.
                String money = etPayNumber.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    toastNotifyShort("请输入转账数量");
                    return;
                }
                String password = etPayPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    toastNotifyShort("请输入交易密码");
                    return;
                }
                // The empty-field checks run before this guard, so they always toast; a tap the
                // guard flags as too fast is dropped silently.
                if (StringUtil.isFastDoubleClick()) {
                    return;
                }
                // The result message comes back through subPaySuccess.
                mPresenter.subPay(BaseUrl.SUB_PAY_URL, GetParamUtil.subPay(password, money, userid));
                break;
            default:
                break;
        }
    }
}
