/*
 * Collects a real name and an ID number, and enables the confirm button only when both pass local
 * checks. The two text watchers copy the field contents into realName and idNumber and re-run
 * updateSureState on every edit. On confirm, a loading message shows for a random delay; then both
 * values are saved to the "status" preferences and CheckIdCardActivity opens to read them back.
 * checkIdNumber accepts 15-digit numbers by format alone and 18-character numbers by their
 * weighted check character.
 */
package com.zenreria.zdzq.activity;

import app.util.PrefsStore;
import app.util.RandomUtil;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityAuthenticationBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Authentication extends AdActivity<ActivityAuthenticationBinding> {
    /**
     * Maps each remainder 0..10 to its check character; it is filled from checkCodes on the first
     * 18-character check.
     */
    Map<Integer, String> codeMap = new HashMap<>();
    @BindView(R.id.qtv_sure)
    QMUIAlphaTextView qtv_sure;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private int authType;

    private String idNumber = "";
    private String realName = "";

    /**
     * Holds one weight per position of the first 17 digits: digit i is multiplied by
     * checkWeights[i].
     */
    private static final Integer[] checkWeights = new Integer[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so checkCodes[1] is "0" and checkCodes[2] is "X".
     */
    private static final String[] checkCodes = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};

    @Override
    protected void initView() {
        authType = getIntent().getIntExtra("type", 0);
        topbar.setTitle("实名认证");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, com.doris.media.picker.R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        // The button starts disabled, and only updateSureState turns it on.
        qtv_sure.setSelected(false);
        qtv_sure.setClickable(false);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                realName = s.toString();
                updateSureState();
            }
        });

        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Log.d("TAG", "beforeTextChanged: " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TAG", "onTextChanged: " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                idNumber = s.toString();
                updateSureState();
            }
        });
    }

    private void updateSureState() {
        // The order matters: the length test short-circuits before checkIdNumber, which takes
        // substring(0, 17) and so must only see 15 or 18 characters. The name needs at least two
        // characters, all of them passing isChineseName.
        if (realName.length() > 1 && (idNumber.length() == 15 || idNumber.length() == 18) && checkIdNumber(idNumber) && isChineseName(realName)) {
            qtv_sure.setSelected(true);
            qtv_sure.setClickable(true);
        } else {
            qtv_sure.setSelected(false);
            qtv_sure.setClickable(false);
        }
    }

    public static boolean isChineseName(String str) {
        // Matches one or more characters from U+4E00 to U+9FA5 only, so any space, dot or Latin
        // letter fails.
        if (str.matches("[\\u4e00-\\u9fa5]+")) {
            return true;
        }

        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.qtv_sure})
    public void onClick() {
        showLoading("身份实名认证中");
        // The delay is RandomUtil.randomInt(5, 10) seconds times 1000 ms. onAuthSuccess then runs
        // on the main thread through topbar's queue.
        topbar.postDelayed(this::onAuthSuccess, RandomUtil.randomInt(5, 10) * 1000);
    }

    private void onAuthSuccess() {
        hideLoading();
        // The keys "name" and "id" in store "status" are the ones CheckIdCardActivity reads.
        PrefsStore store = new PrefsStore(mContext, "status");
        store.putString("name", realName);
        store.putString("id", idNumber);
        Toast.makeText(mContext, "实名认证成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(mActivity, CheckIdCardActivity.class));
    }


    public Boolean checkIdNumber(String idCard) {
        // Uppercasing lets a trailing lowercase x match the "X" check code.
        idCard = idCard.toUpperCase();
        //15位身份证格式为：dddddd yymmdd xx p
        //dddddd：6位地区编码
        //yymmdd: 生日(年月日)
        //xx: 顺序编码
        //p: 性别（奇男偶女）
        if (idCard.length() == 15) {
            // With 15 characters, only the [0-9]{15} alternative can match, so the number must be
            // all digits.
            if (!idCard.matches("[0-9]{17}[0-9|x]|[0-9]{15}")) {
                System.out.println("请输入正确格式的15位身份证号码");
                return false;
            }
            String first = idCard.substring(0, 6);
            String second = idCard.substring(6, 15);
            // concat 连接字符串
            idCard = first.concat("19").concat(second).toUpperCase();
            // 15位号码没有校验码，转换后的17位本体不再比对校验码
            return Pattern.matches("^\\d{17}", idCard);
        }
        // For 18 characters, the last one is the check character and the first 17 must all be
        // digits.
        String check = idCard.substring(idCard.length() - 1);
        if (Pattern.matches("^\\d{17}", idCard.substring(0, 17))) {
            if (codeMap.isEmpty()) {
                for (int i = 0; i < checkCodes.length; i++) {
                    codeMap.put(i, checkCodes[i]);
                }
            }
            char[] cs = idCard.toCharArray();
            int countSum = 0;
            // Sums each of the first 17 digits times its weight. For example, seventeen 1s give
            // the sum of all weights, 100; 100 % 11 = 1, so the expected check is checkCodes[1],
            // "0", and "111111111111111110" passes.
            for (int i = 0; i < cs.length - 1; i++) {
                countSum += Character.getNumericValue(cs[i]) * checkWeights[i];
            }
            int xValue = countSum % 11;
            if (codeMap.containsKey(xValue)) {
                return codeMap.get(xValue).equals(check);
            }
        }
        return false;
    }
}
