/*
 * Collects the backend's relative REST paths as string constants and builds the server address
 * they are resolved against. The host depends on the mutable static flag isApiVersionType. When it
 * is true, the base comes from the tdzt.host system property or its HTTPS default. When it is
 * false, a fixed plain-HTTP address is used and getHost adds port 8080. The flag is read on every
 * call, so results change once AppApplication sets it to true at startup. Each path starts with
 * '/', so appending one to getHost() gives a full URL.
 */
package cn.evvibex.tdztproject.app.manager;

/**
 * API接口参数
 */
public class ApiConfig {


    /**
     * Interface fields are implicitly public static final, so each path is a compile-time constant
     * read as ApiConfig.SERVER_URL.name. The paths are grouped by their first segment: /fund,
     * /project, /setting or /user.
     */
    public interface SERVER_URL {


        //----------------------fund--------------------------
        //获取用户账户及企金宝信息
        String fundGetUserGold = "/fund/fund-info/user-gold-info";

        String fundGetBonus = "/fund/fund-info/get-bonus";

        String fundGetCoupon = "/fund/fund-info/get-coupon";

        String fundGetIaeDetail = "/fund/fund-info/get-iae-detail";

        //获取用户体验金信息
        String fundGetUserCouponInfo = "/fund/fund-info/user-coupon-info";

        //获取用户奖励列表
        String fundGetUserCouponList = "/fund/fund-info/get-user-couponList";

        /**
         * Holds exactly the same path as fundGetUserCouponList, so both names reach one endpoint,
         * but editing one constant does not change the other.
         */
        String fundGetUserTicketList = "/fund/fund-info/get-user-couponList";

        //获取用户奖励明细
        String fundGetCouponDetail = "/fund/fund-info/get-coupon-detail";

        /**
         * Same path as fundGetCouponDetail plus a trailing '/'. A value concatenated here
         * therefore becomes a new path segment instead of extending the last one.
         */
        String fundGetDDTicketdetail = "/fund/fund-info/get-coupon-detail/";

        //获取用户每天预计收益
        String fundGetUserDayRevenue = "/fund/fund-info/get-userday-revenue";

        //获取用户投资列表
        String fundGetUserInvests = "/fund/fund-info/get-user-Invests";

        //获取用户投资详情
        String fundGetUserInvestDetail = "/fund/fund-info/get-user-Invests-Deail";

        // 用户充值记录
        String fundGetUserRechargeHistories = "/fund/fund-info/userRechargeHistory";

        // 手机快捷充值
        String fundRecharge = "/fund/fund-info/recharge";

        //是否绑定支付手机,判断提现手机验证功能
        String fundGetBindingSMS = "/fund/fund-info/getBindingSMS";

        //是否绑定支付手机
        String fundGetPaymentSMS = "/fund/fund-info/getPaymentSMS";

        //校验短信验证码
        String fundVerifySMS = "/fund/fund-info/verifySMS";

        //校验支付短信验证码
        String fundVerifyPayment = "/fund/fund-info/verifyPayment";

        //开通快捷支付
        String fundAddBankAccount = "/fund/fund-info/add-bank-account";

        //获取用户是否已经绑定银行
        String fundGetUserBinding = "/fund/fund-info/user-binding/";

        //获取已绑定的银行信息
        String getbindingBank = "/fund/fund-info/getbindingBank/";

        //获取首页银行列表
        String settingGetBank = "/setting/setting-info/get-bank";

        String fundSetWithDrawAccount = "/fund/fund-info/set-withdraw-account";

        String fundGetWithdrawInfo = "/fund/fund-info/get-withdraw-info";

        // 获得可提现金最大额
        String fundGetMaxWithdraw = "/fund/fund-info/get-max-withdraw";

        //提交提现
        String fundSubmitWithdraw = "/fund/fund-info/submit-withdraw";

        //获取可用银行卡列表
        String fundGetUserBankList = "/fund/fund-info/get-user-bankList";

        //获取用户红黄牌奖励
        String fundGetProjectCoupon = "/fund/fund-info/get-project-coupon";

        //----------------------fund--------------------------
        //----------------项目----------------------------
        String projectGetInvestLimit = "/project/project-info/get-invest-limit";

        //项目详情页
        String projectGetDetail = "/project/project-info/get-detail";

        //投资
        String fundInvest = "/fund/fund-info/invest";

        //投资红包
        String fundInvestBonus = "/fund/fund-info/invest-bonus";

        //立即投资
        String fundStartInvest = "/fund/fund-info/start-invest";

        //投资列表
        String projectList = "/project/project-info/project-list";

        //推荐项目
        String projectRecommendProjects = "/project/project-info/recommend-projects";

        //----------------项目----------------------------
        //----------------公用----------------------------
        //省市数据
        String settinglistArea = "/setting/setting-info/listArea/";
        /**
         * Login sits under /user/user-info like the other user paths, even though it is listed in
         * the shared section.
         */
        String userLogin = "/user/user-info/login";

        //根据用户收据获取到bbs里面的用户信息
        String usercheckUser = "/user/user-info/checkUser";

        String userCheckbbs = "/user/user-info/checkbbs";
        String userloginbbs = "/user/user-info/loginbbs";
        //----------------公用----------------------------

        String userRegReward = "/fund/fund-info/userRegReward/";
        /**
         * Like userRegReward above, it ends with '/' and lives under /fund, even though it is
         * listed outside the fund section.
         */
        String fundGetUserWithdraw = "/fund/fund-info/userWithdraw/";

        //----------------用户文件里面的----------------------------
        String userGetCode = "/user/user-info/getNum";

        String userCheckUserVerified = "/user/user-info/check-user-verified";
        /**
         * The path reads check-miss-phone-vcode while the constant name says CheckOldPhoneVcode;
         * requests go to the path exactly as written.
         */
        String userCheckOldPhoneVcode = "/user/user-info/check-miss-phone-vcode";
        String userGetUserBaseInfo = "/user/user-info/get-user-baseInfo";
        String userRegister = "/user/user-info/register";
        String userRegisterbbs = "/user/user-info/registerbbs";
        //  用户注册发送验证码
        String userSnedRegVcode = "/user/user-info/send-reg-vcode";
        //修改登陆密码
        String userModifyPassword = "/user/user-info/modify-password";
        String userGetMessages = "/user/user-info/get-messages";
        String userReadMessage = "/user/user-info/read-message";
        //修改登陆密码
        String userMissLoginPwd = "/user/user-info/miss-login-pwd";
        //设置支付密码
        String userSetPayPassword = "/user/user-info/set-pay-password";
        //	发送修改支付密码短信验证码
        String userSendModifyPayVcode = "/user/user-info/send-modify-payVcode";
        String userModifyUserConnection = "/user/user-info/modify-user-connection";
        //人工审核开户
        String userManualVerifyId = "/user/user-info/manual-verify-id";
        //    原密码发送修改密码短信验证码
        String userSendModifyVcode = "/user/user-info/send-modify-vcode";
        //    原手机发送修改手机短信验证码
        String userSendModifyPhoneVcode = "/user/user-info/send-modify-phoneVcode";
        //    新手机发送修改手机短信验证码
        String userSendModifyNewPhoneVcode = "/user/user-info/send-modify-newPhoneVcode";
        //    忘记登录密码发送短信验证码
        String userSendMissVcode = "/user/user-info/send-miss-vcode";
        //    自动开户
        String userVerifyId = "/user/user-info/verify-id";
        //    自动开户 p2p身份证验证
        String userCheckIDCardVerified = "/user/user-info/check-user-idCard";
        //    设置是否已经设置支付密码
        String userGetPayPassword = "/user/user-info/get-pay-password";
        //    获取用户通讯录信息
        String userGetUserConnection = "/user/user-info/get-user-connection";

        //获取邀请好友的奖励金信息
        String userGetUserInvitationAward = "/user/user-info/invitationAward";
        //-------------------系统设置-----------------------
        String settingGetbank = "/setting/setting-info/get-bank";

        // 获得轮播
        String settingGetBanner = "/setting/setting-info/get-banner";

    }

    /**
     * Defaults to false, which selects the fixed plain-HTTP host and the :8080 port in getHost. A
     * URL built before this is flipped keeps the false-branch address.
     */
    public static boolean isApiVersionType = false;

    /**
     * JVM system property that points the app at another server (tests and the start use a local one).
     */
    public static final String HOST_PROPERTY = "tdzt.host";


    /**
     * System.getProperty(key, default) returns the default when tdzt.host is unset. The property
     * is consulted only in the true branch, so it has no effect while the flag is false.
     */
    public static String getHostAddress() {

        return isApiVersionType ? System.getProperty(HOST_PROPERTY, "https://www.lender.example") : "http://203.0.113.10";
    }

    /**
     * Returns exactly what getHostAddress returns. AppConfig builds its page URLs through this
     * variant, so both must be edited together to keep the hosts in step.
     */
    public static String getHostAddressA() {
        return isApiVersionType ? System.getProperty(HOST_PROPERTY, "https://www.lender.example") : "http://203.0.113.10";
    }


    /**
     * With the flag true and tdzt.host set to a local server, the result is that value plus
     * '/jrzmq-war/webapp'. With the flag false, it is the fixed address plus
     * ':8080/jrzmq-war/webapp'. A port is added only in the false branch, so a tdzt.host value
     * must carry any port it needs.
     */
    public static String getHost() {
        return isApiVersionType ? getHostAddress() + "/jrzmq-war/webapp" : getHostAddress() + ":8080/jrzmq-war/webapp";
    }

}
