/*
 * First step of password recovery: it asks for a phone number and checks that it is non-empty and
 * passes a mobile-number check. It then hands the trimmed number to the SMS verification screen.
 * Input errors keep the user on this screen with a short toast and a shake of the phone field,
 * while a valid number ends this screen.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.utils.ValidateUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class FindPassActivity extends LkBaseBarActivity implements View.OnClickListener{
    @InjectView(R.id.phone)
    ClearEditText phone;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpass);
        initData();
        initSetListener();
    }

    private void initData() {
        setCustomStatusTitle("找回密码");
    }

    private void initSetListener() {
        submitBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen; any other item goes to the base class.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // The keyboard is hidden on every submit tap, whether or not the input then
                // passes.
                AppUtil.closeSoftInput(this);
                if (isCheckInput()) {
                    Intent mIntentRegInfo = new Intent(FindPassActivity.this, FindPassPhoneVerActivity.class);
                    // The extra key "phone" must match the key FindPassPhoneVerActivity reads in
                    // its initData.
                    mIntentRegInfo.putExtra("phone", phone.getText().toString().trim());
                    startActivity(mIntentRegInfo);
                    // Finishing here means Back from the verification screen skips this screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private boolean isCheckInput() {
        // Both failure branches show the same toast, so an empty entry and a malformed number look
        // alike to the user; for example "   " fails the empty check after trimming, while "123"
        // reaches and fails the mobile check.
        boolean flag = false;
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.showShort(FindPassActivity.this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.phone));
        }
        else if (!ValidateUtil.isMobile(phone.getText().toString().trim())) {
            ToastUtil.showShort(FindPassActivity.this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.phone));
        } else {
            flag = true;
        }
        return flag;
    }
}
