package com.calranex.cast.utils;

import com.calranex.cast.models.SeedAvailabilityModel;

/**
 * A class name "Constants" stores constant variables which can accessible across all the classes
 * And also store some enums
 */

public class Constants {

    /**
     * Mutable statics shared across the app. They are not constants despite the class name, and
     * they default to 0 and null.
     */
    public static int distictt;
    public static int blockk;
    public static SeedAvailabilityModel seedData;
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String TOKEN= "M3RpbWV4U2VlZENhc3Q=";

    public enum REQUESTS {
        GET,
        POST,
        PUT
    }

}
