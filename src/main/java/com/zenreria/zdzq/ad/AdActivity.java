package com.zenreria.zdzq.ad;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenreria.zdzq.base.BaseActivity;

import ads.AdManager;

/** A screen that shows ads: each follow-up runs after its ad, or at once while ads are closed. */
public abstract class AdActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    /** Least time between two splash ads. */
    public static long adDelayMs;
    public static long adShownAt;
    public static long adClosedAt;
    public static boolean splashPending;
    public static long adStartTime;
    public static long adEndTime;
    public static boolean adVerified;

    /** Shows an ad, then checkStoragePermission(). */
    protected void showAd() {
        AdManager.getInstance().showAd(this, this::checkStoragePermission);
    }

    protected void checkStoragePermission() {
    }

    /** Shows an ad, then onPostCreate(). */
    protected void showAdThenRun() {
        AdManager.getInstance().showAd(this, this::onPostCreate);
    }

    protected void onPostCreate() {
    }

    protected void showBanner(ViewGroup container) {
        AdManager.getInstance().showBanner(this, container);
    }
}
