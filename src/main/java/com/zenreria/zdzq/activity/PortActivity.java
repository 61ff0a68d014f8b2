/*
 * Shows a report form with a back button that closes the screen. Submit checks that the report
 * text is non-empty: if it is empty an error tip appears on the top bar, otherwise a short toast
 * is shown and the screen closes.
 */
package com.zenreria.zdzq.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityPortBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class PortActivity extends AdActivity<ActivityPortBinding> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.etphone)
    EditText etphone;

    @BindView(R.id.etContent)
    EditText etContent;


    @BindView(R.id.btnSubmit)
    QMUIAlphaImageButton btnSubmit;

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        // Only the content field is checked, and whitespace-only text counts as filled because
        // TextUtils.isEmpty tests only for null or zero length.
        String reportContent = etContent.getText().toString();

        if (TextUtils.isEmpty(reportContent)) {
            showErrorTip(topbar, "请填写举报内容");
        } else {
            Toast.makeText(activity, "举报内容已提交", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        topbar.setTitle("举报");
        // The back button uses an id from the media picker library's resources; only its click
        // listener matters here.
        topbar.addLeftImageButton(R.mipmap.back_white_icon, com.doris.media.picker.R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);

        btnSubmit.setOnClickListener(this::onSubmitClick);
    }
}
