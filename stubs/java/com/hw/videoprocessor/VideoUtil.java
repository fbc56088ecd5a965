// Stand-in for com.hw.videoprocessor.VideoUtil (not served by any registry), written from this app's
// caller (VideoFragment): getFrameRate reads the file's capture frame rate from
// MediaMetadataRetriever (METADATA_KEY_CAPTURE_FRAMERATE) when the file has one, else a plain 30.
package com.hw.videoprocessor;

import android.media.MediaMetadataRetriever;

public class VideoUtil {
    private static final int DEFAULT_FRAME_RATE = 30;

    public static int getFrameRate(VideoProcessor.MediaSource source) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.inputPath);
            String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            if (rate == null) {
                return DEFAULT_FRAME_RATE;
            }
            return Math.round(Float.parseFloat(rate));
        } finally {
            retriever.release();
        }
    }
}
