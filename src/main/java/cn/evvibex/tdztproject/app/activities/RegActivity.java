/*
 * Runs the first registration step: it checks the phone account, password, confirmation and
 * agreement checkbox, then starts RegPhoneVerActivity with the trimmed account, password and
 * invite code. Tapping the agreement text opens BrowserActivity with the extra key set to 1. A
 * receiver is registered in onCreate and unregistered in onDestroy. It closes this screen when a
 * broadcast with action reg.sucess.finish arrives, which lets a later step finish this one.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.utils.ValidateUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class RegActivity extends LkBaseBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static String TAG = RegActivity.class.getSimpleName();
    /**
     * One receiver instance is created with the activity; the same object must be passed to
     * registerReceiver and unregisterReceiver.
     */
    private ExitBroadcastReceiver receiver = new ExitBroadcastReceiver();
    @InjectView(R.id.accountEt)
    EditText accountEt;
    @InjectView(R.id.passEt)
    EditText passEt;
    @InjectView(R.id.passCEt)
    EditText passCEt;
    @InjectView(R.id.agreementCb)
    AppCompatCheckBox agreementCb;
    @InjectView(R.id.agreementTv)
    AppCompatTextView userLicensing;
    @InjectView(R.id.regBtn)
    AppCompatButton regBtn;
    @InjectView(R.id.inviteEt)
    ClearEditText inviteEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg2);
        initData();
        initSetListener();
        IntentFilter filter = new IntentFilter();
        // The action must match the sender's string exactly, spelling included, or the broadcast
        // never reaches this screen.
        filter.addAction("reg.sucess.finish");
        registerReceiver(receiver, filter);
        regBtn.setOnClickListener(this);
        userLicensing.setOnClickListener(this);
        agreementCb.setOnCheckedChangeListener(this);
    }

    private void initData() {
        setCustomStatusTitle(R.string.register);
        // Html.fromHtml turns the u tags into an underline on the text between the brackets.
        userLicensing.setText(Html.fromHtml("《<u>用户协议</u>》"));
    }

    private void initSetListener() {
        userLicensing.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate; without it the receiver would outlive the
        // closed activity.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreementTv:
                Intent mIntentUserLicensing = new Intent(RegActivity.this, BrowserActivity.class);
                mIntentUserLicensing.putExtra("key", 1);
                startActivity(mIntentUserLicensing);
                break;
            case R.id.regBtn:
                // Only a form that passes every check moves on. The values passed on are trimmed,
                // so spaces around the password are dropped.
                if (isCheckInput()) {
                    Intent mIntentRegInfo = new Intent(RegActivity.this, RegPhoneVerActivity.class);
                    mIntentRegInfo.putExtra("account", accountEt.getText().toString().trim());
                    mIntentRegInfo.putExtra("pass", passEt.getText().toString().trim());
                    mIntentRegInfo.putExtra("inviteEt", inviteEt.getText().toString().trim());
                    startActivity(mIntentRegInfo);
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. That failure shows a
     * toast and, for every check but the checkbox, shakes the field at fault. Returns true only
     * when every check passes and false otherwise.
     */
    private boolean isCheckInput() {
        // An empty account and a malformed one get the same tip; ValidateUtil.isMobile decides the
        // format.
        if (TextUtils.isEmpty(accountEt.getText().toString().trim())) {
            ToastUtil.showShort(RegActivity.this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.accountEt));
        } else if (!ValidateUtil.isMobile(accountEt.getText().toString().trim())) {
            ToastUtil.showShort(RegActivity.this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.accountEt));
        } else if (TextUtils.isEmpty(passEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_password_null);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passEt));
        } else {
            int password_length = passEt.getText().toString().trim().length();
            // The trimmed length must be 6 to 30 inclusive: "abc12" with 5 characters is refused,
            // while "abc123" is accepted.
            if (password_length < 6 || password_length > 30) {
                YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passEt));
                ToastUtil.showShort(RegActivity.this, "密码过于简单，建议修改为英文字母和数字的组合");
            } else {
                if (TextUtils.isEmpty(passCEt.getText().toString().trim())) {
                    YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passCEt));
                    ToastUtil.showShort(this, R.string.tips_password_null);
                } else {
                    int cpassword_length = passCEt.getText().toString().trim().length();
                    if (cpassword_length < 6 || cpassword_length > 30) {
                        YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passCEt));
                        ToastUtil.showShort(RegActivity.this, "密码过于简单，建议修改为英文字母和数字的组合");
                    } else {
                        // Compares the untrimmed text, so "abc123" and "abc123 " differ here even
                        // though both passed the trimmed length checks; both fields shake on a
                        // mismatch.
                        if (!passEt.getText().toString().equals(passCEt.getText().toString())) {
                            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passEt));
                            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passCEt));
                            ToastUtil.showShort(RegActivity.this, "两次密码输入不一致");
                        } else {
                            // The agreement is checked last and a failure only gives a toast, with
                            // no shake.
                            if (!agreementCb.isChecked()) {
                                ToastUtil.showShort(RegActivity.this, "用户协议未选中");
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * An inner class, so finish acts on the enclosing activity; a null intent or any other action
     * is ignored.
     */
    public class ExitBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("reg.sucess.finish".equals(intent.getAction())) {
                    LogUtil.i(TAG, "退出注册页面");
                    finish();
                }
            }
        }

    }
}
