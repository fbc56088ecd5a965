package com.zenvenor.mediapick.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IntDef with SOURCE retention is checked only by lint at build time. Nothing checks the value at
 * run time.
 */
public class MediaPickConstants {

    /**
     * 媒体类型: 1 图片, 2 视频; 3 is MediaPickConfig's starting value, before a caller sets one.
     */
    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }
}
