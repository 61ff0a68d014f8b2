/*
 * Plain stand-in for Umeng's analytics set-up (com.umeng.umsdk:common fails bytecode verification
 * under Robolectric, so it is not used here): it accepts the set-up and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
