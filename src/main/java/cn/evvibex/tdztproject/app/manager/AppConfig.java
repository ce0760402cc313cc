/*
 * Holds app-wide constants: ACTION_* strings, fixed page URLs, and keys whose values equal their
 * own constant names. The get*URL helpers instead build addresses from ApiConfig.getHostAddressA()
 * on each call. Their host therefore follows ApiConfig.isApiVersionType and the tdzt.host property
 * at the moment of the call.
 */
package cn.evvibex.tdztproject.app.manager;

/**
 * 程序参数
 */
public class AppConfig {
    // -----------------------通用部分-------------------
    public static final String PAY_SERVER_CODE = "01";

    // 用户协议链接
    public static final String USERLICENSING ="http://www.portal.example/proj/home/jrzmq_app/registr_protocol.html";

    // 注册成功
    public static final String ACTION_REG_SUCESS_FINISH = "reg.sucess.finish";
    // 第一次修改密码
    public static final String ACTION_CHANGEPASS_FINISH = "changepass.finish";
    // 充值成功
    public static final String ACTION_RECHARGE_SUCESS = "action.recharge.success";


    // ---------ACTION-------------------------
    // 登录状态改变
    public static final String ACTION_CHANGE_LOGIN_STATUS = "change_login_status";

    // -----------------------程序其它参数----------------

    // 新手指导（本地）
    public static final String GUIDE_WEIVIEW_LOCAL = "file:///android_asset/index5.html";
    // 新手指导（服务器）
    public static final String GUIDE_WEIVIEW_REMOTE = "http://www.lender.example/proj/home/resources/app_lead/index5.html";

    public static final String SHARESDKKEY = "YOUR_SHARESDK_KEY";


    // -------------扩展方法---------
    public static String getBBS_URL() {
        // Computed per call rather than stored in a constant, so a value read before the host flag
        // is set points at the fixed plain-HTTP address.
        return ApiConfig.getHostAddressA() + "/bbs/forum.php";
    }

    public static String getProjectDetail_URL() {
        return ApiConfig.getHostAddressA() + "/fg/projMobile/detail/id/";
    }

    public static String getHelpURL() {
        return ApiConfig.getHostAddressA() + "/fg/appArticle/app_article_list";
    }

    public static String getAboutURL() {
        return ApiConfig.getHostAddressA() + "/Fg/AppArticle/app_article_detail/cid/1/aid/1";
    }

    public static String getFeedBackURL() {
        // Host plus a fixed path and query string; unlike getHost(), no port or /jrzmq-war/webapp
        // segment is added.
        return ApiConfig.getHostAddressA() + "/bbs/forum.php?mod=forumdisplay&fid=2&mobile=2";
    }

    public static final String UserBaseResVo_ParcelableKEY = "UserBaseResVo_ParcelableKEY";
    public static final String UserInvestHistoryResVo_ParcelableKEY = "UserInvestHistoryResVo_ParcelableKEY";
    public static final String Binding_ParcelableKEY = "Binding_ParcelableKEY";
    public static final String withDrawBank_ParcelableKEY = "withDrawBank_ParcelableKEY";
    public static final String bindingBank_ParcelableKEY = "bindingBank_ParcelableKEY";
}
