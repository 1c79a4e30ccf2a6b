package com.calranex.cast.utils;

/**
 * Callback for screens whose content can be refreshed
 */
public interface Refreshable {
    /**
     * Called when the screen should reload its content. It takes no arguments and returns nothing.
     */
    void onRefresh();
}
