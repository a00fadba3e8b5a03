/*
 * Lets the user pick images with the system picker and hands back local copies. sustomPhotoMult
 * adds a headless PickFragment, and its onCreate launches an ACTION_GET_CONTENT intent through an
 * activity-result launcher. onPicked collects the chosen URIs, copies each one into the cache
 * directory, removes the fragment and passes the copies to the callback. The picker's result goes
 * to the fragment, so max and the callback are stored in its fields.
 */
package com.jd.ssfz.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * 从系统相册选图：选中的图片复制到缓存目录，以 MediaBean（本地路径）回调
 */
public class TakePhotoUtil {
    private static final TakePhotoUtil instance = new TakePhotoUtil();

    public interface PhotoCallBack {
        void photoCallBack(List<MediaBean> list);
    }

    public static TakePhotoUtil getInstance() {
        return instance;
    }

    /**
     * Opens the system picker for up to max images from a headless fragment added to the
     * activity context; the callback runs only when something was picked.
     */
    public void sustomPhotoMult(Context context, int max, PhotoCallBack callBack) {
        PickFragment fragment = new PickFragment();
        fragment.max = max;
        fragment.callBack = callBack;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "TakePhotoUtil").commitNow();
    }

    public static class PickFragment extends Fragment {
        int max;
        PhotoCallBack callBack;
        /**
         * A field initializer registers the launcher before the fragment is created, which
         * registerForActivityResult requires; the launcher sends the result to onPicked.
         */
        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPicked);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // When max is 1 or less, the picker stays in single mode, and the result comes back in
            // getData instead of ClipData.
            if (max > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            launcher.launch(intent);
        }

        private void onPicked(ActivityResult result) {
            List<Uri> uris = new ArrayList<>();
            Intent data = result.getData();
            // A cancelled pick or a missing result leaves the URI list empty, so no files are
            // copied and no callback is made.
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Several picks arrive as ClipData, and items past max are dropped: with max 3
                    // and 5 chosen, the first 3 are kept.
                    for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            List<MediaBean> list = new ArrayList<>();
            for (Uri uri : uris) {
                try {
                    // Using list.size() as the index numbers successful copies 0, 1, 2 in order,
                    // so names within one batch don't collide.
                    list.add(copyToCache(uri, list.size()));
                } catch (IOException e) {
                    // A URI that cannot be read is logged and skipped, and the other images are
                    // still returned.
                    LogUtils.e("图片读取失败：" + uri + " " + e);
                }
            }
            // The fragment removes itself after every result, picked or not;
            // commitAllowingStateLoss lets this happen even after the activity's state is saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!list.isEmpty()) {
                callBack.photoCallBack(list);
            }
        }

        private MediaBean copyToCache(Uri uri, int index) throws IOException {
            ContentResolver resolver = requireContext().getContentResolver();
            String type = resolver.getType(uri);
            // Uses the MIME subtype as the extension, so image/png gives png; an unknown or
            // non-image type gives jpg.
            String ext = type != null && type.startsWith("image/") ? type.substring(6) : "jpg";
            File file = new File(requireContext().getCacheDir(),
                    "pick_" + System.currentTimeMillis() + "_" + index + "." + ext);
            try (InputStream in = resolver.openInputStream(uri)) {
                // REPLACE_EXISTING overwrites a file of the same name instead of throwing.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            MediaBean bean = new MediaBean();
            // Only the original path is set on the bean, and it points at the cached copy, not at
            // the picked URI.
            bean.setOriginalPath(file.getAbsolutePath());
            return bean;
        }
    }
}
