/*
 * Presents account settings rows whose taps open authentication, profile, password and bank-card
 * screens, and labels the verification row from the ID-card status kept in SpUtil. onCreate
 * registers an ExitBroadcastReceiver for the changepass.finish action before filling the views and
 * attaching listeners, and onDestroy unregisters it, so the receiver lives as long as the
 * activity. Several taps start another screen and then finish this one, which removes it from the
 * back stack. A changepass.finish broadcast also closes the page while it is still alive.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;

import net.duohuo.dh.eventbus.EventBus;

public class PersonSettingActivity extends LkBaseBarActivity implements View.OnClickListener {
    /**
     * 打印log用
     */
    private static String TAG = PersonSettingActivity.class.getSimpleName();
    @InjectView(R.id.authNameRL)
    RelativeLayout authNameRL;
    @InjectView(R.id.personInfoRL)
    RelativeLayout personInfoRL;
    @InjectView(R.id.changeLoginPassRL)
    RelativeLayout changeLoginPassRL;
    @InjectView(R.id.changePayPassRL)
    RelativeLayout changePayPassRL;
    @InjectView(R.id.bankCardRL)
    RelativeLayout bankCardRL;
    EventBus bus = EventBus.getShare();
    /**
     * Created with the activity and registered in onCreate; Android requires this same instance to
     * be passed to unregisterReceiver in onDestroy.
     */
    private ExitBroadcastReceiver receiver = new ExitBroadcastReceiver();

    @InjectView(R.id.tempAuthStatusTv)
    AppCompatTextView tempAuthStatusTv;
    @InjectView(R.id.authNameIndicatorIv)
    ImageView authNameIndicatorIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);

        // The filter matches only the changepass.finish action, the same string
        // ExitBroadcastReceiver checks, so both must change together.
        IntentFilter filter = new IntentFilter();
        filter.addAction("changepass.finish");
        registerReceiver(receiver, filter);

        initData();
        initSetListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate; without it the receiver
        // would stay registered after the activity is destroyed, and Android reports this as a
        // leaked receiver.
        unregisterReceiver(receiver);
    }

    private void initData() {
        setCustomStatusTitle(R.string.person_setting);
        // Maps the status code to a label: 0 not yet verified, 1 under review, 2 verified, 3
        // failed. The indicator icon is hidden only for 2, and any code outside 0 to 3 leaves the
        // label and icon as the layout sets them.
        if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 0) {
            tempAuthStatusTv.setText("(您还未认证)");
            authNameIndicatorIv.setVisibility(View.VISIBLE);
        } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 1) {
            tempAuthStatusTv.setText("(认证审核中)");
            authNameIndicatorIv.setVisibility(View.VISIBLE);
        } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {
            tempAuthStatusTv.setText("(已实名认证)");
            authNameIndicatorIv.setVisibility(View.GONE);
        } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 3) {
            tempAuthStatusTv.setText("(认证失败)");
            authNameIndicatorIv.setVisibility(View.VISIBLE);
        }
    }

    private void initSetListener() {
        authNameRL.setOnClickListener(this);
        personInfoRL.setOnClickListener(this);
        changeLoginPassRL.setOnClickListener(this);
        changePayPassRL.setOnClickListener(this);
        bankCardRL.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handleRet = true;
        // The home arrow closes the page; other items fall through to the superclass, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            handleRet = super.onOptionsItemSelected(item);
        }

        return handleRet;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.authNameRL:
                // Only an unverified user (status 0) is sent to the authentication screen, and
                // this page finishes behind it. Statuses 1 and 3 show warning dialogs and status 2
                // shows a toast, all leaving the page open.
                if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 0) {
                    startActivity(new Intent(PersonSettingActivity.this, AutoRealNameAuthActivity.class));
                    finish();
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 1) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText("实名认证处理中")
                            .show();
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {
                    ToastUtil.showShort(PersonSettingActivity.this, "恭喜您已实名认证成功");
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 3) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText(getResources().getString(R.string.idCard_message))
                            .show();
                }
                break;
            case R.id.personInfoRL:
                startActivity(new Intent(PersonSettingActivity.this, PersonInfoActivity.class));
                break;
            case R.id.changeLoginPassRL:
                startActivity(new Intent(PersonSettingActivity.this, ChangeLoginPasswordActivity.class));
                finish();
                break;
            case R.id.changePayPassRL:
                startActivity(new Intent(PersonSettingActivity.this, ChangePayPasswordActivity.class));
                finish();
                break;
            case R.id.bankCardRL:
                // Passes a newly constructed BankAccountResVo under the withDrawBank_ParcelableKEY
                // extra and the int 4 under the name extra; putExtra and putExtras both add to the
                // same intent's extras.
                Intent mIntent = new Intent(this, BankCardManageActivity.class);
                Bundle mBundle = new Bundle();
                BankAccountResVo bankAccountResVo = new BankAccountResVo();
                mBundle.putSerializable("withDrawBank_ParcelableKEY", bankAccountResVo);
                mIntent.putExtra("name", 4);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 1);
                finish();
                break;
        }

    }

    /**
     * 收到 changepass.finish 广播时关闭本页面.
     */

    public class ExitBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A null intent is ignored rather than dereferenced.
            if (intent == null) {
                return;
            }


            String action = intent.getAction();
            // The constant is on the left of the comparison, so a null action simply fails the
            // match. finish is called on the enclosing activity because this is an inner class.
            if ("changepass.finish".equals(action)) {
                LogUtil.i(TAG, "退出个人设置页面");
                finish();
            }

        }
    }
}
