/*
 * Queues an APK download with the system DownloadManager using the application context. The
 * notification shows while the download runs and stays after it completes. The file goes in the
 * public Downloads folder, named after the last path segment of the URL.
 */
package com.jd.ssfz.util.VersionUtil;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.jd.ssfz.app.MvpApplication;

/**
 * 新版本安装包下载（系统 DownloadManager，存入公共 Download 目录）
 */
public class AppDownloadManager {

    /**
     * The download needs only the application context, so the activity is not kept.
     */
    public AppDownloadManager(Activity activity) {
    }

    public static void downloadApk(String apkUrl, String title, String description) {
        Uri uri = Uri.parse(apkUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // A URL ending in /app.apk saves as Download/app.apk; the file name comes only from the
        // URL, not from the title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        Context context = MvpApplication.getContext();
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
