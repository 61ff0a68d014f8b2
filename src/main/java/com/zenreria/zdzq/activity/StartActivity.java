/*
 * Asks PermissionHelper for permissions and then routes to VerifyActivity. The granted callback
 * opens VerifyActivity, and the denied callback just finishes. When requestPermissions returns
 * false, VerifyActivity opens at once without waiting for a callback.
 */
package com.zenreria.zdzq.activity;

import app.util.PermissionHelper;

import android.content.Intent;

import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.databinding.ActivityStartUiBinding;

public class StartActivity extends BaseActivity<ActivityStartUiBinding> {
    @Override
    protected void initView() {
        boolean requestPermission = PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(context, VerifyActivity.class));
                finish();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
        if(!requestPermission){
            startActivity(new Intent(this, VerifyActivity.class));
            finish();
        }
    }
}
