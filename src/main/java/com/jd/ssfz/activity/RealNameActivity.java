/*
 * Identity verification screen: it loads the user's current verification record, lets the user
 * pick and upload images, and submits the ID number, the name and the paperUrl image. initData
 * asks the presenter for the record; getRealNameSuccess fills the fields and, for status 1 or 2,
 * locks the inputs and shows the stored images. Tapping an image sets flag and opens the picker,
 * and each accepted file is uploaded; getImageUrlSuccess reads flag to pick which URL field and
 * view take the result, so flag must not change between a pick and its reply. A successful submit
 * reloads the record through initData.
 */
package com.jd.ssfz.activity;

import android.content.res.Resources;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.RealNameBean;
import com.jd.ssfz.mvp.Contrant.CRealName;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PRealName;
import com.jd.ssfz.util.FileSizeUtil;
import com.jd.ssfz.util.ImageLoadUtil;
import com.jd.ssfz.util.LogUtils;
import com.jd.ssfz.util.PopWindowUtil;
import com.jd.ssfz.util.TakePhotoUtil;

import java.io.File;
import java.util.List;

public class RealNameActivity extends BaseActivity implements CRealName.IVRealName {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.et_idNum)
    EditText etIdNum;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_id_zm)
    ImageView ivIdZm;
    @BindView(R.id.iv_id_fm)
    ImageView ivIdFm;
    @BindView(R.id.iv_id_paper)
    ImageView ivIdPaper;
    @BindView(R.id.btn_real_name)
    Button btnRealName;
    @BindView(R.id.sbar)
    SeekBar sbar;
    @BindView(R.id.tv_pleaser)
    TextView tvPleaser;
    @BindView(R.id.et_register_codes)
    EditText etRegisterCodes;
    @BindView(R.id.ll_real_code)
    LinearLayout ll_real_code;


    /**
     * Slot of the pending upload: 1, 2 and 3 map to ivIdZm, ivIdFm and ivIdPaper in
     * getImageUrlSuccess; with any other value the reply is ignored.
     */
    private int flag;
    CRealName.IPRealName mPresenter;
    /**
     * Server URLs of the uploaded or stored images; of the three, only paperUrl is checked and
     * sent on submit.
     */
    private String zmUrl;
    private String fmUrl;
    private String paperUrl;
    /**
     * 0, the default until a record arrives, is the only value for which btn_real_name submits; 1
     * and 2 lock the form in getRealNameSuccess.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("实名认证");

        // Only the release callback has behaviour; progress changes while dragging are ignored.
        sbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snap back unless the slider was dragged all the way to the end
                if (seekBar.getProgress() != seekBar.getMax()) {
                    // Example: with a max of 100, releasing at 99 resets to 0, while releasing at
                    // 100 leaves it in place.
                    seekBar.setProgress(0);
                }
            }
        });


    }

    @Override
    protected void initData() {
        // The reply arrives in getRealNameSuccess; this runs again after each successful submit.
        mPresenter.getRealName(BaseUrl.GET_REAL_INFO_URL, GetParamUtil.getPulilc());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvPleaser after the activity is gone;
        // timer is null if no countdown was ever started.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 1 while a countdown is running and 0 otherwise; only the timer callbacks change it.
     */
    private int isSend = 0;

    /**
     * time is in seconds: 60 gives a 60,000 ms timer ticking every 1,000 ms, and a remaining
     * 59,400 ms shows as "59s" because the division truncates.
     */
    public void startTimer(final TextView textView, long time) {
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view stays disabled for the whole countdown until onFinish enables it again.
                textView.setEnabled(false);
                textView.setText((millisUntilFinished / 1000) + "s");
                isSend = 1;
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
                isSend = 0;
            }
        };
        timer.start();
    }

    /**
     * Shared by startTimer, which replaces it on every call, and onDestroy, which cancels the
     * current one.
     */
    private CountDownTimer timer;

    @Override
    protected void createPresenter() {
        mPresenter = new PRealName(this);
    }

    @Override
    public void getImageUrlSuccess(ImageBean imageBean) {
        // flag from the last image tap picks the slot; the view shows the local path in selectUrl,
        // while the server URL is only stored.
        if (flag == 1) {
            zmUrl = imageBean.getUrl();
            ImageLoadUtil.loadRoundImage(mContext, selectUrl, ivIdZm);
        } else if (flag == 2) {
            fmUrl = imageBean.getUrl();
            ImageLoadUtil.loadRoundImage(mContext, selectUrl, ivIdFm);
        } else if (flag == 3) {
            paperUrl = imageBean.getUrl();
            ImageLoadUtil.loadRoundImage(mContext, selectUrl, ivIdPaper);
        }
    }

    @Override
    public void getRealNameSuccess(RealNameBean bean) {
        etRealName.setText(bean.getReal_name());
        etIdNum.setText(bean.getId_number());
        //status  1 审核中，2 审核通过，0 申请
        status = bean.getStatus();
        // Statuses 1 and 2 both load the stored image URLs and disable every input, so the record
        // can only be viewed; for any other status the inputs keep their current state.
        if (status == 1) {
            btnRealName.setText("审核中");
            zmUrl = bean.getId_car_cove1();
            fmUrl = bean.getId_car_cove2();
            paperUrl = bean.getStrip();
            ivIdZm.setEnabled(false);
            ivIdFm.setEnabled(false);
            ivIdPaper.setEnabled(false);
            etIdNum.setEnabled(false);
            etRealName.setEnabled(false);
            ImageLoadUtil.loadRoundImage(mContext, zmUrl, ivIdZm);
            ImageLoadUtil.loadRoundImage(mContext, fmUrl, ivIdFm);
            ImageLoadUtil.loadRoundImage(mContext, paperUrl, ivIdPaper);
        } else if (status == 2) {
            btnRealName.setText("通过");
            zmUrl = bean.getId_car_cove1();
            fmUrl = bean.getId_car_cove2();
            paperUrl = bean.getStrip();
            ivIdZm.setEnabled(false);
            ivIdFm.setEnabled(false);
            ivIdPaper.setEnabled(false);
            etIdNum.setEnabled(false);
            etRealName.setEnabled(false);
            ImageLoadUtil.loadRoundImage(mContext, zmUrl, ivIdZm);
            ImageLoadUtil.loadRoundImage(mContext, fmUrl, ivIdFm);
            ImageLoadUtil.loadRoundImage(mContext, paperUrl, ivIdPaper);
        }

        //1 表示 屏蔽交易 提示弹出框
        if (bean.getReal_type().equals("1")) {
            showTradePop(bean.getRealson());
        }
    }

    //屏蔽交易弹框
    private void showTradePop(String title) {
        // pop_no_trade supplies the text and button views; only the content text is set, from the
        // reason passed in as title.
        View popupWindowView = View.inflate(mContext, R.layout.pop_no_trade, null);
        TextView tv_content = popupWindowView.findViewById(R.id.tv_tips_content);
        TextView tv_title = popupWindowView.findViewById(R.id.tv_title);
        Button btn_ensure = popupWindowView.findViewById(R.id.btn_tips_ensure);

        tv_content.setText(title);

        // mPopupWindow is assigned below, but the button can only be tapped once the window is
        // shown, so the field is set by then.
        btn_ensure.setOnClickListener(mView -> {
            mPopupWindow.dismiss();
        });

        // Shown centred with zero offsets; the returned window is kept so the button can dismiss
        // it.
        mPopupWindow = PopWindowUtil.getInstance()
                .makePopupWindow(mContext, popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, popupWindowView, Gravity.CENTER, 0, 0, 0);
    }


    @Override
    public void realNameSuccess(String string) {
        toastNotifyShort(string);
        // Reloads the record so status, the button label and the locked state reflect the new
        // application.
        initData();
    }

    @Override
    public void sendCodeSuccess(String string) {
        // Starts a 60-second countdown on tvPleaser; the returned message is not shown.
        startTimer(tvPleaser, 60);
    }

    public void getPicture() {
        TakePhotoUtil.getInstance()
                .sustomPhotoMult(mContext, 1, new TakePhotoUtil.PhotoCallBack() {
                    @Override
                    public void photoCallBack(List<MediaBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            // The size is read with unit argument 3 and compared with 3.0: a file
                            // within the limit is uploaded, and a larger one gives a toast with 3
                            // filled into the size message.
                            double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(list.get(i).getOriginalPath(), 3);
                            LogUtils.e("图片大小==>" + fileOrFilesSize);
                            if (fileOrFilesSize <= 3.0) {
                                File file = new File(list.get(i).getOriginalPath());
                                // Saved so getImageUrlSuccess can show the local file; each
                                // accepted file overwrites it.
                                selectUrl = list.get(i).getOriginalPath();
                                // The reply goes to getImageUrlSuccess, which files it under the
                                // current flag.
                                mPresenter.getImageUrl(BaseUrl.IMAGE_URL, file, "icon", GetParamUtil.getSendImgParam());
                            } else {
                                toastNotifyShort(String.format(getResources().getString(R.string.toast_image_size),
                                        String.valueOf(3)));
                            }
                        }
                    }
                });
    }

    /**
     * Starts empty and is set before every upload request, so each reply has a path to load.
     */
    private String selectUrl = "";

    @OnClick({R.id.ll_top_left, R.id.btn_real_name,
            R.id.iv_id_zm, R.id.iv_id_fm, R.id.iv_id_paper, R.id.ivvvv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            // ivvvv behaves like iv_id_zm: both target slot 1.
            case R.id.ivvvv:
                flag = 1;
                getPicture();
                break;
            case R.id.btn_real_name:
                // Only status 0 submits; for 1 or 2 the tap does nothing.
                if (status == 0) {
                    String idNumber = etIdNum.getText().toString();
                    if (TextUtils.isEmpty(idNumber)) {
                        toastNotifyShort("请输入身份证号码");
                        return;
                    }
                    String realName = etRealName.getText().toString();
                    if (TextUtils.isEmpty(realName)) {
                        toastNotifyShort("请输入真实名字");
                        return;
                    }
                    // Both text fields must be filled and an image must be in paperUrl; zmUrl and
                    // fmUrl are not checked.
                    if (TextUtils.isEmpty(paperUrl)) {
                        toastNotifyShort("请上传图片");
                        return;
                    }
                    mPresenter.realName(BaseUrl.REAL_NAME_URL,
                            GetParamUtil.realName(idNumber, realName, paperUrl));
                }
                break;
            case R.id.iv_id_zm:
                flag = 1;
                getPicture();
                break;
            case R.id.iv_id_fm:
                flag = 2;
                getPicture();
                break;
            case R.id.iv_id_paper:
                flag = 3;
                getPicture();
                break;

            default:
                break;
        }
    }


    /**
     * 将任意一个资源文件转换为 Uri 解析字符串
     */
    private String imageTranslateUri(final int drawId) {
        Resources resources = getResources();
        return Uri.parse("android.resource://"
                + resources.getResourcePackageName(drawId) + "/"
                + resources.getResourceTypeName(drawId) + "/"
                + resources.getResourceEntryName(drawId))
                .toString();
    }
}
