// Stand-in for com.hw.videoprocessor.util.VideoProgressListener (not served by any registry), written
// from this app's caller (VideoFragment): told the work done so far, 0..1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
