/*
 * Builds the request payloads and endpoint URLs for the app's HTTP API, along with a signature
 * over a request body. Body builders either fill an insertion-ordered map or take a request model,
 * usually stamp it with a timeStamp and a pseudo-random nonceStr, serialize it to JSON with
 * fastjson, and Base64-encode the UTF-8 bytes. URL builders join ApiConfig.getHost() with a fixed
 * path and path segments. Several builders read the current user id from AppApplication's SpUtil
 * rather than taking it as a parameter. getTokenSign combines a body string and a token through
 * MD5 and then SHA-1, and every member is static.
 */
package cn.evvibex.tdztproject.app.network;

import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.AddBankAccountReqVo;
import cn.evvibex.tdztproject.app.model.BindingSMSReqVo;
import cn.evvibex.tdztproject.app.model.InvestReqVo;
import cn.evvibex.tdztproject.app.model.PaymentSMSReqVo;
import cn.evvibex.tdztproject.app.model.RegisterReqModel;
import cn.evvibex.tdztproject.app.model.SetPayPasswordReqModel;
import cn.evvibex.tdztproject.app.model.StartInvestReqVo;
import cn.evvibex.tdztproject.app.model.UserConnectionReqVo;
import cn.evvibex.tdztproject.app.model.UserRechargeHistoryReqVo;
import cn.evvibex.tdztproject.app.model.VerifyPaymentReqVo;
import cn.evvibex.tdztproject.app.model.WithdrawHistoryReqVo;
import cn.evvibex.tdztproject.app.model.WithdrawReqModel;
import cn.evvibex.tdztproject.app.utils.Base64Util;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.MD5Util;
import cn.evvibex.tdztproject.app.utils.Sha1Util;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;

public class FormatRequest {
    /**
     * Log tag passed to LogUtil.i by the builders that log under the class name; it is the simple
     * class name, "FormatRequest".
     */
    private static String TAG = FormatRequest.class.getSimpleName();
    /**
     * Bounds for every nonceStr: nextInt(max) gives 0..199999, and taking that modulo (max - min +
     * 1) = 199991 leaves 0..199990, so 199995 becomes 4. min therefore only sets the divisor, and
     * nonces below 10 can occur.
     */
    private static int max = 200000, min = 10;

    /**
     * Produces a body whose JSON keys come out as fId, timeStamp, nonceStr, because LinkedHashMap
     * keeps insertion order; with the same fId, only the two stamped values differ between calls.
     */
    public static String userGetMessagesBody(Long fId) {
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        // Epoch milliseconds divided by 10 with integer division, sent as a string, so 1234567 ms
        // becomes "123456" and two calls within the same 10 ms get equal stamps.
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        // A fresh Random is built on every call, and the nonce goes into the map as an Integer, so
        // it serializes as a JSON number rather than a string.
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        // Stays "" when encoding fails, so callers see an empty body instead of an exception;
        // UTF-8 is a charset every Java platform must support.
        String body = "";
        try {
            System.out.println("获取消息列表userGetMessagesBody" + JSON.toJSONString(requestParams));
            // Serializes the map a second time for the payload, then Base64-encodes the UTF-8
            // bytes; the printed JSON above is the same text as the encoded one.
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Like userGetMessagesBody, but fMsgId comes first and fId is a primitive long, so neither
     * value can be null; keys come out as fMsgId, fId, timeStamp, nonceStr.
     */
    public static String userReadMessageBody(int fMsgId,long fId) {
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fMsgId", fMsgId);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("读取新消息userReadMessageBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same key set and order as userGetMessagesBody: fId, timeStamp, nonceStr. Only the console
     * label differs, so the endpoint that receives this body decides its meaning.
     */
    public static String userCheckBbsBody(Long fId) {
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("检查用户是否注册userCheckbbsBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 注册论坛账号request
     *
     * @return
     */
    public static String userRegisterbbsBody(String name, Long fId) {
        // Puts name ahead of fId, so the JSON reads name, fId, timeStamp, nonceStr; the printed
        // label is the same one userCheckBbsBody uses.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("name", name);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("检查用户是否注册userRegisterbbsBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取支付密码的request
     *
     * @return
     */
    public static String userGetPayPasswordBody(Long fId) {
        // Body holding only the user id plus the stamps. Whatever the server returns is decided by
        // the endpoint the caller posts it to.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取支付密码userGetPayPasswordBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 实名认证 校验的request
     *
     * @return
     */
    public static String userVerifyIdBody(Long fId, String realName, String idCardNum) {
        // Key order fId, realName, idCardNum, timeStamp, nonceStr; the console line prints only a
        // label and leaves out the payload.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("realName", realName);
        requestParams.put("idCardNum", idCardNum);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("实名认证userVerifyIdBody");
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 检查用户有效性
     *
     * @return
     */
    public static String usercheckUserBody(String cellphone, String fPasswd) {
        // Builds the same cellphone, fPasswd, timeStamp, nonceStr map as userLoginBody, and
        // fPasswd is written exactly as passed with no hashing here.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("cellphone", cellphone);
        requestParams.put("fPasswd", fPasswd);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            // Nothing is logged before encoding, unlike most builders.
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 登录论坛账号request
     *
     * @return
     */
    public static String userloginbbsBody() {
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        // Takes fId from the stored user id through SpUtil instead of a parameter, so the body
        // reflects whichever user is stored when it is called.
        requestParams.put("fId", AppApplication.getInstance().getSpUtil().getUserID());
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("登录bbsuserloginbbsBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 设置支付密码的request
     *
     * @return
     */
    public static String userSetPayPasswordBody(SetPayPasswordReqModel setPayPasswordReqModel) {
        // Writes timeStamp and nonceStr into the caller's model, so the passed object is changed
        // and a second call overwrites both stamps.
        setPayPasswordReqModel.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        // Appending "" turns the int nonce into a String for the model's setter, so here it
        // serializes as whatever type the model declares.
        setPayPasswordReqModel.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        String body = "";
        try {
            LogUtil.i(TAG, "设置支付密码userSetPayPasswordBody");
            // Only the log label is written; the model's JSON form is fixed by its own getters
            // under fastjson.
            body = Base64Util.encode(JSON.toJSONString(setPayPasswordReqModel).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The phone becomes the last path segment as given, so "138" yields host +
     * "/user/user-info/send-reg-vcode/138"; nothing is escaped.
     */
    public static String userSnedRegVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-reg-vcode/" + phone;
    }

    /**
     * Same pattern with the send-modify-vcode path.
     */
    public static String userSendModifyVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-modify-vcode/" + phone;
    }

    /**
     * Same pattern with the send-modify-payVcode path.
     */
    public static String userSendModifyPayVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-modify-payVcode/" + phone;
    }

    /**
     * Same pattern with the send-modify-phoneVcode path.
     */
    public static String userSendModifyPhoneVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-modify-phoneVcode/" + phone;
    }

    /**
     * Same pattern with the send-modify-newPhoneVcode path, which differs from the previous one
     * only in "newPhone".
     */
    public static String userSendModifyNewPhoneVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-modify-newPhoneVcode/" + phone;
    }

    /**
     * 获取用户基本信息
     *
     * @return
     */
    public static String userGetUserBaseInfoBody(Long fId) {
        // Key order fId, timeStamp, nonceStr, the same shape as userGetMessagesBody.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取用户基本信息userGetUserBaseInfoBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 修改密码的Request
     *
     * @return
     */
    public static String userModifyPasswordBody(Long fId, String oldPassword, String newPassword) {
        // The stamps are inserted before the passwords, so the JSON order is fId, timeStamp,
        // nonceStr, oldPassword, newPassword, with both passwords sent as passed.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        LogUtil.i("修改密码userModifyPasswordBody账号", AppApplication.getInstance().getSpUtil().getUserAccount());
        requestParams.put("oldPassword", oldPassword);
        requestParams.put("newPassword", newPassword);
        String body = "";
        try {
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 设置联系方式
     *
     * @return
     */
    public static String userModifyUserConnectionBody(UserConnectionReqVo userConnectionReqVo) {
        // Fills timeStamp and nonceStr on the caller's model in place, then replaces fId.
        userConnectionReqVo.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        userConnectionReqVo.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        // Replaces whatever fId the caller set with the stored user id, so the body always targets
        // the current stored user.
        userConnectionReqVo.setfId(AppApplication.getInstance().getSpUtil().getUserID());
        String body = "";
        try {
            System.out.println("修改联系方式userModifyUserConnectionBody" + JSON.toJSONString(userConnectionReqVo));
            body = Base64Util.encode(JSON.toJSONString(userConnectionReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户设置的联系方式
     *
     * @return
     */
    public static String userGetUserConnectionURL(long userId) {
        // A primitive long id goes straight into the path, for example 42 gives
        // ".../get-user-connection/42".
        return ApiConfig.getHost() + "/user/user-info/get-user-connection/" + userId;
    }

    /**
     * 用户登录的Request
     *
     * @return
     */
    public static String userLoginBody(String cellphone, String fPasswd) {
        // Same map and key order as usercheckUserBody, so both produce the same kind of JSON for
        // the same credentials.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("cellphone", cellphone);
        requestParams.put("fPasswd", fPasswd);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 用户注册的request
     *
     * @return
     */
    public static String userRegisterBody(RegisterReqModel registerReqModel) {
        // Serializes the model exactly as given and adds no timeStamp or nonceStr, so the caller
        // must set every field the server expects.
        String body = "";
        try {
            LogUtil.i(TAG, "用户注册userRegisterBody");
            body = Base64Util.encode(JSON.toJSONString(registerReqModel).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same pattern as the other send-*-vcode builders, with the send-miss-vcode path.
     */
    public static String userSendMissVcodeURL(String phone) {
        return ApiConfig.getHost() + "/user/user-info/send-miss-vcode/" + phone;
    }

    /**
     * 忘记登录密码，校验手机短信验证码的request
     *
     * @return
     */
    public static String userCheckOldPhoneVcodeBody(String phone, String verCode) {
        // This body has no timeStamp or nonceStr; the verification code goes under the key
        // "vcode", not the parameter's name.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("phone", phone);
        requestParams.put("vcode", verCode);
        String body = "";
        try {
            System.out.println("忘记登录密码，校验手机短信验证码uuserCheckOldPhoneVcodeBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 检查用户是否实名制
     *
     * @return
     */
    public static String userCheckUserVerifiedURL(String phone) {
        // Appends the phone, not a user id, as the path segment.
        return ApiConfig.getHost() + "/user/user-info/check-user-verified/" + phone;
    }

    /**
     * 检查用户输入的身份证是否正确
     *
     * @return
     */
    public static String userCheckIDCardVerifiedBody(String cellphone, String IdCardNum) {
        // No stamps are added; the parameter IdCardNum is stored under the lowercase key
        // "idCardNum", and the log line leaves out the payload.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("cellphone", cellphone);
        requestParams.put("idCardNum", IdCardNum);
        String body = "";
        try {
            System.out.println("检查用户输入的身份证是否正确userCheckIDCardVerifiedBody");
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获得用户领取的邀请奖励
     *
     * @return
     */
    public static String userGetUserInvitationAwardURL(long id) {
        // A primitive long id becomes the last segment of the invitationAward path.
        return ApiConfig.getHost() + "/user/user-info/invitationAward/" + id;
    }

    /**
     * 忘记登录密码的request
     *
     * @return
     */
    public static String userMissLoginPwdURL(String phone) {
        // The phone is the last segment of the miss-login-pwd path.
        return ApiConfig.getHost() + "/user/user-info/miss-login-pwd/" + phone;
    }

    /**
     * 获取项目列表数据
     * page  页数   int
     *
     * @return
     */
    public static String projectListUrl(int type, int page) {
        // Starts at 0, and SpUtil is read again only when the stored id is non-zero, so the
        // segment always equals the stored id, including 0.
        long userId = 0;
        if (AppApplication.getInstance().getSpUtil().getUserID() != 0) {
            userId = AppApplication.getInstance().getSpUtil().getUserID();
        }
        // Path order is user, type, page: stored id 57, type 1, page 2 gives
        // ".../project-list/57/1/2".
        String projectRecommendUrl = ApiConfig.getHost() + "/project/project-info/project-list/" + userId + "/" + type + "/" + page;
        LogUtil.i(TAG, "获取项目推荐数据projectRecommendUrl为：" + projectRecommendUrl);
        return projectRecommendUrl;
    }

    /**
     * 首页推荐项目
     *
     * @return
     */
    public static String projectRecommendProjectsURL() {
        // Fixed path with no parameters; the log label is the same one projectListUrl uses.
        String projectRecommendUrl = ApiConfig.getHost() + "/project/project-info/recommend-projects";
        LogUtil.i(TAG, "获取项目推荐数据projectRecommendUrl为：" + projectRecommendUrl);
        return projectRecommendUrl;
    }

    /**
     * 项目详情
     *
     * @return
     */
    public static String projectGetDetailURL(int proId) {
        // An int project id becomes the last path segment.
        return ApiConfig.getHost() + "/project/project-info/get-detail/" + proId;
    }

    /**
     * 获取用户单个项目限额
     *
     * @return
     */
    public static String projectGetInvestLimitURL(String projectId) {
        // Takes the project id as a String, unlike projectGetDetailURL's int, and appends it
        // unchanged.
        return ApiConfig.getHost() + "/project/project-info/get-invest-limit/" + projectId;
    }


    /**
     * 获取用户信息，包括银行卡列表
     *
     * @return
     */
    public static String fundGetUserBankListURL(Long userId) {
        // A boxed Long goes through string concatenation, so a null id produces the segment "null"
        // rather than an exception.
        return ApiConfig.getHost() + "/fund/fund-info/get-user-bankList/" + userId;
    }

    /**
     * 设置提现的银行卡
     * 新的银行卡的ID，旧的银行卡id，用户id
     *
     * @return
     */
    public static String fundSetWithDrawAccountBody(int newId, int oldId, Long fId) {
        // Key order newId, oldId, fId, timeStamp, nonceStr, where the two ids are ints and fId is
        // a boxed Long.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("newId", newId);
        requestParams.put("oldId", oldId);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("设置用户提现账户fundSetWithDrawAccountBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * 查询用户最大可提余额
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetMaxWithdrawURL(Long userId) {
        // Builds the URL and logs it before returning; a null userId turns into "null" in the
        // path.
        String getMaxWithdrawUrl = ApiConfig.getHost() + "/fund/fund-info/get-max-withdraw/" + userId;
        LogUtil.i(TAG, "获取最大提现限额fundGetMaxWithdrawURL为：" + getMaxWithdrawUrl);
        return getMaxWithdrawUrl;
    }

    /**
     * 查询用户提现相关信息
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetWithdrawInfoURL(Long userId) {
        // Same pattern as fundGetMaxWithdrawURL, with the get-withdraw-info path.
        String getWithdrawInfoUrl = ApiConfig.getHost() + "/fund/fund-info/get-withdraw-info/" + userId;
        LogUtil.i(TAG, "获取提现信息fundGetWithdrawInfoURL为：" + getWithdrawInfoUrl);
        return getWithdrawInfoUrl;
    }

    /**
     * 是否允许新手投资
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetBonusBody(Long userId) {
        // The Long parameter is stored under the key "fId"; the shape is fId, timeStamp, nonceStr.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", userId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("是否允许新手投资fundGetBonusBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 新手投资
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundInvestBonusBody(Long userId) {
        // Builds the same map shape as fundGetBonusBody and differs only in its log label, so
        // which operation runs depends on the endpoint the caller sends it to.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", userId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("新手投资fundInvestBonusBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * 获取用户所有的优惠码
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetUserCouponListURL(Long userId) {
        // A boxed Long id forms the only path segment.
        return ApiConfig.getHost() + "/fund/fund-info/get-user-couponList/" + userId;
    }

    /**
     * 获取用户交易明细
     * fId   用户ID   long类型
     * page  int
     * return
     */
    public static String fundGetIaeDetailBody(int page,int fId) {
        // Overload without dates: fId is an int here, not a long.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        // page is inserted after the stamps, so the JSON order is fId, timeStamp, nonceStr, page.
        requestParams.put("page", page);
        String body = "";
        try {
            // The map is serialized three times in this method, for two log lines and the payload.
            LogUtil.i("FormatRequestBodys",JSON.toJSONString(requestParams));
            System.out.println("获取交易明细getIaeDetailBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户交易明细
     * startDate  开始查询时间
     * endDate   结束查询时间
     */
    public static String fundGetIaeDetailBody(String startDate, String endDate, int page, int fId) {
        // The date overload orders its keys startDate, endDate, page, fId, timeStamp, nonceStr;
        // the date strings pass through unchanged.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("startDate", startDate);
        requestParams.put("endDate", endDate);
        requestParams.put("page", page);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取交易明细getIaeDetailBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * 开始投资
     *
     * @return
     */
    public static String fundStartInvestBody(StartInvestReqVo startInvestReqVo) {
        // Stamps the caller's model in place before serializing it.
        startInvestReqVo.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        startInvestReqVo.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        String body = "";
        try {
            System.out.println("获取投资流水单号fundGetStartInvest" + JSON.toJSONString(startInvestReqVo));
            body = Base64Util.encode(JSON.toJSONString(startInvestReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户我的资产数据
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetUserGoldURL(Long userId) {
        // Boxed Long id in the user-gold-info path.
        return ApiConfig.getHost() + "/fund/fund-info/user-gold-info/" + userId;
    }

    /**
     * 获取可用顶顶券
     * fId   用户ID   long类型
     * couponType 优惠码类型
     * startMoney 最小金额限制
     *
     * @return
     */
    public static String fundGetProjectCouponURL(Long userId, int couponType, double startMoney) {
        // The double goes through string concatenation, so userId 5, couponType 2, startMoney 100
        // gives ".../get-project-coupon/5/2/100.0".
        String url = ApiConfig.getHost() + "/fund/fund-info/get-project-coupon/" + userId + "/" + couponType + "/" + startMoney;
        LogUtil.i(TAG, "获取可用顶顶券的地址为：" + url);
        return url;
    }

    /**
     * 获取用户我的资产—资产详情数据
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetUserCouponInfoURL(Long userId) {
        // Boxed Long id in the user-coupon-info path.
        return ApiConfig.getHost() + "/fund/fund-info/user-coupon-info/" + userId;
    }

    /**
     * 获取用户我的资产—顶顶券券数据
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetUserDDTicketInfoURL(Long userId, int type) {
        // Uses the same get-user-couponList path as fundGetUserCouponListURL and adds a type
        // segment after the id.
        return ApiConfig.getHost() + "/fund/fund-info/get-user-couponList/" + userId + "/" + type;
    }

    /**
     * 获取顶顶券详情数据
     *
     * @return
     */
    public static String fundGetUserDDdetailURL(String Id) {
        // Uses the get-coupon-detail path that fundGetCouponDetailURL uses, but takes the id as a
        // String.
        return ApiConfig.getHost() + "/fund/fund-info/get-coupon-detail/" + Id;
    }

    /**
     * 充值
     *
     * @return
     */
    public static String fundRechargeBody(String amount, long fId) {
        // amount is sent as the given string, not parsed; key order amount, fId, timeStamp,
        // nonceStr.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("amount", amount);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("充值rechargeBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 添加提现账户
     * fBankId  要提现的银行名称
     * BankAccount  提现的银行账号
     * BankOwner  银行户主
     * province  省
     * city  市城市
     * sub_bank_name  子银行名称
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundAddBankAccountBody(AddBankAccountReqVo addBankAccountReqVo) {
        // Stamps the caller's model in place, then overwrites its fId from storage.
        addBankAccountReqVo.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        addBankAccountReqVo.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        // The stored id passes through String and then Integer.valueOf, so an id outside the int
        // range throws NumberFormatException here rather than being truncated.
        addBankAccountReqVo.setfId(Integer.valueOf(String.valueOf(AppApplication.getInstance().getSpUtil().getUserID())));
        String body = "";
        try {
            System.out.println("添加提现账户fundAddBankAccountBody" + JSON.toJSONString(addBankAccountReqVo));
            LogUtil.i(TAG, "添加提现账户fundAddBankAccountBody--------" + JSON.toJSONString(addBankAccountReqVo));
            body = Base64Util.encode(JSON.toJSONString(addBankAccountReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 申请提现
     * WithdrawReqModel
     * fubId	int	否	　银行卡ID
     * fWithdraw	double	否	　提现金额（本金+收益）
     * gold	double	否	　提现利息
     * fPayPasswd	String	否	　支付密码
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundSubmitWithdrawBody(WithdrawReqModel withdrawReqModel) {
        // Stamps the caller's model in place; the whole model is written to the log before
        // encoding.
        withdrawReqModel.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        withdrawReqModel.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        String body = "";
        try {
            LogUtil.i(TAG, "申请提现fundSubmitWithdrawBody" + JSON.toJSONString(withdrawReqModel));
            body = Base64Util.encode(JSON.toJSONString(withdrawReqModel).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 投资fundInvest
     *
     * @return
     */
    public static String fundInvestBody(InvestReqVo investReqVo)
    {
        // Stamps the model in place; both log lines print only a label.
        investReqVo.setTimeStamp(Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        investReqVo.setNonceStr(radom.nextInt(max) % (max - min + 1) + "");
        String body = "";
        try {
            System.out.println("投资fundInvestBody");
            LogUtil.i(TAG, "投资fundInvestBody");
            body = Base64Util.encode(JSON.toJSONString(investReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户我的资产—收益数据
     * date  日期
     * type  0：日收益 1：本金2：总资产3：总收益
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetUserDayRevenueBody(String date, int type, long fId) {
        // Key order date, type, fId, timeStamp, nonceStr, with date passed through as a string.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("date", date);
        requestParams.put("type", type);
        requestParams.put("fId", fId);
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取用户每日收益/本金fundGetUserDayRevenueBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 加息券优惠券
     * fId   用户ID   long类型
     *
     * @return
     */
    public static String fundGetCouponURL(int userId) {
        // Takes an int user id, unlike the Long ids in most other fund URLs.
        return ApiConfig.getHost() + "/fund/fund-info/get-coupon/" + userId;
    }

    /**
     * 加息券优惠券详情
     * CouponId   优惠券ID
     *
     * @return
     */
    public static String fundGetCouponDetailURL(int CouponId) {
        // An int id in the get-coupon-detail path.
        return ApiConfig.getHost() + "/fund/fund-info/get-coupon-detail/" + CouponId;
    }

    /**
     * 获取用户投资信息
     * page  页数  int
     * type  状态,0：全部,1：投资中,2：已回款
     * fOver   项目是否结束,0：否,1：是
     * fId 	  用户ID  long类型
     *
     * @return
     */
    public static String fundGetUserInvestsBody(int type, int fOver, int page) {
        // fId comes from the stored user id, not a parameter; key order type, fOver, page, fId,
        // timeStamp, nonceStr.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("type", type);
        requestParams.put("fOver", fOver);
        requestParams.put("page", page);
        requestParams.put("fId", AppApplication.getInstance().getSpUtil().getUserID());
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取用户投资信息fundGetUserInvestsBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户投资详细信息
     * projId   项目ID   String
     * fId 	  用户ID  long类型
     *
     * @return
     */
    public static String fundGetUserInvestsDetailBody(String projId) {
        // Key order projId, fId, timeStamp, nonceStr, with fId taken from storage.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("projId", projId);
        requestParams.put("fId", AppApplication.getInstance().getSpUtil().getUserID());
        requestParams.put("timeStamp", Long.toString(new Date().getTime() / 10));
        Random radom = new Random();
        requestParams.put("nonceStr", radom.nextInt(max) % (max - min + 1));
        String body = "";
        try {
            System.out.println("获取用户投资详细信息fundGetUserInvestsDetailBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 获取用户提现记录
     *
     * @return
     */
    public static String fundGetUserWithdrawBody(WithdrawHistoryReqVo withdrawHistoryReqVo) {
        // Serializes the model as given with no stamps added; the caller supplies every field.
        String body = "";
        try {
            System.out.println("获取用户提现记录fundGetUserWithdrawBody" + JSON.toJSONString(withdrawHistoryReqVo));
            body = Base64Util.encode(JSON.toJSONString(withdrawHistoryReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 快捷支付——绑定快捷支付——发送验证码
     *
     * @return
     */
    public static String fundGetBindingSMSBody(BindingSMSReqVo bindingSMSReqVo) {
        // No stamps are added here; the model is serialized as passed.
        String body = "";
        try {
            System.out.println("快捷支付_绑定快捷支付_发送验证码fundGetBindingSMSBody" + JSON.toJSONString(bindingSMSReqVo));
            body = Base64Util.encode(JSON.toJSONString(bindingSMSReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 快捷支付——绑定快捷支付——验证并绑定
     *
     * @return
     */
    public static String fundVerifySMSBody(String txSNBinding, String sMSValidationCode) {
        // Only the two given values go into the body, in the order txSNBinding, sMSValidationCode,
        // with no timeStamp or nonceStr.
        LinkedHashMap<String, Object> requestParams = new LinkedHashMap<String, Object>();
        requestParams.put("txSNBinding", txSNBinding);
        requestParams.put("sMSValidationCode", sMSValidationCode);
        String body = "";
        try {
            System.out.println("快捷支付_绑定快捷支付_验证并绑定fundVerifySMSBody" + JSON.toJSONString(requestParams));
            body = Base64Util.encode(JSON.toJSONString(requestParams).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 快捷支付-验证并支付
     *
     * @return
     */
    public static String fundGetPaymentSMSBody(PaymentSMSReqVo paymentSMSReqVo) {
        // No stamps are added; its log label is the same one fundVerifyPaymentBody uses, so the
        // two can't be told apart in the console.
        String body = "";
        try {
            System.out.println("快捷支付-验证并支付fundVerifyPaymentBody" + JSON.toJSONString(paymentSMSReqVo));
            body = Base64Util.encode(JSON.toJSONString(paymentSMSReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * 快捷支付-验证并支付
     *
     * @return
     */
    public static String fundVerifyPaymentBody(VerifyPaymentReqVo verifyPaymentReqVo) {
        // Serializes the model as passed, with no timeStamp or nonceStr.
        String body = "";
        try {
            System.out.println("快捷支付-验证并支付fundVerifyPaymentBody" + JSON.toJSONString(verifyPaymentReqVo));
            body = Base64Util.encode(JSON.toJSONString(verifyPaymentReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }


    /**
     * 获取用户绑定的银行卡列表
     *
     * @return
     */
    public static String fundGetUserBindingURL(long userId) {
        // A primitive long id, with the URL logged before returning.
        String getUserBankUrl = ApiConfig.getHost() + "/fund/fund-info/user-binding/" + userId;
        LogUtil.i(TAG, "获取用户绑定银行卡信息为：" + getUserBankUrl);
        return getUserBankUrl;
    }

    /**
     * 获取邀请奖励数据的地址
     *
     * @param userId
     * @param page
     * @param rows
     * @return
     */
    public static String userRegReward(Long userId, int page, int rows) {
        // Path order is user, page, rows: userId 7, page 1, rows 10 gives
        // ".../userRegReward/7/1/10".
        String url = ApiConfig.getHost() + "/fund/fund-info/userRegReward/" + userId + "/" + page + "/" + rows;
        LogUtil.i(TAG, "获取邀请奖励数据userRegReward为：" + url);
        return url;
    }

    /**
     * 约定银行
     *
     * @return
     */
    public static String getbank() {
        // The path ends with a trailing slash and has no segment after it.
        String url=ApiConfig.getHost()+ "/fund/fund-info/getbindingBank/" ;
        LogUtil.i(TAG,"得到可用银行卡信息getbank为："+url);
        return url;
    }

    /**
     * 获取充值记录Request
     *
     * @return
     */
    public static String fundGetUserRechargeHistoriesBody(UserRechargeHistoryReqVo userRechargeHistoryReqVo) {
        // The model is serialized unchanged, with no stamps.
        String body = "";
        try {
            System.out.println("获取用户充值记录fundGetUserRechargeHistoriesBody" + JSON.toJSONString(userRechargeHistoryReqVo));
            body = Base64Util.encode(JSON.toJSONString(userRechargeHistoryReqVo).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    //获取BanneR图地址
    public static String settingGetBannerURL() {
        // Fixed path under setting-info with no parameters.
        return ApiConfig.getHost() + "/setting/setting-info/get-banner";
    }

    //获取可用银行地址
    public static String settingGetBankURL() {
        // Returns the same URL as settingGetBank.
        return ApiConfig.getHost() + "/setting/setting-info/get-bank";
    }

    /**
     * 得到银行列表
     *
     * @return
     */
    public static String settingGetBank() {
        // Returns the same URL as settingGetBankURL, so callers may use either.
        return ApiConfig.getHost() + "/setting/setting-info/get-bank";
    }

    /**
     * 获取中地区列表
     *
     * @param pid 列表信息参数
     * @return
     */
    public static String settingGetlistArea(int pid) {
        // An int pid is appended as the listArea segment.
        return ApiConfig.getHost() + "/setting/setting-info/listArea/" + pid;
    }
    /**
     * 派发的手机验证码
     *
     * @return
     */
    public static String fundGetUserCode(String phone) {
        // The phone is appended as given to the getNum path.
        return ApiConfig.getHost() + "/user/user-info/getNum/" + phone;
    }

    /**
     * 计算请求头
     */
    public static String getTokenSign(String token, String requestBody) {
        // 签名：SHA1(请求体 + MD5(请求体 + "key=" + token) 的大写形式)
        LogUtil.i("token body", requestBody.toString());
        // The token appears only in this inner input, after the literal "key=", and the body is
        // put first.
        String keyBody = requestBody + "key=" + token;
        // The uppercased MD5 result, not the raw token, is what reaches the outer hash, so a
        // change to the body or the token changes both stages.
        String md5Sign = MD5Util.MD5Encode(keyBody, "UTF-8").toUpperCase();
        LogUtil.i("token md5Sign", md5Sign);
        // The outer input is the original body followed by the uppercase MD5 text, so the result
        // only matches a body string that is character-for-character the same as the one signed.
        String jrzmqSign = Sha1Util.getSha1(requestBody + md5Sign);
        LogUtil.i("token jrzmqSign", jrzmqSign);
        // A null requestBody never gets here, because the requestBody.toString() call at the start
        // of the method throws NullPointerException.
        return jrzmqSign;
    }

}
