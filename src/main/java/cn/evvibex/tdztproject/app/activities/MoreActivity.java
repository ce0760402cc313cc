/*
 * Runs the More screen: rows that open the guide, feedback and about screens, a manual update
 * check, and a switch that turns gesture unlock on or off. An update check through the static
 * UmengUpdateAgent starts on creation and again on each tap of the update row. Its listener writes
 * the result into the version text. The gesture switch launches the create or close pattern
 * screen, and onResume resets the switch from whether a pattern is saved.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.utils.ToastUtil;

import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.way.pattern.CloseGesturePasswordActivity;
import com.way.pattern.CreateGesturePasswordActivity;

/**
 * 更多
 */
public class MoreActivity extends LkBaseBarActivity implements View.OnClickListener {
    private static String TAG = MoreActivity.class.getSimpleName();

    @InjectView(R.id.newGuideRL)
    RelativeLayout newGuideRL;
    @InjectView(R.id.feedBackRL)
    RelativeLayout feedBackRL;
    @InjectView(R.id.checkUpdateRL)
    RelativeLayout checkUpdateRL;
    @InjectView(R.id.aboutRL)
    RelativeLayout aboutRL;
    @InjectView(R.id.default_Gesture)
    SwitchButton defaultGesture;
    @InjectView(R.id.default_Push)
    SwitchButton defaultPush;
    @InjectView(R.id.default_Recommended)
    SwitchButton defaultRecommended;
    @InjectView(R.id.updateVerDescTv)
    TextView updateVerDescTv;


    /**
     * Order matters: views and listeners are ready before the automatic check starts, since its
     * listener writes into updateVerDescTv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initData();
        initSetListener();
        initUmengUpdate();

    }


    private void initData() {
        setCustomStatusTitle(R.string.more);
        // Placeholder text, replaced when the update listener reports status 0 or 1.
        updateVerDescTv.setText(R.string.new_update);


    }

    /**
     * The four rows share this activity's onClick, which switches on the view id; the gesture
     * switch gets its own listener.
     */
    private void initSetListener() {
        newGuideRL.setOnClickListener(this);
        feedBackRL.setOnClickListener(this);
        checkUpdateRL.setOnClickListener(this);
        aboutRL.setOnClickListener(this);
        defaultGesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap has already toggled the switch (CompoundButton.performClick), so the
                // branch follows the new state, not the state before the tap.
                if (defaultGesture.isChecked()) {
                    ToastUtil.showShort(MoreActivity.this, "开启手势解锁");
                    // Turning on first clears the lock and then opens the create screen only when
                    // savedPatternExists reports no saved pattern.
                    AppApplication.getInstance().getLockPatternUtils().clearLock();
                    if (!AppApplication.getInstance().getLockPatternUtils().savedPatternExists()) {
                        startActivity(new Intent(MoreActivity.this, com.way.pattern.CreateGesturePasswordActivity.class));
                    }
                } else {
                    ToastUtil.showShort(MoreActivity.this, "关闭手势解锁");
                    // Turning off always opens the close screen; if that screen ends without
                    // removing the pattern, onResume checks the switch again.
                    startActivity(new Intent(MoreActivity.this, CloseGesturePasswordActivity.class));
                }
            }
        });
    }

    private void initUmengUpdate() {
        // The agent is static, so setting a listener replaces any earlier one, including those set
        // by initUmengUpdate2 or checkUpdate.
        UmengUpdateAgent.setUpdateAutoPopup(true);

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                // Statuses other than 0 to 3 are ignored. Unlike the tap-triggered check, an
                // up-to-date result here only updates the text and shows no toast.
                switch (updateStatus) {
                    case 0: // has update
                        // The version reported in updateInfo fills the found_new_version string
                        // resource.
                        updateVerDescTv.setText(getString(R.string.found_new_version,updateInfo.version));
                        break;
                    case 1: // has no update
                        // getVersion returns an empty string if the package lookup fails, leaving
                        // just the V prefix.
                        updateVerDescTv.setText("当前为最新版本V"+getVersion());
                        break;
                    case 2: // none wifi
                        Toast.makeText(MoreActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // time out
                        Toast.makeText(MoreActivity.this, "检测更新超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        // setUpdateOnlyWifi(false) and setDeltaUpdate(false) come before update(), so they apply
        // to this check too.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.update(this);
    }

    /**
     * Check run from the update row. It differs from initUmengUpdate in toasting the up-to-date
     * result and in setting the wifi and delta options after update() is called.
     */
    private void initUmengUpdate2() {
        UmengUpdateAgent.setUpdateAutoPopup(true);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update

                        updateVerDescTv.setText(getString(R.string.found_new_version,updateInfo.version));
                        break;
                    case 1: // has no update
                        updateVerDescTv.setText("当前为最新版本V" + getVersion());
                        Toast.makeText(MoreActivity.this, "当前为最新版本V" + getVersion(), Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // none wifi
                        Toast.makeText(MoreActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // time out
                        Toast.makeText(MoreActivity.this, "检测更新超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(false);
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
    public void onClick(View v) {
        // checkUpdateRL starts a fresh check through initUmengUpdate2; any other id does nothing.
        switch (v.getId()) {
            case R.id.newGuideRL:
                startActivity(new Intent(MoreActivity.this, HelpActivity.class));
                break;
            case R.id.feedBackRL:
                startActivity(new Intent(MoreActivity.this, FeedBackActivity.class));
                break;
            case R.id.checkUpdateRL:
                initUmengUpdate2();
                break;
            case R.id.aboutRL:
                startActivity(new Intent(MoreActivity.this, AboutActivity.class));
                break;
        }
    }

    /**
     * check updates
     */
    private void checkUpdate() {

        // Same listener as initUmengUpdate2, but this method sets neither the wifi nor the delta
        // option.
        UmengUpdateAgent.setUpdateAutoPopup(true);

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0: // has update

                        updateVerDescTv.setText(getString(R.string.found_new_version,updateInfo.version));
                        break;
                    case 1: // has no update
                        updateVerDescTv.setText("当前为最新版本V" + getVersion());
                        Toast.makeText(MoreActivity.this, "当前为最新版本V" + getVersion(), Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // none wifi
                        Toast.makeText(MoreActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // time out
                        Toast.makeText(MoreActivity.this, "检测更新超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        UmengUpdateAgent.update(this);

    }


    @Override
    protected void onDestroy() {
        // The update agent is static; it must not keep reporting to this screen once it is gone.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setChecked does not fire the switch's click listener, so syncing here opens no pattern
        // screen; it runs on every return, such as from the create or close screen.
        if (AppApplication.getInstance().getLockPatternUtils().savedPatternExists()) {
            defaultGesture.setChecked(true);
        } else {
            defaultGesture.setChecked(false);
        }
    }


    /**
     * Reads versionName for this package from PackageManager; any failure is printed and an empty
     * string is returned.
     */
    public String getVersion() {
        String versionName = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
