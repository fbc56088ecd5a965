package com.zenvenor.mediapick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvenor.mediapick.entity.MediaEntity;
import com.zenvenor.mediapick.entity.MediaPickConfig;
import com.zenvenor.mediapick.entity.MediaPickConstants;

import java.io.File;
import java.util.List;

/**
 * 媒体选择入口: MediaPicker.create(activity).setMaxPickNum(n).setOrderBySize(b).setMediaType(t)
 * .forResult(requestCode); the setters write the shared MediaPickConfig that MediaPickActivity reads.
 */
public class MediaPicker {
    static final String EXTRA_RESULT = "media_results";

    private Activity activity;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker create(Activity activity) {
        return new MediaPicker(activity);
    }

    public MediaPicker setMaxPickNum(int maxPickNum) {
        // Each setter writes the shared MediaPickConfig. A value not set in this chain keeps
        // whatever an earlier call left there.
        MediaPickConfig.getInstance().maxPickNum = maxPickNum;
        return this;
    }

    public MediaPicker setOrderBySize(boolean orderBySize) {
        MediaPickConfig.getInstance().orderbysize = orderBySize;
        return this;
    }

    public MediaPicker setMediaType(@MediaPickConstants.MediaType int mediaType) {
        MediaPickConfig.getInstance().mediaType = mediaType;
        return this;
    }

    public void forResult(int requestCode) {
        // The result comes back to activity's onActivityResult under requestCode. Read it with
        // obtainMediaResults.
        activity.startActivityForResult(new Intent(activity, MediaPickActivity.class), requestCode);
    }

    /**
     * The picked entities in pick order, from the Intent MediaPickActivity returned with RESULT_OK.
     */
    public static List<MediaEntity> obtainMediaResults(Intent data) {
        // Returns null when the intent has no such extra.
        return data.getParcelableArrayListExtra(EXTRA_RESULT);
    }

    /**
     * Deletes the picker's cache folder (getCacheDir()/mediapick). The picker itself writes nothing
     * there: thumbnails are loaded by Glide straight from the files, into Glide's own cache.
     */
    public static void clearCache(Context context) {
        delete(new File(context.getCacheDir(), "mediapick"));
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion. Children
        // are deleted first, because a folder must be empty to delete.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }
}
