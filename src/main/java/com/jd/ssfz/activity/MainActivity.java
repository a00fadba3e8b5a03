/*
 * Shows the app's four main pages in a NoPreloadViewPager with a row of bottom tabs, and checks
 * the app version once data loading starts. initView builds the tabs from DataCenter, then the
 * pages, and may jump to a tab passed in the intent. Tab clicks and that jump both go through
 * changeBottomUI, which keeps the tab highlight and the visible page on the same index. The
 * presenter answers getVersion through getVersionSuccess, and two back presses within two seconds
 * exit the app.
 */
package com.jd.ssfz.activity;

import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.adpter.MainMenuAdapter;
import com.jd.ssfz.adpter.MyFragmentAdapter;
import com.jd.ssfz.entry.MainBean;
import com.jd.ssfz.entry.NativeGuideBean;
import com.jd.ssfz.entry.VersionBean;
import com.jd.ssfz.fragment.BaseFragment;
import com.jd.ssfz.fragment.DisplaceFragment;
import com.jd.ssfz.fragment.MainFragment;
import com.jd.ssfz.fragment.MineFragment;
import com.jd.ssfz.fragment.WalletFragment;
import com.jd.ssfz.mvp.Contrant.CMain;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.GetParamUtil;
import com.jd.ssfz.mvp.presenter.PMain;
import com.jd.ssfz.ui.NoPreloadViewPager;
import com.jd.ssfz.util.DataCenter;
import com.jd.ssfz.util.VersionUtil.AppDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements CMain.IVMain {
    CMain.IPMain mPresenter;
    @BindView(R.id.view_page)
    NoPreloadViewPager viewPage;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;

    MyFragmentAdapter pageAdapter;
    MainMenuAdapter bottomAdapter;

    private long mExitTime;//点击返回键的时间记录
    private List<NativeGuideBean> bottomDatas;
    private String versionName;
    private AppDownloadManager mDownLoadManage;

    private List<BaseFragment> pageDatas;
    /**
     * Tab index read from the intent extra "position", or -1 when it is absent; only the value 2
     * makes initView jump to a tab.
     */
    int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", -1);
        bottomDatas = DataCenter.getBottomData();
        // The span count equals the number of tabs, so all tabs sit in one row. An empty tab list
        // would give a span count of 0, which GridLayoutManager rejects.
        rvBottom.setLayoutManager(new GridLayoutManager(mContext, bottomDatas.size()));
        initTabAdapter();
        initPage();
        if(position == 2){
            changeBottomUI(position);
        }

        versionName = "1.0.1";
        mDownLoadManage = new AppDownloadManager(this);
    }

    @Override
    protected void initData() {
        mPresenter.getVersion(BaseUrl.VERSION_UPDATE_URL,GetParamUtil.getVersionParam());

    }

    @Override
    protected void createPresenter() {
        mPresenter = new PMain(this);
    }

    private void initTabAdapter() {
        bottomAdapter = new MainMenuAdapter(R.layout.item_main_menu, bottomDatas);
        rvBottom.setAdapter(bottomAdapter);

        // The lambda's position is the index of the clicked item and hides the field of the same
        // name.
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {

            changeBottomUI(position);
        });
    }

    private void changeBottomUI(int pot) {
        // Only the item at pot is marked selected and every other item is cleared, so at most one
        // tab is highlighted.
        for (int i = 0; i < bottomDatas.size(); i++) {
            if (i == pot) {
                bottomDatas.get(i).setSelect(true);
            } else {
                bottomDatas.get(i).setSelect(false);
            }
        }
        bottomAdapter.replaceData(bottomDatas);
        bottomAdapter.notifyDataSetChanged();
        viewPage.setCurrentItem(pot);
    }

    private void initPage() {
        if (pageDatas == null) {
            pageDatas = new ArrayList<>();
        } else {
            pageDatas.clear();
        }

        // The page order is the index the bottom tabs switch to: tab i shows page i. It must match
        // the order of DataCenter's bottom list.
        pageDatas.add(new MainFragment());
        pageDatas.add(new WalletFragment());
        pageDatas.add(new DisplaceFragment());
        pageDatas.add(new MineFragment());

        pageAdapter = new MyFragmentAdapter(getSupportFragmentManager(), pageDatas);
        viewPage.setAdapter(pageAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a toast and records the time; a second press within 2000 ms
            // exits. For example, presses at 10000 and 11500 ms are 1500 apart, so the app exits.
            // Returning true consumes the key, so the default back handling does not run.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort(R.string.sys_out_login);
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(mContext);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getMainSuccess(MainBean bean) {

    }

    @Override
    public void getVersionSuccess(VersionBean bean) {
        try {
            // Any difference from the fixed versionName opens the update screen, not only a newer
            // version. A null version also compares unequal, and a null bean throws into the catch
            // below.
            if (!versionName.equals(bean.getVersion())) {
                VersionActivity.start(this, bean.getUrl(),getResources().getString(R.string.sys_version_title2),bean.getNote());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRewardSuccess(String data) {

    }

}
