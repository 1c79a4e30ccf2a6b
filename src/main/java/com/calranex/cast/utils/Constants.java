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
    public static int filterDistrictId;
    public static int filterBlockId;
    public static SeedAvailabilityModel seedData;
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String TOKEN= "M3RpbWV4U2VlZENhc3Q=";
    /**
     * Address of the JSON server every request goes to; tests and the start point it elsewhere.
     */
    public static String BASE_URL = "http://203.0.113.10";
    /**
     * User types as the server stores them in user_type.
     */
    public static final int USER_TYPE_DEALER = 1;
    public static final int USER_TYPE_FARMER = 2;

    public enum REQUESTS {
        GET,
        POST,
        PUT
    }

}
