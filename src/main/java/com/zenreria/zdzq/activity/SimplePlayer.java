/*
 * Plays one video full-time in a NiceVideoPlayer using the native player type. The title and
 * source come from the "title" and "rawId" intent extras. initView sets up the top bar and a
 * TxVideoPlayerController, then starts playback immediately. A back press first leaves full screen
 * before deferring to AdActivity's handling. onDestroy releases the AdManager instance before the
 * superclass teardown.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivitySimplePlayBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import ads.AdManager;

public class SimplePlayer extends AdActivity<ActivitySimplePlayBinding> {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The right-hand button uses the back icon and only finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The rawId extra is the data source, and null means no request headers are passed.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller must be attached before start() so its title and controls appear when
        // playback begins.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void handleBack() {
        // In full screen, a back press only exits full screen, and the return keeps the activity
        // open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.handleBack();
    }
}
