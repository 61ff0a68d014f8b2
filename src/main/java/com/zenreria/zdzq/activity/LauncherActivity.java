/*
 * Runs the startup sequence. It initialises analytics, resets the in-memory ad timestamps, fetches
 * remote configuration into the static AppConfig flags, then fetches a list of on/off switches,
 * and finally initialises the ad SDK and either shows a full-screen splash ad or goes straight to
 * MainActivity. Each network step moves to the next on success and retries itself on error against
 * one shared retryCount. The branches that end the flow call goToMain, which starts the main
 * screen and finishes this one.
 */
package com.zenreria.zdzq.activity;

import util.ConsentHelper;
import app.util.PrefsStore;
import app.util.RandomUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import http.HttpRequest;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityLauncherBinding;
import com.zenreria.zdzq.entity.AdConfigModel;
import com.zenreria.zdzq.entity.CancelModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import java.util.List;
import java.util.Map;

import observer.ApiObserver;

import ads.AdManager;
import ads.AppConfig;
import ads.ScreenUtils;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding> {

   @BindView(R.id.beian_numb)
   TextView beian_numb;

   @BindView(R.id.splash_container)
   FrameLayout mSplashContainer;

   /**
    * Shared retry budget for all three network calls. Starting at 1, a failing request retries
    * while the count is at most 2: first failure sets 2 and retries, second sets 3 and retries,
    * third moves on. The counter is never reset, so a later request that fails after the budget is
    * spent moves on at once.
    */
   private int retryCount = 1;

   private long lastAdTime = 0;


   /**
    * The helper runs without its own dialog and cannot be cancelled. The result is handled on the
    * UI thread because both branches start an activity or touch views. If everything is granted,
    * ads are switched off and the main screen opens; otherwise the splash ad path runs.
    */
   private void checkPermissions()
   {
      ConsentHelper consent = ConsentHelper.with(this).setShowDialog(false);
      consent.setCancelable(false);
      consent.request(new ConsentHelper.ConsentCallback() {
         @Override
         public void onResult(boolean allGranted) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  if (allGranted) {
                     AppConfig.adClosed=true;
                     goToMain();
                  } else {
                     loadSplashAd();
                  }
                  Log.i("8989","run: "+ConsentHelper.getState());
               }
            });
         }
      });
   }

   /**
    * Clearing the splash container before finishing drops any ad view still attached to it; the
    * null check covers a call after unbind has nulled the field.
    */
   private void goToMain() {
      Intent intent = new Intent(this, MainActivity.class);
      startActivity(intent);
      if (mSplashContainer != null) {
         mSplashContainer.removeAllViews();
      }
      finish();
   }

   private void fetchAdConfig()
   {
      // Posts the configured key and applies the response to AppConfig. A non-200 code, or a
      // response with no obj map, only sets adClosed from closeAd. With a map, adClosed can only
      // be switched on here, and adMode starts from the vacation value.
      HttpRequest.post("api/queryConfigByKey").addParam("key", AppConfig.getConfigKey()).asClass(AdConfigModel.class)
              .as(RxLife.as(this))
              .subscribe(new ApiObserver<AdConfigModel>() {
                 @Override
                 public void onSuccess(AdConfigModel result) {
                    if (result.getCode()!=200) {
                       AppConfig.adClosed=(result.getCloseAd()==1);
                    } else {
                       Map<String,String> configMap=result.getObj();
                       if (configMap!=null) {
                          // Status "0" together with this channel's entry equal to the literal
                          // "1.2" (case-insensitively) closes ads.
                          if ("0".equals(configMap.get("status")) && "1.2".equalsIgnoreCase(configMap.get(getString(R.string.channel)))) { AppConfig.adClosed=true; }
                          if (result.getCloseAd()==1) {
                             AppConfig.adClosed=true;
                          }
                          AppConfig.adMode=result.getVacation();
                          String adMode=configMap.get("adMode");
                          // A missing or unrecognised adMode string leaves the vacation value in
                          // place.
                          if ("1".equals(adMode)) {
                             AppConfig.adMode=1;
                          } else if ("2".equals(adMode)) {
                             AppConfig.adMode=2;
                          } else if ("3".equals(adMode)) {
                             AppConfig.adMode=3;
                          } else if ("4".equals(adMode)) {
                             AppConfig.adMode=4;
                          } else if ("5".equals(adMode)) {
                             AppConfig.adMode=5;
                          }
                          String adDelay = configMap.get("adDelay");
                          if (!TextUtils.isEmpty(adDelay)) {
                             try {
                                // adDelay is given in minutes: "5" gives 5 * 60 * 1000 = 300000
                                // ms. A non-numeric value is logged and the previous delay kept.
                                // The int product overflows for values above 35791.
                                AdActivity.adDelayMs = Integer.parseInt(adDelay) * 60 * 1000;
                             } catch (NumberFormatException e) {
                                e.printStackTrace();
                             }
                          }
                          // Splash ads are disabled only when the record-number label is hidden
                          // and either a non-empty zol entry exists or adMode is 3.
                          // fetchCloseSwitch may still override this through switch "1".
                          if ((!TextUtils.isEmpty(configMap.get("zol")) || AppConfig.adMode == 3) && AppConfig.isBeianHidden()) {
                             AppConfig.splashEnabled=false;
                          } else {
                             AppConfig.splashEnabled=true;
                          }
                       } else {
                          AppConfig.adClosed=(result.getCloseAd()==1);
                       }
                    }
                    // The next step runs whatever the response contained, so a non-200 code still
                    // proceeds.
                    fetchCloseSwitch();
                 }

                 @Override
                 public void onComplete() {
                 }

                 @Override
                 public void onError(Throwable e) {
                    if (retryCount>2) {
                       fetchCloseSwitch();
                    } else {
                       retryCount++;
                       fetchAdConfig();
                    }
                 }
              });
   }

   /**
    * Called first in initView, before the brought-to-front check, so analytics is set up even when
    * this instance finishes immediately.
    */
   private void initAnalytics()
   {
      // Initialize analytics first
      UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

      // Set auto page collection
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
   }

   /**
    * Reached only after the config steps. With ads closed it goes straight to the main screen.
    * Otherwise it starts the SDK and, on success, goes through checkPermissions only when splash
    * ads are enabled. An initialisation failure also sets adClosed.
    */
   private void initAdSdk()
   {
      if (!AppConfig.adClosed) {
         Log.i("广告TAG","开始初始化");
         AdManager.init(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
               Log.i("广告TAG","初始化失败");
               AppConfig.adClosed=true;
               runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                     goToMain();
                  }
               });
            }

            @Override
            public void success() {
               Log.i("广告TAG","初始化成功");

               if (AppConfig.splashEnabled) {
                  checkPermissions();
               } else {
                  runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        goToMain();
                     }
                  });
               }
            }
         });
      } else {
         goToMain();
      }
   }

   /**
    * Throttles splash ads with a timestamp kept in the "adsp" preferences. An ad is requested only
    * when at least adDelayMs has passed since the last recorded one and ads are not closed. With a
    * 5-minute delay and the last ad 2 minutes ago, 120000 < 300000, so the main screen opens at
    * once.
    */
   private void loadSplashAd() {

      // 读取上次广告时间
      PrefsStore prefs = new PrefsStore(context, "adsp");
      long now = System.currentTimeMillis();
      long lastTime = prefs.getLastAdTime();

      // 计算是否到广告播放间隔
      boolean timeAllow = (now - lastTime) >= AdActivity.adDelayMs;
      boolean globalAllow = !AppConfig.adClosed; // true=允许播广告

      if (timeAllow && globalAllow) {
         // 记录本次广告时间
         prefs.recordAdTime();

         // 创建 adSlot
         int widthPx  = ScreenUtils.getWidthPx(this);
         int heightPx = ScreenUtils.getHeightPx(this);
         float widthDp  = ScreenUtils.getWidthDp(this);
         // Height in dp is converted from the pixel height, while width comes directly in dp. The
         // same screen size is offered both as the express size in dp and as the image size in px.
         float heightDp = ScreenUtils.pxToDp(this, heightPx);

         AdSlot adSlot = new AdSlot.Builder()
                 // 广告位 ID
                 .setCodeId(AppConfig.getCodeId())
                 .setExpressViewAcceptedSize(widthDp, heightDp)
                 // 可以设置期望的广告宽高
                 .setImageAcceptedSize(widthPx, heightPx)
                 .build();

         // 创建广告实例
         TTAdNative adNative = AdManager.getAdManager().createAdNative(this);
         // Load failure, render failure and closing the ad each leave through goToMain. Load
         // success does nothing, because display waits for the render callback. The trailing 3500
         // is the load timeout in milliseconds passed to the SDK.
         adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
               // 开屏广告请求成功
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
               // 开屏广告请求失败
               goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // 开屏广告渲染成功
                if (null == ad) {
                   return;
                }

                // The container is made visible before the splash view is attached into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                ad.showSplashView(mSplashContainer);
                //设置开屏广告交互监听

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                   @Override
                   public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                      //开屏广告点击回调
                      Log.d("广告TAG", "onAdClicked");
                   }

                   @Override
                   public void onSplashAdClose(CSJSplashAd csjSplashAd, int closetype) {
                      //开屏广告关闭回调
                      goToMain();
                   }

                   @Override
                   public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                      //开屏广告显示回调
                      Log.d("广告TAG", "onAdShow");
                   }
                });
            }

            // 开屏广告渲染失败
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
               goToMain();
            }
         }, 3500);
      } else {
         runOnUiThread(new Runnable() {
            @Override
            public void run() {
               goToMain();
            }
         });
      }
   }

   /**
    * Follows the same flow as fetchAdConfig, but queries a fixed key and also copies appName and
    * the per-store entries into AppConfig. It does not apply the status/channel rule. On error it
    * retries itself against the shared counter before moving on to fetchCloseSwitch.
    */
   private void fetchAppConfig() {
      HttpRequest.post("api/queryConfigByKey").addParam("key", "com.xfvfl.sjqfmvxt.kowlpkjuykr").asClass(AdConfigModel.class)
              .as(RxLife.as(this))
              .subscribe(new ApiObserver<AdConfigModel>() {
                 @Override
                 public void onSuccess(AdConfigModel result) {
                    if (result.getCode()!=200) {
                       AppConfig.adClosed=(result.getCloseAd()==1);
                    } else {
                       Map<String, String> configMap = result.getObj();
                       if (configMap!=null) {
                          AppConfig.setAppName(configMap.get("appName"));
                          AppConfig.setHuawei(configMap.get("huawei"));
                          AppConfig.setVivo(configMap.get("vivo"));
                          AppConfig.setXiaomi(configMap.get("xiaomi"));
                          AppConfig.setOppo(configMap.get("oppo"));
                          AppConfig.setThree(configMap.get("three"));
                          if (result.getCloseAd()==1) {
                             AppConfig.adClosed=true;
                          }
                          AppConfig.adMode=result.getVacation();
                          String adMode=configMap.get("adMode");
                          if ("1".equals(adMode)) {
                             AppConfig.adMode=1;
                          } else if ("2".equals(adMode)) {
                             AppConfig.adMode=2;
                          } else if ("3".equals(adMode)) {
                             AppConfig.adMode=3;
                          } else if ("4".equals(adMode)) {
                             AppConfig.adMode=4;
                          } else if ("5".equals(adMode)) {
                             AppConfig.adMode=5;
                          }
                          String adDelay = configMap.get("adDelay");
                          if (!TextUtils.isEmpty(adDelay)) {
                             try {
                                AdActivity.adDelayMs = Integer.parseInt(adDelay) * 60 * 1000;
                             } catch (NumberFormatException e) {
                                e.printStackTrace();
                             }
                          }
                          if ((!TextUtils.isEmpty(configMap.get("zol")) || AppConfig.adMode == 3) && AppConfig.isBeianHidden()) {
                             AppConfig.splashEnabled=false;
                          } else {
                             AppConfig.splashEnabled=true;
                          }
                       } else {
                          AppConfig.adClosed=(result.getCloseAd()==1);
                       }
                    }
                    fetchCloseSwitch();
                 }

                 @Override
                 public void onComplete() {
                 }

                 @Override
                 public void onError(Throwable e) {
                    if (retryCount>2) {
                       fetchCloseSwitch();
                    } else {
                       retryCount++;
                       fetchAppConfig();
                    }
                 }
              });
   }

   /**
    * Reads the named switches for this app's channel. Each entry whose sName is "1" to "5" sets
    * the matching flag to whether isOpen equals "1", and other names are ignored. Switch "1"
    * overrides the splashEnabled value set by the config step. A non-200 code closes ads, and
    * scheduleAdInit follows either way.
    */
   private void fetchCloseSwitch()
   {
      HttpRequest.get("api/vip/queryCloseSwitch").addParam("channel", App.getInstance().getString(R.string.channel)).asClass(CancelModel.class)
              .as(RxLife.as(this))
              .subscribe(new ApiObserver<CancelModel>() {
                 @Override
                 public void onSuccess(CancelModel result) {
                    if (result.getCode() == 200) {
                       List<CancelModel.ObjDTO> list = result.getObj();
                       // Later entries with the same sName overwrite earlier ones.
                       for (CancelModel.ObjDTO model : list) {
                          switch (model.getSName()) {
                             case "1":
                                AppConfig.splashEnabled = model.getIsOpen().equals("1");
                                break;
                             case "2":    
                                AppConfig.switch2Open = model.getIsOpen().equals("1");
                                break;
                             case "3":
                                AppConfig.switch3Open = model.getIsOpen().equals("1");
                                break;
                             case "4":
                                AppConfig.switch4Open = model.getIsOpen().equals("1");
                                break;
                             case "5":
                                AppConfig.switch5Open = model.getIsOpen().equals("1");
                                break;
                          }
                       }
                    } else {
                       // API 返回错误，禁用广告
                       AppConfig.adClosed = true;
                    }
                    scheduleAdInit();
                 }

                 @Override
                 public void onComplete() {
                 }

                 @Override
                 public void onError(Throwable e) {
                    // 网络异常：重试2次后继续
                    if (retryCount > 2) {
                       // Because retryCount is shared, this step gets retries only if the config
                       // step used fewer than two.
                       scheduleAdInit();
                    } else {
                       retryCount++;
                       fetchCloseSwitch();
                    }
                 }

              });
   }

   /**
    * A missing ad code id closes ads here, so initAdSdk then takes its direct route to the main
    * screen.
    */
   private void scheduleAdInit() {
      if (TextUtils.isEmpty(AppConfig.getCodeId())) {
         // 没有广告位ID，禁用广告
         AppConfig.adClosed = true;
      }
      // 始终调度 initAdSdk：adClosed 时会直接 goToMain()
      new Handler().postDelayed(this::initAdSdk, 500);
   }

   /**
    * Order matters here. Analytics is set up first. A launch that only brings an existing task to
    * the front finishes at once without refetching. The static ad timestamps are then reset, and
    * one of the two config fetches starts the chain.
    */
   @Override
protected void initView() {
   initAnalytics();

   if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
      return;
   }

   // 重置内存广告状态
   AdActivity.adShownAt = 0;
   AdActivity.adClosedAt = 0;
   AdActivity.splashPending = true;

   // A config key of "1" or a missing ad code id uses the fixed-key fetch, which also loads the
   // app name and store entries; otherwise the configured key is used.
   if ("1".equals(AppConfig.getConfigKey()) || TextUtils.isEmpty(AppConfig.getCodeId())) {
      fetchAppConfig();
   } else {
      fetchAdConfig();
   }

   // 备案号
   beian_numb.setText(RandomUtil.getBeianNumber());
   // Visibility is taken from AppConfig as it stands when the fetch is only started; the fetch
   // callbacks do not touch this label.
   beian_numb.setVisibility(AppConfig.isBeianHidden() ? View.GONE : View.VISIBLE);
}

   /**
    * Passing 0, 0 removes the exit animation, so leaving the launcher is not animated.
    */
   @Override
   public void finish() {
      super.finish();
      overridePendingTransition(0, 0);
   }

   /**
    * requestWindowFeature throws once content has been added, so the no-title and fullscreen
    * settings come before super.onCreate.
    */
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      //取消状态栏
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
   }

}
