package com.zenvenor.mediapick.utils;

import java.text.DecimalFormat;

public class MediaUtils {

    /**
     * 文件大小转成文字, e.g. "12B", "300KB", "1.5MB" (steps of 1024, at most one decimal).
     * withSpace puts a space between the number and the unit.
     */
    public static String formatFileSize(long size, boolean withSpace) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Stops at TB, so very large sizes stay in TB. For example, 1536 becomes 1.5, printed as
        // "1.5KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // "#.#" keeps at most one decimal and drops a trailing zero, so 1024 gives "1KB". The
        // decimal separator follows the default locale.
        return new DecimalFormat("#.#").format(value) + (withSpace ? " " : "") + units[unit];
    }
}
