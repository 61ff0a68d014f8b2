package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreria.zdzq.App;

/** The app's one way to the ad SDK. While ads are closed, whatever waits on an ad runs at once. */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private ViewGroup bannerContainer;

    public static AdManager getInstance() {
        return instance;
    }

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** Shows an ad over the screen, then runs next when it closes or fails. */
    public void showAd(Activity activity, Runnable next) {
        load(activity, activity.findViewById(android.R.id.content), next);
    }

    public void showBanner(Activity activity, ViewGroup container) {
        bannerContainer = container;
        load(activity, container, null);
    }

    public void release() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
    }

    private void load(Activity activity, ViewGroup container, Runnable next) {
        if (AppConfig.adClosed || getAdManager() == null) {
            if (next != null) {
                next.run();
            }
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getCodeId()).build();
        getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (next != null) {
                    next.run();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        container.removeViewAt(container.getChildCount() - 1);
                        if (next != null) {
                            next.run();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                    }
                });
                ad.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                onSplashLoadFail(error);
            }
        }, 3500);
    }
}
