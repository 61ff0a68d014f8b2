package com.zenreria.zdzq;

import android.content.Intent;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.activity.AboutActivity;
import com.zenreria.zdzq.activity.Authentication;
import com.zenreria.zdzq.activity.CheckIdCardActivity;
import com.zenreria.zdzq.activity.FeedbackActivity;
import com.zenreria.zdzq.activity.NoteActivity;
import com.zenreria.zdzq.activity.PortActivity;
import com.zenreria.zdzq.activity.PrivacyActivity;
import com.zenreria.zdzq.activity.WallpaperDetailActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityMainBinding;

/** The main screen: one entry for each of the app's screens. */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    @Override
    protected void initView() {
        open(R.id.entry_notes, NoteActivity.class);
        open(R.id.entry_wallpaper, WallpaperDetailActivity.class);
        open(R.id.entry_auth, Authentication.class);
        open(R.id.entry_check, CheckIdCardActivity.class);
        open(R.id.entry_feedback, FeedbackActivity.class);
        open(R.id.entry_report, PortActivity.class);
        open(R.id.entry_about, AboutActivity.class);
        findViewById(R.id.entry_privacy).setOnClickListener(v -> PrivacyActivity.start(this, 0));
        findViewById(R.id.entry_agreement).setOnClickListener(v -> PrivacyActivity.start(this, 1));
    }

    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
