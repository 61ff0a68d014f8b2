package com.zenreria.zdzq;

import android.app.Application;
import android.os.Environment;

import com.umeng.commonsdk.UMConfigure;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import org.litepal.LitePal;

import java.io.File;

import ads.AppConfig;

public class App extends Application {
    public static App instance;
    /** Where the photo viewer saves pictures. */
    public String savePath;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /** Set-up that waits until the user is past the start screen. */
    public void init() {
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }

    /** The folder downloads land in, ending in a separator. */
    public String getDownloadDirPath() {
        return getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator;
    }
}
