/*
 * Lets the user type feedback and attach one image. Clicking the image area asks for the
 * media-images permission and then opens a media picker, whose result is loaded into that same
 * image view. Submit shows a success tip, clears the text field and closes the screen.
 */
package com.zenreria.zdzq.activity;

import app.util.PermissionHelper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;
import com.doris.media.picker.result.contract.MediaPickerContract;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityFeedbackBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;

	@BindView(R.id.etContent)
	EditText etContent;

	@BindView(R.id.addimg)
	ImageView addimg;
	private ActivityResultLauncher<MediaPickerParameter> mediaPickerLauncher;

	private void onBackClick(View view) {
		finish();
	}

	@Override
	protected void initView() {
		topBar.setTitle("建议反馈");
		topBar.addLeftImageButton(R.mipmap.feed_back, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
		// registerForActivityResult has to be called before the activity reaches STARTED, and the
		// click handler relies on this field already being set when it launches the picker.
		mediaPickerLauncher = registerForActivityResult(new MediaPickerContract(), this::showPickedImage);
	}

	private void showPickedImage(MediaPickerResult result) {
		// Only a positive picker result replaces the image; otherwise addimg keeps whatever it
		// showed before.
		if (result.isPicker()) {
			String firstImagePath = result.getFirstPath();
			Glide.with(context)
					.load(firstImagePath)
					.into(addimg);// 显示图片
		}
	}

	@OnClick({R.id.addimg, R.id.btnSubmit})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.addimg:
				// The picker is launched only from the granted callback, so nothing opens if the
				// permission is refused.
				PermissionHelper.request(context, "请求读取本地图片:用于图片选择", "onViewClick_addimg", new PermissionHelper.PermissionCallback() {
					@Override
					public void onGranted() {
						mediaPickerLauncher.launch(new MediaPickerParameter().image().requestCode(1));
					}
				}, "android.permission.READ_MEDIA_IMAGES");
				break;
			case R.id.btnSubmit:
				showSuccessTip(etContent, "提交成功");
				etContent.setText("");
				finish();
				break;
		}
	}
}
