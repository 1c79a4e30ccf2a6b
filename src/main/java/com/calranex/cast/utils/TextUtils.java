package com.calranex.cast.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * A class name "TextUtils" use to work on texts like to convert date into other formate
 */
public class TextUtils {

    /**
     * Formats a Unix time in seconds as India time. For example, "0" gives "5:30 AM, 01 Jan 1970".
     * Null or non-numeric input throws NumberFormatException.
     */
    public static String convertIntoDate(String time) {
        long unixTime = Long.parseLong(time);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Kolkata");
        // Multiplies by 1000 because Date expects milliseconds.
        Date date = new Date(unixTime * 1000L);
        // The pattern uses the default locale, so AM/PM and month names follow the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a, dd MMM yyyy");
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

}
