// Stand-in for com.hw.videoprocessor.VideoProcessor (not served by any registry; the device's video
// codec is not rebuilt), written from this app's caller (VideoFragment): process() copies the input
// file to the output path as it is, without re-encoding (bitrate and frame rate are taken and not
// applied), and reports progress in steps up to exactly 1.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class MediaSource {
        public String inputPath;

        public MediaSource(String inputPath) {
            this.inputPath = inputPath;
        }
    }

    public static class Processor {
        private String input;
        private String output;
        private VideoProgressListener listener;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor frameRate(int frameRate) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            File in = new File(input);
            File out = new File(output);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            long total = in.length();
            long done = 0;
            int reported = 0;
            InputStream is = new FileInputStream(in);
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = is.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                    done += n;
                    // whole percent steps below 100; 1 itself is reported once, after the copy is closed
                    int percent = (int) (done * 100 / total);
                    if (listener != null && percent > reported && percent < 100) {
                        reported = percent;
                        listener.onProgress(percent / 100f);
                    }
                }
            } finally {
                is.close();
                os.close();
            }
            if (listener != null) {
                listener.onProgress(1.0f);
            }
        }
    }
}
