package util;

import app.util.RandomUtil;

/** Pictures for the start screens. */
public class ResourceUtil {
    /** The slide captcha's picture: one of those the app ships. */
    public static int getBackgroundRes() {
        return RandomUtil.randomImage();
    }
}
