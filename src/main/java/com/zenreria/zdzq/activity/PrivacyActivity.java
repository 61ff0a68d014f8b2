/*
 * Shows either the privacy policy or the user agreement in a WebView, based on the "type" intent
 * extra that start() sets. The address comes from the api/getPolicyInfo endpoint. A code of 200
 * loads the base URL with the returned page path appended. Any other code, or a request error,
 * loads a bundled asset page instead. Each time a page finishes loading, the WebView client runs
 * two JavaScript calls that pass the company name and app name string resources into the page.
 */
package com.zenreria.zdzq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import http.HttpRequest;

import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.PrivacyUiBinding;
import com.zenreria.zdzq.entity.ChannelIdConfig;
import com.zenreria.zdzq.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import observer.ApiObserver;

public class PrivacyActivity extends BaseActivity<PrivacyUiBinding> {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void initView() {
        // Zero selects the privacy policy, and zero is also the default when the extra is missing;
        // any other value selects the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled, or the setCompany and textModify calls made in
        // onPageFinished would not run in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // onPageFinished fires after every completed load, so the remote page and the asset
        // fallback both receive the names.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String name=getString(R.string.companyname);//公司名称
                // The name is placed inside single quotes in the script text, and the empty
                // callback discards whatever the function returns.
                webView.evaluateJavascript("setCompany('"+name+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                // The app_name string is read through org.litepal.R, not the app's own R class.
                String appName=getString(org.litepal.R.string.app_name);//app名称
                webView.evaluateJavascript("textModify('"+appName+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });

            }
        });
        if(type==0){
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // The left back button only finishes this activity.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Shows the loading indicator, then requests the policy page info. RxLife.as(this) ties the
     * subscription to this activity's lifecycle.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        HttpRequest.get("api/getPolicyInfo").addParam("umengid", "com.xfvfl.sjqfmvxt.kowlpkjuykr").addParam("channelId", ChannelIdConfig.getValue()).asClass(PolicyInfoModel.class).as(RxLife.as(this)).subscribe(new ApiObserver<PolicyInfoModel>() {
            @Override
            public void onSuccess(PolicyInfoModel resultModel) {
                System.out.println("onNext: "+resultModel);
                if(resultModel.getCode()==200){
                    // The page path is concatenated straight onto the base URL with no separator
                    // added.
                    webView.loadUrl(HttpRequest.getBaseUrl()+resultModel.getObj().getPageUrl());
                }else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // Success hides the indicator here, and onError hides it itself, because an Rx
                // stream that fails does not also complete.
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: "+throwable.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
            }
        });
    }

    /**
     * Same flow as loadPrivacyPolicy; only the umengid parameter value and the user_agreement.html
     * fallback asset differ.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        HttpRequest.get("api/getPolicyInfo").addParam("umengid", "com.xfvfl.sjqfmvxt.kowlpkjuykr.UserRule").addParam("channelId", ChannelIdConfig.getValue()).asClass(PolicyInfoModel.class).as(RxLife.as(this)).subscribe(new ApiObserver<PolicyInfoModel>() {
            @Override
            public void onSuccess(PolicyInfoModel resultModel) {
                System.out.println("onNext: "+resultModel);
                if(resultModel.getCode()==200){
                    webView.loadUrl(HttpRequest.getBaseUrl()+resultModel.getObj().getPageUrl());
                }else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("onError: "+throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens this screen: pass 0 for the privacy policy or any other int for the user agreement.
     */
    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, PrivacyActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }
}
