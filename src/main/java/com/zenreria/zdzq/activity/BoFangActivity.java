/*
 * Plays one audio URL through a MediaPlayer while showing its title, a random spinning cover, a
 * seek bar with elapsed and total times, a banner and a download action. The static start method
 * stores the URL under "model" and the title under "pos"; initView reads them, wires the controls
 * and calls playAudio. The prepared callback then starts playback, the rotation and a
 * ProgressThread that copies the player position into the seek bar. The seek bar listener turns
 * drags into seeks and refreshes both time labels. The progress threads and onDestroy share
 * isPrepared and a lock on mediaPlayer, so polling stops before the player is released.
 */
package com.zenreria.zdzq.activity;

import app.util.DownloadCallback;
import app.util.Mp3Downloader;
import app.util.PermissionHelper;
import app.util.RandomUtil;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityBofangBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class BoFangActivity extends AdActivity<ActivityBofangBinding> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(com.doris.media.picker.R.id.total)
    TextView totalTime;
    @BindView(R.id.shezhi)
    ImageView shezhi;
    @BindView(R.id.xiazai)
    ImageView xiazai;
    private String audioUrl;          // 音频文件的URL
    private MediaPlayer mediaPlayer;   //播放器对象
    /**
     * Set only by the play button; it records whether that button last paused playback.
     */
    private boolean isPaused = false;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Loop guard for every ProgressThread. It is set true when the player is prepared or after a
     * user seek, and false in onDestroy.
     */
    private boolean isPrepared = false;
    /**
     * Created only in startRotation after preparation; the play button's pause and resume depend
     * on it being set.
     */
    private ObjectAnimator rotateAnimator;
    private String fileName;

    private void playAudio() {
        fileName = getIntent().getStringExtra("pos");
        topBar.setTitle(fileName);
        // The cover comes from RandomUtil.randomImage(), so it can differ each time the screen
        // opens.
        Glide.with(mActivity).load(RandomUtil.randomImage()).into(imgSong);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(BoFangActivity.this, Uri.parse(audioUrl));
            // prepareAsync returns at once, and playback begins in the OnPreparedListener rather
            // than here. Errors thrown right away by setDataSource land in the catch, which hides
            // the loading message and shows a toast.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            //动画效果
                            startRotation();
                        }
                    });
                    //获取开始音频准备播放，并开启线程，监听音频播放时间改变事件，更新进度
                    mediaPlayer.start();
                    playOrPause.setImageResource(R.mipmap.bf_stop);
                    // getDuration is in milliseconds, so the seek bar's range and progress are in
                    // milliseconds too; for example, a 3-minute track gives a max of 180000.
                    int duration = mediaPlayer.getDuration();
                    seekBar.setMax(duration);
                    isPrepared = true;
                    new ProgressThread().start();
                }
            });

            // With looping on, the player restarts from the beginning when the track ends.
            mediaPlayer.setLooping(true);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            Toast.makeText(mActivity, "音乐加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Repeatedly writes the player position to the seek bar until progress reaches its maximum or
     * isPrepared turns false.
     */
    class ProgressThread extends Thread {
        public void run() {
            super.run();
            while (isPrepared && seekBar.getProgress() < seekBar.getMax()) {
                // onDestroy releases the player under this lock, after which no position is read.
                synchronized (mediaPlayer) {
                    // Checked again inside the lock because onDestroy may have cleared isPrepared
                    // and released the player between the loop test and taking the lock.
                    if (!isPrepared) break;
                    int pro = mediaPlayer.getCurrentPosition();
                    seekBar.setProgress(pro);
                }
            }

        }
    }

    private void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(imgSong, "rotation", 0f, 360f);
        // One full turn takes 5000 ms. With setRepeatCount(1000) the turn plays 1001 times, about
        // 5005 seconds, before the cover stops.
        rotateAnimator.setDuration(5000); // 设置旋转一周的时间为 5 秒钟

        // 设置动画的开始时间为 0
        rotateAnimator.setStartDelay(0);

        // 设置匀速旋转
        rotateAnimator.setInterpolator(new LinearInterpolator());

        // 设置动画播放次数
        rotateAnimator.setRepeatCount(1000);

        // 启动动画
        rotateAnimator.start();
    }

    private void initPlayButton() {
        playOrPause.setOnClickListener(new PlayPauseListener());
    }

    /**
     * The intent keys must match those read in initView and playAudio: "model" for the URL, and
     * "pos" for the title, which is also the download file name.
     */
    public static void start(Context context, String url, String name) {
        Intent intent = new Intent(context, BoFangActivity.class);

        intent.putExtra("model", url);
        intent.putExtra("pos", name);
        context.startActivity(intent);
    }

    private class PlayPauseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.playorpause) {// 按下播放／暂停按钮
                // 如果当前状态为正在播放，则暂停
                if (mediaPlayer.isPlaying() && isPaused == false) {
                    mediaPlayer.pause();
                    isPaused = true;
                    playOrPause.setImageResource(R.mipmap.bf_start);
                    rotateAnimator.pause();
                }
                // 如果当前状态为暂停，则恢复
                else {
                    mediaPlayer.start();
                    isPaused = false;
                    playOrPause.setImageResource(R.mipmap.bf_stop);
                    rotateAnimator.resume();
                }
            }
        }

    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.bf_back,
                R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Stopping right after finish halts the sound at once instead of waiting for
                // onDestroy to release the player.
                mediaPlayer.stop();
            }
        });
        showLoading("音乐加载中");
        // audioUrl must be set before playAudio, which parses it into the data source.
        audioUrl = getIntent().getStringExtra("model");
        initPlayButton();
        playAudio();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from ProgressThread arrive with fromUser
                // false and only refresh the labels.
                if (fromUser == true) {
                    // 如果进度条的位置发生了改变，则根据进度条改变播放器的播放位置
                    mediaPlayer.seekTo(seekBar.getProgress());
                    // 如果进度条到了末尾，自动跳到 0 的位置
                    if (BoFangActivity.this.seekBar.getProgress() == BoFangActivity.this.seekBar.getMax()) {
                        mediaPlayer.seekTo(0);
                        // Dragging to the end rewinds to 0, so the thread started next, whose loop
                        // needs progress below max, keeps polling.
                        BoFangActivity.this.seekBar.setProgress(0);
                    }
                    isPrepared = true;
                    new ProgressThread().start();
                }
                // 当进度条的位置发生改变时，更新文本框中歌曲播放的进度

                int duration = mediaPlayer.getDuration() / 1000;
                int pro = mediaPlayer.getCurrentPosition();
                // Both labels use whole seconds: pro is in milliseconds, so 65432 ms becomes 65 s
                // and shows as "01:05".
                proTime.setText(formatTime(pro / 1000));
                totalTime.setText(formatTime(duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showAd is inherited from AdActivity; the download itself is started in
                // checkStoragePermission, not here.
                BoFangActivity.this.showAd();
            }
        });

        this.showBanner(bannerView);
    }


    @Override
    protected void checkStoragePermission() {
        // Runs the superclass step first, then posts the download flow to the view's queue so it
        // runs on the main thread.
        super.checkStoragePermission();
        proTime.post(new Runnable() {
            @Override
            public void run() {
                showLoading("下载中");
                // On grant, Mp3Downloader saves audioUrl under fileName; both the success and
                // failure callbacks hide the loading message shown above.
                PermissionHelper.request(mActivity, "是否授权存储权限，用于文件保存", new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Mp3Downloader.Companion.requestAndDownload(mActivity, audioUrl, fileName, new DownloadCallback() {
                            @Override
                            public void onSuccess(String path) {
                                hideLoading();
                                Toast.makeText(mActivity, "下载成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed() {
                                Log.d("123", "fail");
                                hideLoading();
                                Toast.makeText(mActivity, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    /**
     * Formats whole seconds as mm:ss, padding minutes below ten to two digits. For example, 125
     * gives minutes 2 and seconds 5, so "02:05"; 754 gives "12:34"; 7 gives "00:07"; 6000 gives
     * "100:00".
     */
    public String formatTime(int seconds) {
        String time = "";
        if (seconds >= 60) {
            int minutes = seconds / 60;
            seconds = seconds % 60;
            if (minutes >= 0 && minutes < 10) {

                if (seconds >= 0 && seconds < 10) {
                    time = "0" + minutes + ":0" + seconds;
                } else {
                    time = "0" + minutes + ":" + seconds;
                }
            } else {
                if (seconds >= 0 && seconds < 10) {
                    time = minutes + ":0" + seconds;
                } else {
                    time = minutes + ":" + seconds;
                }
            }
        } else {
            if (seconds < 60) {
                if (seconds >= 0 && seconds < 10) {
                    time = "00:" + "0" + seconds;
                } else {
                    time = "00:" + seconds;
                }
            } else {
                time = null;
            }
        }

        return time;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        if (mediaPlayer != null) {
            // Pausing here leaves isPaused false, so the play button's next press takes the resume
            // branch.
            playOrPause.setImageResource(R.mipmap.bf_start);
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Locking the same object as ProgressThread ensures no thread is inside
            // getCurrentPosition while release runs.
            synchronized (mediaPlayer) {
                isPrepared = false; // ends the progress threads
                mediaPlayer.release();
            }
        }
    }
}
