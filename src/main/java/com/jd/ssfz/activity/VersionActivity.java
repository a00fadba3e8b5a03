/*
 * Shows an app-update prompt whose description comes from intent extras that start puts under the
 * SpMsg keys. onCreate binds the views and caches the URL, title and content in fields so the
 * click handler can use them later. Tapping Sure passes an .apk link to AppDownloadManager and
 * opens any other URL through an ACTION_VIEW intent. The Back key is consumed: the first press
 * shows a toast, and a second press within two seconds finishes the screen and exits the app.
 */
package com.jd.ssfz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.VersionUtil.AppDownloadManager;

public class VersionActivity extends Activity {

    @BindView(R.id.tvVersionDes)
    TextView tvVersionDes;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.dialogCutOfRule)
    View dialogCutOfRule;
    @BindView(R.id.tvCancle)
    TextView tvCancle;
    private String apkUrl;
    private String title;
    private String content;
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sys_pop_version_update);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout and tvVersionDes is used just below.
        ButterKnife.bind(this);
        apkUrl = getIntent().getStringExtra(SpMsg.URL);
        title = getIntent().getStringExtra(SpMsg.TITLE);
        content = getIntent().getStringExtra(SpMsg.CONTENT);
        tvVersionDes.setText(content);
    }

    /**
     * The URL, title and content go under the same SpMsg keys that onCreate reads back, so a
     * screen opened any other way gets null extras.
     */
    public static void start(Context context, String url, String title, String content) {
        Intent intent = new Intent(context, VersionActivity.class);
        intent.putExtra(SpMsg.URL, url);
        intent.putExtra(SpMsg.TITLE, title);
        intent.putExtra(SpMsg.CONTENT, content);
        context.startActivity(intent);
    }

    @OnClick({R.id.tvSure, R.id.tvCancle})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                if (apkUrl.contains(".apk"))
                    AppDownloadManager.downloadApk(apkUrl, title, content);
                else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(apkUrl));
                    startActivity(intent);
                }
                break;
            // Cancel is wired through the same handler but takes no action here.
            case R.id.tvCancle:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always exceeds 2000 ms and shows the
            // toast. For example, a second press 1500 ms later takes the else branch.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, R.string.sys_out_login, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                AppManager.getAppManager().AppExit(this);
            }
            // Returning true consumes Back, so the default behaviour of closing the activity never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
