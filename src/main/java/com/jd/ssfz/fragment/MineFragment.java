/*
 * Shows the user's profile screen: header texts, three summary counters and a menu list, all
 * filled from one request that initData sends through the PMine presenter. getMineSuccess writes
 * the texts, keeps each block's link in a string field and swaps in the response's menu list. The
 * click handlers later open those links in WebActivity, or start native screens for four menu
 * positions. The menu list is shared by the adapter, the item listener and the ten numbered
 * shortcuts, so its indexes must agree across all three. getPicture uploads a chosen image, and
 * showLoginOutPop asks for confirmation before calling staLoginActivity.
 */
package com.jd.ssfz.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.ssfz.R;
import com.jd.ssfz.activity.IncomeActivity;
import com.jd.ssfz.activity.MyTeamActivity;
import com.jd.ssfz.activity.RealNameActivity;
import com.jd.ssfz.activity.ShareActivity;
import com.jd.ssfz.activity.WebActivity;
import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.adpter.MineAdapter;
import com.jd.ssfz.entry.ImageBean;
import com.jd.ssfz.entry.MineBean;
import com.jd.ssfz.mvp.Contrant.CMine;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMine;
import com.jd.ssfz.util.FileSizeUtil;
import com.jd.ssfz.util.LogUtils;
import com.jd.ssfz.util.PopWindowUtil;
import com.jd.ssfz.util.TakePhotoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements CMine.IVMine {
    @BindView(R.id.rv_me)
    RecyclerView rvMe;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_thc)
    TextView tvMineThc;
    @BindView(R.id.tv_mine_pcc)
    TextView tvMinePcc;
    @BindView(R.id.tv_mine_car)
    TextView tvMineCar;
    @BindView(R.id.srl_mine)
    SmartRefreshLayout srlMine;
    /**
     * Created in createPresenter and used by initData and getPicture; results come back through
     * the IVMine methods this class implements.
     */
    CMine.IPMine mPresenter;
    MineAdapter mineAdapter;
    /**
     * Starts empty, so the shortcut guards in onViewClicked see size 0 before the first load.
     * getMineSuccess replaces this reference with the response's list rather than filling it.
     */
    List<MineBean.ListBean> mineList = new ArrayList<>();

     /**
      * Link targets that the success callbacks fill and onViewClicked opens; until a response
      * arrives they are empty strings. iconUrl is set from an image upload result.
      */
     String iconUrl="";
     String infoUrl="";
     String guideUrl="";
     String thcUrl="";
     String pccUrl="";
     String carUrl="";

    @Override
    protected void createPresenter() {
        mPresenter=new PMine(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Builds a fresh adapter over the current mineList before the request, so the response can
        // reach it through setNewData. Every refresh runs this again and replaces the adapter.
        setMineAdapter();
        mPresenter.getMine(BaseUrl.MINE_URL, GetParamUtil.getMine());
        // The listener re-enters initData, which sets this listener again and sends a new request.
        // finishRefresh(2000) closes the pull indicator after 2000 ms, whether or not the response
        // has arrived.
        srlMine.setOnRefreshListener(refreshlayout -> {
            srlMine.finishRefresh(2000);
            initData();
        });
    }

    public void setMineAdapter() {
        mineAdapter = new MineAdapter(R.layout.item_mine, mineList);
        rvMe.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMe.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 1, 3, 4 and 7 open fixed native screens. Any other position opens that
                // entry's own URL; for example, position 2 opens mineList.get(2).getUrl() in
                // WebActivity.
                if(position==1){
                    startActivity(RealNameActivity.class);
                }else if(position==3){
                    startActivity(MyTeamActivity.class);
                }else if(position==4){
                    startActivity(IncomeActivity.class);
                }else if(position==7){
                    startActivity(ShareActivity.class);
                }else{
                WebActivity.start(getContext(),mineList.get(position).getUrl());
                }
            }
        });
    }

    @Override
    public void getImageUrlSuccess(ImageBean imageBean) {
        iconUrl=imageBean.getUrl();
    }

    /**
     * Fills the name, adds a fixed label before the phone number, and copies the link and count of
     * the thc, pcc and cardnum blocks. It also stores the ary1 and ary2 links for the info row and
     * the guide image.
     */
    @Override
    public void getMineSuccess(MineBean mineBean) {
        tvMineName.setText(mineBean.getUsername());
        tvMinePhone.setText("手机号码："+mineBean.getPhone());

        thcUrl=mineBean.getThc().getUrl();
        pccUrl=mineBean.getPcc().getUrl();
        carUrl=mineBean.getCardnum().getUrl();
        tvMineThc.setText(mineBean.getThc().getNum());
        tvMinePcc.setText(mineBean.getPcc().getNum());
        tvMineCar.setText(mineBean.getCardnum().getNum());
        infoUrl=mineBean.getAry1().getUrl();
        guideUrl=mineBean.getAry2().getUrl();
        // Reassigning the field as well as the adapter data keeps mineList.get(position) in the
        // item listener and the shortcut indexes aligned with the rows on screen.
        mineList=mineBean.getList();
        mineAdapter.setNewData(mineList);
    }

    @Override
    public void modifyIconSuccess(String reStr) {
        toastNotifyShort(reStr);
    }

    @Override
    public void modifyNickSuccess(String reStr) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 获取相册图片
     */
    public void getPicture() {
        // Passes 1 and a callback to the photo helper. For each returned file, the callback
        // measures its size with 3 as the second argument and uploads the file only when that
        // value is at most 3. Otherwise it shows a toast with 3 formatted into the size message.
        TakePhotoUtil.getInstance().sustomPhotoMult(mContext, 1, result -> {
            for (int i = 0; i < result.size(); i++) {
                double imageSize = FileSizeUtil.getFileOrFilesSize(result.get(i).getOriginalPath(), 3);
                LogUtils.e("图片大小==>" + imageSize);
                if (imageSize <= 3) {
                    File file = new File(result.get(i).getOriginalPath());
                    // The file is sent under the name "file"; the resulting URL arrives in
                    // getImageUrlSuccess.
                    mPresenter.getImageUrl(BaseUrl.IMAGE_URL,file,"file",GetParamUtil.getSendImgParam());
                } else {
                    toastNotifyShort(String.format(getResources().getString(R.string.toast_image_size), String.valueOf(3)));
                }
            }
        });
    }

    /**
     * Builds a centred popup from pop_tips. The close icon only dismisses it; the confirm button
     * calls staLoginActivity and then dismisses it. The window is kept in mPopupWindow so both
     * handlers can reach it.
     */
    private void showLoginOutPop() {
        View popView = View.inflate(mContext, R.layout.pop_tips, null);
        TextView tvTipsContent = popView.findViewById(R.id.tv_tips_content);
        ImageView ivCancel = popView.findViewById(R.id.iv_cancle);
        TextView btnTipsEnsure = popView.findViewById(R.id.btn_tips_ensure);
        tvTipsContent.setText(R.string.login_out_tip);
        ivCancel.setOnClickListener(v -> mPopupWindow.dismiss());
        btnTipsEnsure.setOnClickListener(v -> {
            AppManager.getAppManager().staLoginActivity();
            mPopupWindow.dismiss();

        });
        mPopupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, popView, ViewGroup.LayoutParams.MATCH_PARENT)
                .showLocation(mContext, popView, Gravity.CENTER, 0,
                        0, 0);
    }


    /**
     * The binding class wires every id in this list to this one method. A new clickable view
     * therefore needs an entry here and a case in the switch below.
     */
    @OnClick({R.id.ll_mine_info, R.id.ll_mine_thc, R.id.ll_mine_pcc, R.id.ll_mine_car, R.id.iv_mine_newGuide, R.id.btn_login_out,
    R.id.tv_mint_one,R.id.tv_mint_two,R.id.tv_mint_three,R.id.tv_mint_four,R.id.tv_mint_five,
    R.id.tv_mint_six,R.id.tv_mint_seven,R.id.tv_mint_eight,R.id.tv_mint_nine,R.id.tv_mint_ten})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_info:
                WebActivity.start(getContext(),infoUrl);
                break;
            case R.id.ll_mine_thc:
                WebActivity.start(getContext(),thcUrl);
                break;
            case R.id.ll_mine_pcc:
                WebActivity.start(getContext(),pccUrl);
                break;
            case R.id.ll_mine_car:
                WebActivity.start(getContext(),carUrl);
                break;
            case R.id.iv_mine_newGuide:
                WebActivity.start(getContext(),guideUrl);
                break;
            case R.id.btn_login_out:
                // This button calls staLoginActivity at once, without the confirmation popup.
                AppManager.getAppManager().staLoginActivity();
                break;
            // tv_mint_one to tv_mint_ten map to list indexes 0 to 9. A shortcut whose entry the list
            // lacks does nothing; before data loads the list is empty.
            case R.id.tv_mint_one:
                if (mineList.size() > 0) WebActivity.start(getContext(),mineList.get(0).getUrl());
                break;
            case R.id.tv_mint_two:
                if (mineList.size() > 1) WebActivity.start(getContext(),mineList.get(1).getUrl());
                break;
            case R.id.tv_mint_three:
                if (mineList.size() > 2) WebActivity.start(getContext(),mineList.get(2).getUrl());
                break;
            case R.id.tv_mint_four:
                if (mineList.size() > 3) WebActivity.start(getContext(),mineList.get(3).getUrl());
                break;
            case R.id.tv_mint_five:
                if (mineList.size() > 4) WebActivity.start(getContext(),mineList.get(4).getUrl());
                break;
            case R.id.tv_mint_six:
                if (mineList.size() > 5) WebActivity.start(getContext(),mineList.get(5).getUrl());
                break;
            case R.id.tv_mint_seven:
                if (mineList.size() > 6) WebActivity.start(getContext(),mineList.get(6).getUrl());
                break;
            case R.id.tv_mint_eight:
                if (mineList.size() > 7) WebActivity.start(getContext(),mineList.get(7).getUrl());
                break;
            case R.id.tv_mint_nine:
                if (mineList.size() > 8) WebActivity.start(getContext(),mineList.get(8).getUrl());
                break;
            case R.id.tv_mint_ten:
                if (mineList.size() > 9) WebActivity.start(getContext(),mineList.get(9).getUrl());
                break;
        }
    }
}
