/*
 * Runs a slider check before LauncherActivity opens. Seek bar progress moves a SlideImageView, and
 * lifting the finger asks that view to verify the position. initView first initialises the App
 * singleton and Umeng analytics, sets the background bitmap, and shows a filing number text unless
 * AppConfig hides it. On success, it records how long the touch lasted, plays a sweep animation,
 * resets AdActivity's static timing fields, marks it verified and moves on. On failure, the slider
 * resets for another try.
 */
package com.zenreria.zdzq.activity;

import app.util.RandomUtil;
import util.ResourceUtil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityVerifyBinding;
import com.zenreria.zdzq.view.SlideImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import ads.AppConfig;

public class VerifyActivity extends BaseActivity<ActivityVerifyBinding> {
    /**
     * Seconds between the last ACTION_DOWN and ACTION_UP on the seek bar.
     */
    private float costTime;
    /**
     * Set on ACTION_DOWN and read on ACTION_UP to compute costTime.
     */
    private long startTime = 0L;
    private int stage = 1;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.seekBar1)
    SeekBar seekBar;
    @BindView(R.id.slideimga)
    SlideImageView slideImageView;
    @BindView(R.id.resultText)
    TextView resultText;
    @BindView(R.id.flash_view)
    View flashView;
    @BindView(R.id.beian_numb)
    TextView beian_numb;

    /**
     * Slides flashView from one of its own widths to the right to one width to the left over 800
     * ms, then hides it again when the animation ends.
     */
    private void playFlashAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(800);
        this.flashView.setVisibility(View.VISIBLE);
        this.flashView.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                flashView.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void initAnalytics() {
        // Umeng is set up with the app key from AppConfig, the channel string resource and the
        // phone device type, and pages are collected automatically.
        UMConfigure.init(this, AppConfig.umengAppKey, this.getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Returns the puzzle image, seek bar, result text and flash view to their starting state after
     * a failed attempt.
     */
    private void resetSlider() {
        slideImageView.reset();
        seekBar.setProgress(0);
        resultText.setText("");
        flashView.setVisibility(View.INVISIBLE);
    }

    private void showResult(String result) {
        // Posting to the UI thread makes this callable from any thread; the touch listener already
        // runs on it.
        runOnUiThread(() -> resultText.setText(result));
    }

    @Override
    public void finish() {
        super.finish();
        // Suppressing the transition here covers every finish() call, including the one after a
        // successful check.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        App.getInstance().init();
        initAnalytics();
        // ResourceUtil chooses which drawable becomes the puzzle background.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), ResourceUtil.getBackgroundRes());
        slideImageView.setImageBitmap(bitmap);
        // A maximum of 10000 gives fine steps. For example, progress 2500 becomes setMove(0.25),
        // and the full 10000 becomes 1.0.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress 0..10000 maps to a slide offset of 0..1
                slideImageView.setMove(progress * 0.0001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startTime = System.currentTimeMillis();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // For example, lifting the finger 1500 ms after pressing gives costTime 1.5
                    // seconds.
                    costTime = (System.currentTimeMillis() - startTime) / 1000f;
                    // The result of SlideImageView.verify with argument 0.1 alone decides between
                    // success and reset.
                    if (slideImageView.verify(0.1)) {
                        playFlashAnimation();
                        showResult("验证成功,耗时:" + costTime + "秒");
                        // AdActivity's static state is reset before LauncherActivity starts, so it
                        // begins with zeroed timing and the verified flag set.
                        AdActivity.adStartTime=0;
                        AdActivity.adEndTime=0;
                        AdActivity.adVerified=true;
                        startActivity(new Intent(context, LauncherActivity.class));
                        finish();
                    } else {
                        resetSlider();
                        showResult("验证失败");
                    }
                }
                // Returning false lets the SeekBar still handle the touch; consuming it here would
                // stop the thumb from dragging.
                return false;
            }

        });

        beian_numb.setText(RandomUtil.getBeianNumber());
        // The filing number text is always set, but AppConfig.isBeianHidden decides whether it
        // takes up layout space.
        beian_numb.setVisibility(AppConfig.isBeianHidden() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why these calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
