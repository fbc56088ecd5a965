/*
 * Converts between epoch seconds and local-time strings; each method builds its own
 * SimpleDateFormat in the default time zone and multiplies or divides by 1000 where it meets
 * milliseconds.
 */
package com.example.guagua.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//时间工具，时间一律以秒为单位
public class DateUtil {

    public static long getCurrentDate() {
        return System.currentTimeMillis() / 1000;
    }

    //"yyyy-MM-dd HH:mm:ss" 转为秒
    public static long getStringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that fails to parse prints its stack trace and returns 0, the epoch second;
        // only ParseException is caught.
        return 0;
    }

    //秒转为 "HH:mm"
    public static String getDateToHourMinString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time * 1000));
    }

    //秒转为 "yyyy-MM-dd"
    public static String getDateToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time * 1000));
    }
}
