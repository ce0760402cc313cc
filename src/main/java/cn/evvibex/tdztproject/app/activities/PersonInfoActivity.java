/*
 * Shows the signed-in user's profile from values held by the application's SpUtil, and routes taps
 * on three rows to other screens. onCreate sets the layout, fills the views in initData, then
 * wires click listeners in initSetListener. Both steps use the injected view fields, so those
 * fields must already be bound when the steps run. The ID-card verification status read from
 * SpUtil decides the colour of the verification row and what a tap on it does.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.CircleImageView;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

public class PersonInfoActivity extends LkBaseBarActivity implements View.OnClickListener {

    @InjectView(R.id.userAvatarIv)
    CircleImageView userAvatarIv;
    @InjectView(R.id.userPhoneTv)
    AppCompatTextView userPhoneTv;
    @InjectView(R.id.userNameTv)
    AppCompatTextView userNameTv;
    @InjectView(R.id.userSexTv)
    AppCompatTextView userSexTv;
    @InjectView(R.id.userAuthVerDescTv)
    AppCompatTextView userAuthVerDescTv;
    @InjectView(R.id.userAuthVerLL)
    LinearLayout userAuthVerLL;
    @InjectView(R.id.userConnTv)
    AppCompatTextView userConnTv;
    @InjectView(R.id.userConnLL)
    LinearLayout userConnLL;
    @InjectView(R.id.userInfoTv)
    AppCompatTextView userInfoTv;
    @InjectView(R.id.userInfoLL)
    LinearLayout userInfoLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        initData();
        initSetListener();

    }

    private void initData() {
        setCustomStatusTitle(R.string.person_info);
        userPhoneTv.setText(AppApplication.getInstance().getSpUtil().getUserAccount().toString());
        // The avatar is loaded only when a head URL is stored; otherwise the view keeps whatever
        // image the layout gives it. Picasso shows avatar_default while loading and when the load
        // fails, and fit plus centerCrop scale the image to the view's bounds.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getSpUtil().getuserHead())) {
            Picasso.with(this).load(AppApplication.getInstance().getSpUtil().getuserHead()).fit().centerCrop().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).into(userAvatarIv);
        }
        userNameTv.setText(AppApplication.getInstance().getSpUtil().getUserName());
        userSexTv.setText(AppApplication.getInstance().getSpUtil().getUserSex());
        // Status 2 is the verified state in the labels PersonSettingActivity shows, so only a
        // verified user sees the description in the primary colour.
        if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {
            userAuthVerDescTv.setTextColor(getResources().getColor(R.color.universal_primary));
        }
    }

    private void initSetListener() {
        userAuthVerLL.setOnClickListener(this);
        userConnLL.setOnClickListener(this);
        userInfoLL.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handleRet = true;

        // The toolbar's home arrow closes this screen; every other item goes to the superclass,
        // and its return value is passed back.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            handleRet = super.onOptionsItemSelected(item);
        }

        return handleRet;
    }

    @Override
    public void onClick(View view) {
        // The verification row reacts to status codes 0 to 3. Code 0 opens the real-name
        // authentication screen, 1 warns that review is in progress, 2 shows a success toast, and
        // 3 shows the idCard_message warning; any other value does nothing.
        switch (view.getId()) {
            case R.id.userAuthVerLL:
                if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 0) {
                    startActivity(new Intent(PersonInfoActivity.this, AutoRealNameAuthActivity.class));
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 1) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText("实名认证处理中")
                            .show();
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {
                    ToastUtil.showShort(PersonInfoActivity.this, "恭喜您已实名认证成功");
                    // Recolouring here only changes the display if the status became 2 after
                    // initData ran, since initData already colours the text for that status.
                    userAuthVerDescTv.setTextColor(getResources().getColor(R.color.universal_primary));
                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 3) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText(getResources().getString(R.string.idCard_message))
                            .show();
                }
                break;
            case R.id.userConnLL:
                startActivity(new Intent(PersonInfoActivity.this, ContactActivity.class));
                break;
            case R.id.userInfoLL:
                break;

        }
    }
}
