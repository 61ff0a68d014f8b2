package app.util;

import app.random.RandomSource;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

/** Random values for the screens, drawn through RandomSource. */
public class RandomUtil {
    private static final int[] IMAGES = {
            R.mipmap.qd_01, R.mipmap.qd_02, R.mipmap.qd_03, R.mipmap.qd_04, R.mipmap.qd_10, R.mipmap.qd_11,
            R.mipmap.qd_12, R.mipmap.qd_13, R.mipmap.qd_20, R.mipmap.qd_21, R.mipmap.qd_22, R.mipmap.qd_23,
            R.mipmap.qd_30, R.mipmap.qd_31, R.mipmap.qd_32, R.mipmap.qd_33
    };

    /** A number in [min, max). */
    public static int randomInt(int min, int max) {
        return RandomSource.DefaultRandom.nextInt(min, max);
    }

    /** One of the pictures the app ships. */
    public static int randomImage() {
        return IMAGES[randomInt(0, IMAGES.length)];
    }

    /** A filing number for the footer of the start screens. */
    public static String getBeianNumber() {
        return "ICP备" + randomInt(10000000, 100000000) + "号-" + randomInt(1, 10) + "A";
    }
}
