package ads;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.App;

import java.util.HashMap;
import java.util.Map;

/** What the config server sent: the ad switches and, per app store, the version under review there. */
public class AppConfig {
    /** This build's version, as the server names it for a store that is reviewing it. */
    private static final String VERSION = "1.2";
    private static final String CODE_ID = "splash_code_id";

    public static String umengAppKey = "umeng_app_key";
    public static boolean adClosed;
    public static int adMode;
    public static boolean splashEnabled = true;
    public static boolean switch2Open;
    public static boolean switch3Open;
    public static boolean switch4Open;
    public static boolean switch5Open;

    private static String appName;
    private static final Map<String, String> storeVersions = new HashMap<>();

    /** The key of this app's ad config: the app name the server sent, "1" before it has. */
    public static String getConfigKey() {
        return appName == null || appName.isEmpty() ? "1" : appName;
    }

    /** The splash ad's slot id. */
    public static String getCodeId() {
        return CODE_ID;
    }

    /** True while this version is under review on this build's channel: the filing number is hidden. */
    public static boolean isBeianHidden() {
        return VERSION.equalsIgnoreCase(storeVersions.get(App.getInstance().getString(R.string.channel)));
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuawei(String version) {
        storeVersions.put("huawei", version);
    }

    public static void setVivo(String version) {
        storeVersions.put("vivo", version);
    }

    public static void setXiaomi(String version) {
        storeVersions.put("xiaomi", version);
    }

    public static void setOppo(String version) {
        storeVersions.put("oppo", version);
    }

    public static void setThree(String version) {
        storeVersions.put("three", version);
    }
}
