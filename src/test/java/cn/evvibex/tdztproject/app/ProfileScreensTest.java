/*
 * Covers AutoRealNameAuthActivity, PersonInfoActivity and ContactActivity against the logged-in
 * User on the test server. The real-name test listens on the shared EventBus for the event the
 * screen sends and captures System.out during submission to check the ID number is not printed.
 * The profile test changes the verification state stored in SharePreferenceUtil between clicks so
 * each click reaches a different branch of the verification row. The contact test picks a region,
 * saves and reopens the screen to see the values loaded back, then checks which region IDs are
 * sent with no new pick and with a pick that has no district.
 */
package cn.evvibex.tdztproject.app;

import android.app.Dialog;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.evvibex.tdztproject.app.activities.AutoRealNameAuthActivity;
import cn.evvibex.tdztproject.app.activities.ContactActivity;
import cn.evvibex.tdztproject.app.activities.PersonInfoActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.utils.SharePreferenceUtil;
import cn.evvibex.tdztproject.server.User;
import cn.pedant.SweetAlert.SweetAlertDialog;
import net.duohuo.dh.eventbus.Event;
import net.duohuo.dh.eventbus.EventBus;
import net.duohuo.dh.eventbus.OnEventListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** Real-name verification, the profile screen and the contact details. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Test
    public void realNameSubmissionVerifiesTheUserAndFiresItsEvent() {
        User user = TestSupport.loggedIn();
        final List<Object> fired = new ArrayList<>();
        // The listener is registered under a fixed tag so the finally block can remove it from the
        // shared bus even when an assertion fails.
        EventBus.getShare().registerListener("action.recharge.success", "ProfileScreensTest", new OnEventListener() {
            @Override
            public Boolean doInUI(Event event) {
                // It collects the event's parameters. The test expects exactly one,
                // recharge_sucess.
                fired.addAll(Arrays.asList(event.getParams()));
                return true;
            }
        });
        try {
            AutoRealNameAuthActivity auth = Robolectric.setupActivity(AutoRealNameAuthActivity.class);
            assertEquals("实名认证", TestSupport.title(auth));
            // With an empty form, the name is the first field checked.
            click(auth, R.id.submitBtn);
            assertEquals("请输入真实姓名", latestToast());
            type(auth, R.id.authNameEt, "王五");
            // The screen refuses this ID number with the under-18 toast asserted below.
            type(auth, R.id.idCardEt, "440305202001014566");
            click(auth, R.id.submitBtn);
            assertEquals("实名认证不能小于18周岁", latestToast());
            type(auth, R.id.idCardEt, "110105198001010024");
            // System.out is swapped only around the submitting click and restored in finally, so
            // later output is not swallowed if the click throws.
            PrintStream stdout = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            try {
                click(auth, R.id.submitBtn);
            } finally {
                System.setOut(stdout);
            }
            // No printed output during submission may contain the full ID number.
            assertFalse(printed.toString().contains("110105198001010024"));
            waitFor(auth::isFinishing);
            assertEquals("提交审核成功", latestToast());
            assertEquals(Collections.singletonList("recharge_sucess"), fired);
            assertTrue(user.verified);
            assertEquals("王五", user.realName);
            assertEquals("110105198001010024", user.idCard);
        } finally {
            EventBus.getShare().unregisterListener("action.recharge.success", "ProfileScreensTest");
        }
    }

    @Test
    public void profileShowsTheStoredUserAndLeadsByVerificationState() {
        User user = TestSupport.loggedIn();
        SharePreferenceUtil sp = AppApplication.getInstance().getSpUtil();
        sp.setUserName("张三");
        sp.setUserSex("男");
        // The values walk each case of the verification row: 0 opens the real-name screen, 1 and 3
        // show dialogs with their own text, and 2 shows a toast and starts nothing.
        sp.setFIdcardVerified(0);
        PersonInfoActivity info = Robolectric.setupActivity(PersonInfoActivity.class);
        assertEquals("个人信息", TestSupport.title(info));
        assertEquals(user.mobile, text(info.findViewById(R.id.userPhoneTv)));
        assertEquals("张三", text(info.findViewById(R.id.userNameTv)));
        assertEquals("男", text(info.findViewById(R.id.userSexTv)));

        click(info, R.id.userAuthVerLL);
        // In state 0 the row must have started AutoRealNameAuthActivity.
        TestSupport.started(info, AutoRealNameAuthActivity.class);
        sp.setFIdcardVerified(1);
        click(info, R.id.userAuthVerLL);
        assertEquals("实名认证处理中", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        sp.setFIdcardVerified(3);
        click(info, R.id.userAuthVerLL);
        assertEquals("实名认证未通过，请联系客服处理", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        sp.setFIdcardVerified(2);
        click(info, R.id.userAuthVerLL);
        assertEquals("恭喜您已实名认证成功", latestToast());
        // In state 2 the description text is also shown in the universal_primary color.
        assertEquals(info.getResources().getColor(R.color.universal_primary),
                ((TextView) info.findViewById(R.id.userAuthVerDescTv)).getCurrentTextColor());
        // Of the four clicks, only the first one, made in state 0, started a screen.
        assertNull(TestSupport.nextStarted(info));

        click(info, R.id.userConnLL);
        TestSupport.started(info, ContactActivity.class);
    }

    @Test
    public void contactDetailsAreSavedWithThePickedRegionAndLoadedBack() {
        User user = TestSupport.loggedIn();
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen shows a loading dialog while its data arrives, so the test waits for it to
        // close before reading fields.
        waitFor(() -> !loading.isShowing());
        assertEquals("联系方式", TestSupport.title(contact));
        assertEquals(user.mobile, text(contact.findViewById(R.id.phone)));

        click(contact, R.id.chooseaddress);
        Dialog area = ShadowDialog.getLatestDialog();
        TypedValue translucent = new TypedValue();
        area.getContext().getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, translucent, true);
        // The area dialog's theme must resolve windowIsTranslucent to a non-zero value.
        assertTrue(translucent.data != 0);
        // Pressing OK with nothing picked is refused with the province prompt.
        area.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择省份", latestToast());
        pick(area, R.id.shenglayout, "广东省");
        pick(area, R.id.shilayout, "广州市");
        // a new province: its city at the old city's index is a new pick, with its own districts
        pick(area, R.id.shenglayout, "浙江省");
        pick(area, R.id.shilayout, "杭州市");
        pick(area, R.id.qulayout, "西湖区");
        area.findViewById(R.id.btn_ok).performClick();
        assertFalse(area.isShowing());
        assertEquals("浙江省,杭州市,西湖区", text(contact.findViewById(R.id.address)));

        type(contact, R.id.nameEt, "赵六");
        type(contact, R.id.emailEt, "zl@example.com");
        type(contact, R.id.qqEt, "10001");
        type(contact, R.id.wechatEt, "zhaoliu");
        type(contact, R.id.sinaEt, "zl_weibo");
        type(contact, R.id.specific, "科技园1号");
        click(contact, R.id.submitBtn);
        waitFor(contact::isFinishing);
        assertEquals("修改联系方式成功", latestToast());
        // The region is stored as IDs: province 4, city 401 and district 40101 for the picks
        // above.
        assertEquals(Arrays.asList("赵六", "zl@example.com", "10001", "zhaoliu", "zl_weibo", "科技园1号", 4, 401, 40101),
                Arrays.<Object>asList(user.contact, user.email, user.qq, user.weixin, user.weibo, user.address,
                        user.provinceId, user.cityId, user.areaId));

        ContactActivity again = Robolectric.setupActivity(ContactActivity.class);
        // The loaded address joins the three names without commas, unlike the comma-separated
        // label shown right after picking.
        waitFor(() -> "浙江省杭州市西湖区".equals(text(again.findViewById(R.id.address))));
        assertEquals("zl@example.com", text(again.findViewById(R.id.emailEt)));
        // A saved email comes back disabled, so it cannot be edited on this screen.
        assertFalse(again.findViewById(R.id.emailEt).isEnabled());
        assertEquals("赵六", text(again.findViewById(R.id.nameEt)));
        assertEquals("科技园1号", text(again.findViewById(R.id.specific)));

        // Saving again without a new pick keeps the stored region.
        type(again, R.id.qqEt, "10002");
        click(again, R.id.submitBtn);
        waitFor(again::isFinishing);
        assertEquals(Arrays.<Object>asList("10002", 4, 401, 40101),
                Arrays.<Object>asList(user.qq, user.provinceId, user.cityId, user.areaId));

        // A new province and city with no district: the district of the old city is not sent.
        ContactActivity moved = Robolectric.setupActivity(ContactActivity.class);
        waitFor(() -> "浙江省杭州市西湖区".equals(text(moved.findViewById(R.id.address))));
        click(moved, R.id.chooseaddress);
        Dialog region = ShadowDialog.getLatestDialog();
        pick(region, R.id.shenglayout, "广东省");
        pick(region, R.id.shilayout, "深圳市");
        region.findViewById(R.id.btn_ok).performClick();
        click(moved, R.id.submitBtn);
        waitFor(moved::isFinishing);
        // 广东省 and 深圳市 are sent as 3 and 302. The district goes as 0 instead of the old 40101.
        assertEquals(Arrays.<Object>asList(3, 302, 0), Arrays.<Object>asList(user.provinceId, user.cityId, user.areaId));
    }
}
