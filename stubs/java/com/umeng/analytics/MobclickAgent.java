/*
 * Plain stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common fails bytecode verification under
 * Robolectric, so it is not used here): it accepts the settings and sends nothing.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
