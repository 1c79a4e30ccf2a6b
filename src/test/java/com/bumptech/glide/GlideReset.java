package com.bumptech.glide;

/** Lets tests drop Glide 3's static singleton between tests. */
public class GlideReset {
    public static void tearDown() {
        Glide.tearDown();
    }
}
