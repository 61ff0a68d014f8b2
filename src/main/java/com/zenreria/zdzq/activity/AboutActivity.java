/*
 * Shows a fixed about screen: initView sets the top bar title, adds a back button that closes the
 * activity, and writes a constant version label into the bound TextView.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.AboutUiBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class AboutActivity extends BaseActivity<AboutUiBinding> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        // The button's image and id are resource values, and the click goes to onBackClick, which
        // does nothing but call finish.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.2");
    }

    private void onBackClick(View view) {
        finish();
    }
}
