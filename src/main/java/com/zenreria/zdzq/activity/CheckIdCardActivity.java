/*
 * Shows the name and ID number saved by Authentication: initView sets the title and back button,
 * then reads the keys "name" and "id" from the "status" preferences into the two text views.
 */
package com.zenreria.zdzq.activity;

import app.util.PrefsStore;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityCheckBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class CheckIdCardActivity extends AdActivity<ActivityCheckBinding> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        topbar.setTitle("我的实名");
        // The back button's id comes from the media picker library's R class, and its click only
        // calls finish.
        topbar.addLeftImageButton(R.mipmap.back_white_icon, com.doris.media.picker.R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        PrefsStore store = new PrefsStore(mActivity, "status");
        // An empty string is shown for any key that has not been saved yet.
        tvName.setText(store.getString("name", ""));
        tvId.setText(store.getString("id", ""));
    }

    private void onBackClick(View view) {
        finish();
    }
}
