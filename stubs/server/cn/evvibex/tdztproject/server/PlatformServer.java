// Stands in for the lending platform's HTTP server (a test/launcher replacement, not shipped in the app):
// an in-memory platform on a loopback port that answers the requests the app sends, with the platform's rules.
package cn.evvibex.tdztproject.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The platform's server: paths under /jrzmq-war/webapp, a POST body or a GET query string is the Base64 of
 * UTF-8 JSON, path segments carry ids and phone numbers, and every answer is {"success","msg","data"}.
 * <p>
 * SMS messages are printed on System.out (the stand-in for the SMS gateway) and kept per phone and purpose,
 * readable with {@link #smsCode(String, String)}. Purposes:
 * <ul>
 * <li>"reg": send-reg-vcode, used by register</li>
 * <li>"miss": send-miss-vcode, used by check-miss-phone-vcode</li>
 * <li>"newpwd": the new login password sent by miss-login-pwd</li>
 * <li>"pay": send-modify-payVcode, used by set-pay-password</li>
 * <li>"bind": getBindingSMS, sent to the card's phone, used by verifySMS</li>
 * <li>"payment": getPaymentSMS, sent to the card's phone, used by verifyPayment</li>
 * </ul>
 * A code is gone once it has been used. All times in answers are epoch seconds.
 */
public class PlatformServer {
    private static final String PREFIX = "/jrzmq-war/webapp/";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final String PASSWORD_CHARS = "abcdefghjkmnpqrstuvwxyz23456789";

    private static PlatformServer instance;

    private final HttpServer http;
    private final JSONObject seed;
    private final JSONObject rules;
    private final Map<Long, User> users = new LinkedHashMap<Long, User>();
    private final Map<Long, Project> projects = new LinkedHashMap<Long, Project>();
    private final Map<String, String> captchas = new HashMap<String, String>();
    private final Map<String, String> sms = new HashMap<String, String>();
    private final Map<String, User.Binding> pendingBindings = new HashMap<String, User.Binding>();
    private final Map<String, User.Recharge> pendingPayments = new HashMap<String, User.Recharge>();
    private final Map<String, String[]> nextAnswers = new HashMap<String, String[]>();
    private final Random random = new Random();
    private String lastCaptcha;
    private long lastUserId;
    private int lastId;
    private int lastSerial;

    // the request being handled (handlers run one at a time, synchronized on this)
    private String requestBody;
    private String requestSign;

    /** failure answered with success false and this message */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(String msg) {
            this(200, msg);
        }

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Starts the server once per class loader and points the app (system property tdzt.host) at it. */
    public static synchronized PlatformServer start() {
        if (instance == null) {
            try {
                instance = new PlatformServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the platform server", e);
            }
            System.setProperty("tdzt.host", instance.baseUrl());
        }
        return instance;
    }

    private PlatformServer() throws IOException {
        InputStream in = PlatformServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed.json not found next to PlatformServer");
        }
        seed = JSON.parseObject(new String(readAll(in), UTF_8));
        rules = seed.getJSONObject("rules");
        long now = now();
        for (JSONObject p : objects(seed.getJSONArray("projects"))) {
            Project project = new Project();
            project.id = p.getLongValue("fId");
            project.name = p.getString("fName");
            project.no = p.getString("fNo");
            project.type = p.getIntValue("fType");
            project.periodType = p.getIntValue("fPeriodType");
            project.period = p.getIntValue("fPeriod");
            project.financingStart = p.getBigDecimal("fFinancingStart");
            project.financingAmount = p.getBigDecimal("fFinancingAmount");
            project.financed = p.getBigDecimal("fAlreadyFinancingAmount");
            project.baseInterest = p.getBigDecimal("fAnnualBaseInterest");
            project.startInvestLine = now + p.getLongValue("startsInHours") * 3600L;
            project.cover = p.getString("fCover");
            project.paymentType = p.getString("fPaymentType");
            project.profitType = p.getString("fProfitType");
            for (JSONObject l : objects(p.getJSONArray("ladders"))) {
                Project.Ladder ladder = new Project.Ladder();
                ladder.start = l.getBigDecimal("fGradeStart");
                ladder.interest = l.getBigDecimal("fGradeInterest");
                ladder.manage = l.getBigDecimal("fGradeManage");
                project.ladders.add(ladder);
            }
            projects.put(project.id, project);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ------------------------------------------------------------------ access for tests and the launcher

    /** the last SMS text sent to this phone for this purpose (see the class comment), null if none is pending */
    public synchronized String smsCode(String phone, String purpose) {
        return sms.get(phone + "/" + purpose);
    }

    /** the captcha text last handed out by getNum */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    public synchronized User user(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized Project project(long id) {
        return projects.get(id);
    }

    /** Registers (and logs in) a user the way the app does: getNum, send-reg-vcode, then register. */
    public synchronized User register(String mobile, String password) {
        String captcha = captcha(mobile);
        sendRegCode(mobile);
        return register(obj("fCellphone", mobile, "fPasswd", password, "identCode", captcha,
                "inviteInfo", "", "phoneIdentCode", smsCode(mobile, "reg")));
    }

    /**
     * Test hook: the next request for that action (e.g. "fund-info/user-gold-info") gets this status and raw body
     * instead of its answer; a negative status closes the connection with no reply, a network failure.
     */
    public synchronized void answerNext(String action, int status, String body) {
        nextAnswers.put(action, new String[]{String.valueOf(status), body});
    }

    // ------------------------------------------------------------------ transport

    private void answer(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject(true);
        int status = 200;
        try {
            String path = exchange.getRequestURI().getRawPath();
            String body = "POST".equals(exchange.getRequestMethod())
                    ? new String(readAll(exchange.getRequestBody()), UTF_8)
                    : exchange.getRequestURI().getRawQuery();
            if (!path.startsWith(PREFIX)) {
                throw new Fail(404, "接口不存在");
            }
            List<String> segments = new ArrayList<String>();
            for (String s : path.substring(PREFIX.length()).split("/")) {
                if (!s.isEmpty()) {
                    segments.add(s);
                }
            }
            if (segments.size() < 3) {
                throw new Fail(404, "接口不存在");
            }
            String action = segments.get(1) + "/" + segments.get(2);
            String[] given;
            synchronized (this) {
                given = nextAnswers.remove(action);
                if (given != null && given.length == 2 && given[0].startsWith("-")) {
                    // HttpURLConnection sends a request once more when the connection closes with no reply
                    nextAnswers.put(action, new String[]{given[0], given[1], "again"});
                }
            }
            if (given != null) {
                answer(exchange, Integer.parseInt(given[0]), given[1].getBytes(UTF_8));
                return;
            }
            Object data;
            synchronized (this) {
                requestBody = body == null ? "" : body;
                requestSign = exchange.getRequestHeaders().getFirst("sign");
                settleDue();
                data = dispatch(action, segments.subList(3, segments.size()), decode(requestBody));
            }
            reply.put("success", true);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Fail f) {
            status = f.status;
            reply.put("success", false);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.put("success", false);
            reply.put("msg", "请求参数错误");
        }
        answer(exchange, status, JSON.toJSONString(reply, SerializerFeature.WriteBigDecimalAsPlain).getBytes(UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        if (status < 0) {
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Base64 of UTF-8 JSON; a '+' may reach the query as ' ', and line breaks are ignored */
    private static JSONObject decode(String base64) {
        String clean = base64.replace(' ', '+').replaceAll("\\s", "");
        if (clean.isEmpty()) {
            return new JSONObject();
        }
        return JSON.parseObject(new String(Base64.getDecoder().decode(clean), UTF_8));
    }

    private Object dispatch(String action, List<String> p, JSONObject q) {
        switch (action) {
            case "user-info/login":
                return login(q);
            case "user-info/getNum":
                return captcha(p.get(0));
            case "user-info/send-reg-vcode":
                return sendRegCode(p.get(0));
            case "user-info/register":
                return tokenData(register(q));
            case "user-info/send-miss-vcode":
                return sendMissCode(p.get(0));
            case "user-info/check-miss-phone-vcode":
                return checkMissCode(q);
            case "user-info/check-user-verified":
                return String.valueOf(byMobile(p.get(0)).verified);
            case "user-info/check-user-idCard":
                return checkIdCard(q);
            case "user-info/miss-login-pwd":
                return resetLoginPassword(p.get(0));
            case "user-info/modify-password":
                return modifyPassword(q);
            case "user-info/send-modify-payVcode":
                byMobile(p.get(0));
                sendCode(p.get(0), "pay");
                return "true";
            case "user-info/set-pay-password":
                return setPayPassword(q);
            case "user-info/verify-id":
                return verifyId(q);
            case "user-info/get-user-connection":
                return connection(userById(p.get(0)));
            case "user-info/modify-user-connection":
                return modifyConnection(q);
            case "user-info/get-messages":
                return messages(signed(q.getLongValue("fId")));
            case "user-info/read-message":
                return readMessage(q);
            case "user-info/invitationAward":
                return invitationAward(userById(p.get(0)));
            case "user-info/get-user-baseInfo":
                return baseInfo(signed(q.getLongValue("fId")));
            case "user-info/get-pay-password":
                return signed(q.getLongValue("fId")).payPassword == null ? null : "true";
            case "setting-info/get-banner":
                return banners();
            case "setting-info/listArea":
                return areas(Integer.parseInt(p.get(0)));
            case "setting-info/get-bank":
                return seed.getJSONArray("withdrawBanks");
            case "project-info/recommend-projects":
                return recommendProjects();
            case "project-info/project-list":
                return projectList(Integer.parseInt(p.get(1)), Integer.parseInt(p.get(2)));
            case "fund-info/get-bonus":
                return bonus(signed(q.getLongValue("fId")));
            case "fund-info/user-binding":
                return bindings(userById(p.get(0)));
            case "fund-info/get-user-bankList":
                return bankAccounts(signed(Long.parseLong(p.get(0))));
            case "fund-info/getbindingBank":
                return seed.getJSONArray("quickPayBanks");
            case "fund-info/getBindingSMS":
                return bindingSms(q);
            case "fund-info/verifySMS":
                return verifyBinding(q);
            case "fund-info/getPaymentSMS":
                return paymentSms(q);
            case "fund-info/verifyPayment":
                return verifyPayment(q);
            case "fund-info/recharge":
                return gatewayOrder(q);
            case "fund-info/userRechargeHistory":
                return rechargeHistory(q);
            case "fund-info/add-bank-account":
                return addBankAccount(q);
            case "fund-info/get-withdraw-info":
                return withdrawInfo(userById(p.get(0)));
            case "fund-info/submit-withdraw":
                return submitWithdraw(q);
            case "fund-info/userWithdraw":
                return withdrawHistory(userById(p.get(0)), q.getIntValue("page"));
            case "fund-info/user-gold-info":
                return goldInfo(userById(p.get(0)));
            case "fund-info/user-coupon-info":
                return couponInfo(userById(p.get(0)));
            case "fund-info/get-user-couponList":
                return couponList(userById(p.get(0)), Integer.parseInt(p.get(1)));
            case "fund-info/get-coupon-detail":
                return couponDetail(Integer.parseInt(p.get(0)));
            case "fund-info/get-project-coupon":
                return projectCoupons(userById(p.get(0)), Integer.parseInt(p.get(1)), money(p.get(2)));
            case "fund-info/start-invest":
                return startInvest(q);
            case "fund-info/invest":
                return invest(q);
            case "fund-info/get-user-Invests":
                return investments(q);
            case "fund-info/get-user-Invests-Deail":
                return investmentDetail(q);
            case "fund-info/userRegReward":
                return regRewards(userById(p.get(0)), Integer.parseInt(p.get(1)), Integer.parseInt(p.get(2)));
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    // ------------------------------------------------------------------ accounts

    private JSONObject login(JSONObject q) {
        User u = byMobile(q.getString("cellphone"));
        if (!u.password.equals(q.getString("fPasswd"))) {
            throw new Fail("密码错误");
        }
        logIn(u);
        return tokenData(u);
    }

    /** issues a new token and records the login */
    private void logIn(User u) {
        long now = now();
        u.token = randomText("0123456789abcdef", 32);
        u.tokenExptime = now + rules.getLongValue("tokenValidDays") * 86400L;
        u.lastLoginTime = u.loginTime;
        u.loginTime = now;
    }

    private static JSONObject tokenData(User u) {
        return obj("fUid", u.id, "fToken", u.token, "fTokenExptime", u.tokenExptime);
    }

    private String captcha(String phone) {
        lastCaptcha = randomText(CAPTCHA_CHARS, 4);
        captchas.put(phone, lastCaptcha);
        return lastCaptcha;
    }

    private String sendRegCode(String phone) {
        checkMobile(phone);
        if (user(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        sendCode(phone, "reg");
        return "true";
    }

    private User register(JSONObject q) {
        String mobile = q.getString("fCellphone");
        String password = q.getString("fPasswd");
        checkMobile(mobile);
        if (user(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(password);
        String captcha = captchas.get(mobile);
        String identCode = q.getString("identCode");
        if (captcha == null || identCode == null || !captcha.equalsIgnoreCase(identCode.trim())) {
            throw new Fail("图形校验码错误");
        }
        String invite = trim(q.getString("inviteInfo"));
        User inviter = null;
        if (!invite.isEmpty()) {
            inviter = user(invite);
            if (inviter == null) {
                throw new Fail("邀请人不存在");
            }
        }
        useCode(mobile, "reg", q.getString("phoneIdentCode"));
        captchas.remove(mobile);

        long now = now();
        User u = new User();
        u.id = ++lastUserId;
        u.mobile = mobile;
        u.password = password;
        u.registerTime = now;
        u.inviter = inviter;
        u.gold = money(rules.getString("registerGold"));
        JSONObject c = rules.getJSONObject("registerCoupon");
        User.Coupon coupon = new User.Coupon();
        coupon.id = ++lastId;
        coupon.name = c.getString("name");
        coupon.money = money(c.getString("money"));
        coupon.useCondition = money(c.getString("useCondition"));
        coupon.projectType = c.getIntValue("projectType");
        coupon.getTime = now;
        coupon.invalidTime = now + c.getLongValue("validDays") * 86400L;
        u.coupons.add(coupon);
        users.put(u.id, u);
        message(u, "注册成功", "欢迎注册！注册好礼已发放：顶顶金" + u.gold.toPlainString() + "元，"
                + coupon.name + "一张（面值" + coupon.money.toPlainString() + "元，投资满"
                + coupon.useCondition.toPlainString() + "元可用）。");

        if (inviter != null) {
            User.Reward reward = new User.Reward();
            reward.id = ++lastId;
            reward.reason = "邀请好友注册";
            reward.inviteePhone = mobile;
            reward.number = money(rules.getString("inviteGold"));
            reward.before = inviter.gold;
            inviter.gold = inviter.gold.add(reward.number);
            reward.after = inviter.gold;
            reward.time = now;
            inviter.rewards.add(reward);
        }
        logIn(u);
        return u;
    }

    private String sendMissCode(String phone) {
        User u = byMobile(phone);
        u.missSmsChecked = false;
        u.missIdChecked = false;
        sendCode(phone, "miss");
        return "true";
    }

    private String checkMissCode(JSONObject q) {
        User u = byMobile(q.getString("phone"));
        useCode(u.mobile, "miss", q.getString("vcode"));
        u.missSmsChecked = true;
        return "true";
    }

    private String checkIdCard(JSONObject q) {
        User u = byMobile(q.getString("cellphone"));
        if (!u.missSmsChecked) {
            throw new Fail("请先完成手机短信验证");
        }
        if (!u.verified || !u.idCard.equalsIgnoreCase(trim(q.getString("idCardNum")))) {
            throw new Fail("身份证号码不正确");
        }
        u.missIdChecked = true;
        return "true";
    }

    /** the new login password goes to the user's phone */
    private String resetLoginPassword(String phone) {
        User u = byMobile(phone);
        if (!u.missSmsChecked || (u.verified && !u.missIdChecked)) {
            throw new Fail("请先完成身份验证");
        }
        u.password = randomText(PASSWORD_CHARS, 8);
        u.missSmsChecked = false;
        u.missIdChecked = false;
        sendSms(phone, "newpwd", u.password);
        return "true";
    }

    private String modifyPassword(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        if (!u.password.equals(q.getString("oldPassword"))) {
            throw new Fail("原密码错误");
        }
        String password = q.getString("newPassword");
        checkPassword(password);
        u.password = password;
        return "true";
    }

    private String setPayPassword(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        if (!u.verified) {
            throw new Fail("请先完成实名认证");
        }
        if (!u.idCard.equalsIgnoreCase(trim(q.getString("idCardNum")))) {
            throw new Fail("身份证号码不正确");
        }
        String payPassword = q.getString("payPassword");
        if (payPassword == null || payPassword.isEmpty()) {
            throw new Fail("请输入支付密码");
        }
        useCode(u.mobile, "pay", q.getString("phoneIdentCode"));
        u.payPassword = payPassword;
        return "true";
    }

    /** an 18-digit ID number with a valid check digit, of someone 18 or older */
    private String verifyId(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        String name = trim(q.getString("realName"));
        String idCard = trim(q.getString("idCardNum")).toUpperCase();
        if (name.isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        int age = age(idCard);
        if (age < 0) {
            throw new Fail("身份证号码不正确");
        }
        if (age < 18) {
            throw new Fail("实名认证不能小于18周岁");
        }
        u.realName = name;
        u.idCard = idCard;
        u.verified = true;
        return "true";
    }

    /** age from an ID number, -1 when the number is not valid */
    private static int age(String idCard) {
        if (!idCard.matches("\\d{17}[0-9X]")) {
            return -1;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != idCard.charAt(17)) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(format.parse(idCard.substring(6, 14)));
        } catch (ParseException e) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        if (birth.after(today)) {
            return -1;
        }
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (month < 0 || (month == 0 && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private JSONObject connection(User u) {
        return obj("fEmail", u.email, "fQq", u.qq, "fWeibo", u.weibo, "fWeixin", u.weixin,
                "fContact", u.contact, "fAddress", u.address, "provinceName", areaName(u.provinceId),
                "cityName", areaName(u.cityId), "areaName", areaName(u.areaId),
                "fProvinceId", u.provinceId, "fCityId", u.cityId, "fAreaId", u.areaId);
    }

    private String modifyConnection(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        u.email = trim(q.getString("fEmail"));
        u.qq = trim(q.getString("fQq"));
        u.weibo = trim(q.getString("fWeibo"));
        u.weixin = trim(q.getString("fWeixin"));
        u.contact = trim(q.getString("fContact"));
        u.address = trim(q.getString("fAddress"));
        u.provinceId = q.getIntValue("fProvinceId");
        u.cityId = q.getIntValue("fCityId");
        u.areaId = q.getIntValue("fAreaId");
        return "true";
    }

    private JSONObject messages(User u) {
        JSONArray rows = new JSONArray();
        for (User.Message m : newestFirst(u.messages)) {
            rows.add(obj("fId", m.id, "fTitle", m.title, "fCreateTime", m.time, "fContent", m.content));
        }
        return obj("total", rows.size(), "rows", rows);
    }

    private String readMessage(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        for (User.Message m : u.messages) {
            if (m.id == q.getIntValue("fMsgId")) {
                m.read = true;
                return "true";
            }
        }
        throw new Fail("消息不存在");
    }

    private JSONObject invitationAward(User u) {
        int registered = 0;
        int invested = 0;
        for (User friend : users.values()) {
            if (friend.inviter == u) {
                registered++;
                if (hasPaidInvestment(friend)) {
                    invested++;
                }
            }
        }
        return obj("regUser", registered, "investUser", invested);
    }

    private JSONObject baseInfo(User u) {
        BigDecimal lent = BigDecimal.ZERO;
        BigDecimal waitingGain = BigDecimal.ZERO;
        for (User.Investment inv : u.investments) {
            if (inv.paid && !inv.settled) {
                lent = lent.add(inv.amount);
                waitingGain = waitingGain.add(inv.interest);
            }
        }
        int unread = 0;
        for (User.Message m : u.messages) {
            if (!m.read) {
                unread++;
            }
        }
        int sex = -1; // unknown until the ID number tells: its 17th digit is odd for men
        if (u.verified) {
            sex = (u.idCard.charAt(16) - '0') % 2;
        }
        JSONObject info = obj("fSex", sex, "fRealName", u.realName == null ? "" : u.realName,
                "fRegisterTime", u.registerTime, "fLastLoginTime", u.lastLoginTime);
        info.put("fTotalAsset", u.balance.add(u.withdrawing).add(lent).add(waitingGain));
        info.put("fAvailAsset", u.balance);
        info.put("fTotalGain", u.totalGain);
        info.put("fWaittingGain", waitingGain);
        info.put("fLentAmount", lent);
        info.put("fWithdrawAmount", u.withdrawing);
        info.put("fGold", u.gold);
        info.put("fCoupon", couponsIn(u, 1).size());
        info.put("fMsgNum", unread);
        info.put("fIdcardVerified", u.verified ? 2 : 0);
        return info;
    }

    // ------------------------------------------------------------------ settings and projects

    private JSONArray areas(int parentId) {
        JSONArray list = new JSONArray();
        for (JSONObject a : objects(seed.getJSONArray("areas"))) {
            if (a.getIntValue("fPid") == parentId) {
                list.add(obj("fId", a.getIntValue("fId"), "fName", a.getString("fName")));
            }
        }
        return list;
    }

    private String areaName(int id) {
        for (JSONObject a : objects(seed.getJSONArray("areas"))) {
            if (a.getIntValue("fId") == id) {
                return a.getString("fName");
            }
        }
        return "";
    }

    private JSONObject projectData(Project p, long now) {
        JSONArray ladders = new JSONArray();
        for (Project.Ladder l : p.ladders) {
            ladders.add(obj("fGradeStart", l.start, "fGradeInterest", l.interest, "fGradeManage", l.manage));
        }
        JSONObject o = obj("fId", p.id, "fName", p.name, "fNo", p.no, "fFinancingStart", p.financingStart,
                "fPeriodType", p.periodType, "fPeriod", p.period);
        o.put("fAlreadyFinancingAmount", p.financed);
        o.put("fFinancingAmount", p.financingAmount);
        o.put("fAnnualBaseInterest", p.baseInterest);
        o.put("fType", p.type);
        o.put("fShowType", p.showType(now));
        o.put("timeStatus", p.timeStatus(now));
        o.put("startInvestLine", p.startInvestLine);
        o.put("ladders", ladders);
        return o;
    }

    /** The seed holds the banners' image and page paths; their addresses are built on this server's address. */
    private JSONArray banners() {
        JSONArray banners = new JSONArray();
        for (JSONObject b : objects(seed.getJSONArray("banners"))) {
            banners.add(obj("url", baseUrl() + b.getString("url"), "adUrl", baseUrl() + b.getString("adUrl"),
                    "title", b.getString("title")));
        }
        return banners;
    }

    /** the open projects not sold out and those coming soon, newest first */
    private JSONArray recommendProjects() {
        long now = now();
        JSONArray list = new JSONArray();
        for (Project p : newestFirst(new ArrayList<Project>(projects.values()))) {
            if (p.showType(now) != 0) {
                list.add(projectData(p, now));
            }
        }
        return list;
    }

    /** type 0 = all, else the project type; pages from 1 */
    private JSONObject projectList(int type, int page) {
        long now = now();
        List<Project> matching = new ArrayList<Project>();
        for (Project p : newestFirst(new ArrayList<Project>(projects.values()))) {
            if (type == 0 || p.type == type) {
                matching.add(p);
            }
        }
        JSONArray rows = new JSONArray();
        for (Project p : page(matching, page, rules.getIntValue("pageSize"))) {
            rows.add(projectData(p, now));
        }
        return obj("total", matching.size(), "rows", rows);
    }

    // ------------------------------------------------------------------ money

    /** the new-user bonus is only for users who have not invested yet */
    private String bonus(User u) {
        if (hasPaidInvestment(u)) {
            throw new Fail("新手福利仅限尚未投资的用户");
        }
        return "true";
    }

    private JSONArray bindings(User u) {
        JSONArray list = new JSONArray();
        for (User.Binding b : u.bindings) {
            list.add(obj("fId", b.id, "fUserid", b.userId, "fBankid", b.bankId, "bankName", b.bankName,
                    "fAccountNumber", b.accountNumber, "fTxsnbinding", b.txSn, "fStatus", 1, // 1 = bound
                    "fCreateTime", b.createTime));
        }
        return list;
    }

    /** quick-pay binding, step 1: the bank sends a code to the card's phone; data is the binding serial */
    private String bindingSms(JSONObject q) {
        User u = userById(q.getString("userId"));
        String bankName = null;
        for (JSONObject bank : objects(seed.getJSONArray("quickPayBanks"))) {
            if (bank.getIntValue("bankId") == q.getIntValue("bankID")) {
                bankName = bank.getString("bankName");
            }
        }
        if (bankName == null) {
            throw new Fail("不支持该银行");
        }
        String account = trim(q.getString("accountNumber"));
        if (account.isEmpty()) {
            throw new Fail("请输入银行卡号");
        }
        String phone = trim(q.getString("phoneNumber"));
        checkMobile(phone);
        User.Binding b = new User.Binding();
        b.userId = u.id;
        b.bankId = q.getIntValue("bankID");
        b.bankName = bankName;
        b.accountNumber = account;
        b.phone = phone;
        b.txSn = serial();
        pendingBindings.put(b.txSn, b);
        sendCode(phone, "bind");
        return b.txSn;
    }

    /** quick-pay binding, step 2: the code from the card's phone binds the card */
    private String verifyBinding(JSONObject q) {
        User.Binding b = pendingBindings.get(q.getString("txSNBinding"));
        if (b == null) {
            throw new Fail("绑定流水号无效，请重新获取验证码");
        }
        User u = users.get(b.userId);
        checkSign(u);
        useCode(b.phone, "bind", q.getString("sMSValidationCode"));
        pendingBindings.remove(b.txSn);
        b.id = ++lastId;
        b.createTime = now();
        u.bindings.add(b);
        return "true";
    }

    /** quick-pay recharge, step 1: the bank sends a code to the card's phone; data is the payment number */
    private String paymentSms(JSONObject q) {
        User u = userById(q.getString("userId"));
        User.Binding binding = null;
        for (User.Binding b : u.bindings) {
            if (b.txSn.equals(q.getString("txSNBinding"))) {
                binding = b;
            }
        }
        if (binding == null) {
            throw new Fail("请先绑定充值银行卡");
        }
        BigDecimal amount = money(q.getString("amount"));
        if (amount.compareTo(money(rules.getString("rechargeMin"))) < 0) {
            throw new Fail("充值金额不能低于" + rules.getString("rechargeMin") + "元");
        }
        User.Recharge r = new User.Recharge();
        r.userId = u.id;
        r.orderNo = serial();
        r.amount = amount;
        r.binding = binding;
        pendingPayments.put(r.orderNo, r);
        sendCode(binding.phone, "payment");
        return r.orderNo;
    }

    /** quick-pay recharge, step 2: the right code credits the balance */
    private String verifyPayment(JSONObject q) {
        User.Recharge r = pendingPayments.get(q.getString("paymentNo"));
        if (r == null) {
            throw new Fail("支付流水号无效，请重新获取验证码");
        }
        useCode(r.binding.phone, "payment", q.getString("sMSValidationCode"));
        pendingPayments.remove(r.orderNo);
        User u = users.get(r.userId);
        r.id = ++lastId;
        r.time = now();
        u.balance = u.balance.add(r.amount);
        u.recharges.add(r);
        message(u, "充值成功", "您通过" + r.binding.bankName + "（尾号" + tail(r.binding.accountNumber) + "）充值"
                + r.amount.toPlainString() + "元已到账。");
        return "true";
    }

    /** an order for the payment plugin; the balance is credited only when the gateway reports the payment */
    private String gatewayOrder(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        BigDecimal amount = money(q.getString("amount"));
        if (amount.signum() <= 0) {
            throw new Fail("充值金额不正确");
        }
        return JSON.toJSONString(obj("orderNo", serial(), "orderAmount", amount.movePointRight(2).longValue(),
                "orderDatetime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
                "productName", "账户充值", "ext1", String.valueOf(u.id)));
    }

    private JSONObject rechargeHistory(JSONObject q) {
        User u = userById(q.getString("userId"));
        List<User.Recharge> all = newestFirst(u.recharges);
        JSONArray rows = new JSONArray();
        for (User.Recharge r : page(all, q.getIntValue("page"), q.getIntValue("rows"))) {
            JSONObject row = obj("fId", String.valueOf(r.id), "fOrderNo", r.orderNo, "fPaymentDate", r.time,
                    "fCreateTime", r.time, "fUserId", String.valueOf(u.id), "fAmount", r.amount.toPlainString());
            row.put("fBankId", String.valueOf(r.binding.bankId));
            row.put("fStatus", 1);
            row.put("fUserName", u.realName == null ? u.mobile : u.realName);
            row.put("fBankCard", r.binding.accountNumber);
            rows.add(row);
        }
        return obj("total", all.size(), "rows", rows);
    }

    private JSONArray bankAccounts(User u) {
        JSONArray list = new JSONArray();
        for (User.BankAccount a : u.bankAccounts) {
            JSONObject o = obj("fId", a.id, "fUserId", u.id, "fAccount", a.account, "fBankName", a.bankName,
                    "fBankProvinceId", a.provinceId, "fBankCityId", a.cityId);
            o.put("fBankDistrictId", a.districtId);
            o.put("fBranchName", a.branchName);
            o.put("fBankId", a.bankId);
            o.put("fPhone", a.phone);
            o.put("fStatus", a.isDefault);
            o.put("fDefaultTime", a.defaultTime);
            list.add(o);
        }
        return list;
    }

    /** the new withdrawal card becomes the default */
    private String addBankAccount(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        String account = trim(q.getString("fAccount"));
        if (account.isEmpty()) {
            throw new Fail("请输入银行卡号");
        }
        for (User.BankAccount a : u.bankAccounts) {
            a.isDefault = false;
        }
        User.BankAccount a = new User.BankAccount();
        a.id = ++lastId;
        a.account = account;
        a.bankName = trim(q.getString("fBankName"));
        a.bankId = q.getIntValue("fBankId");
        a.provinceId = q.getIntValue("fBankProvinceId");
        a.cityId = q.getIntValue("fBankCityId");
        a.districtId = q.getIntValue("fBankDistrictId");
        a.branchName = trim(q.getString("fBranchName"));
        a.phone = trim(q.getString("fPhone"));
        a.isDefault = true;
        a.defaultTime = now();
        u.bankAccounts.add(a);
        return "true";
    }

    private BigDecimal maxWithdraw(User u) {
        return u.balance.min(money(rules.getString("withdrawMax")));
    }

    /** (amount − free limit) × rate, at least the minimum fee, when the amount is over the free limit */
    private BigDecimal withdrawFee(BigDecimal amount) {
        BigDecimal limit = money(rules.getString("withdrawFreeLimit"));
        if (amount.compareTo(limit) <= 0) {
            return money("0");
        }
        BigDecimal fee = amount.subtract(limit).multiply(new BigDecimal(rules.getString("withdrawFeeRate")))
                .setScale(2, RoundingMode.HALF_UP);
        return fee.max(money(rules.getString("withdrawMinFee")));
    }

    private JSONObject withdrawInfo(User u) {
        return obj("available", u.balance, "max", maxWithdraw(u), "limit", money(rules.getString("withdrawFreeLimit")));
    }

    /** moves the amount from the available balance to the withdrawals under review */
    private String submitWithdraw(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        checkPayPassword(u, q.getString("payPasswd"));
        User.BankAccount account = null;
        for (User.BankAccount a : u.bankAccounts) {
            if (String.valueOf(a.id).equals(q.getString("accountId"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new Fail("提现银行卡不存在");
        }
        BigDecimal amount = money(q.getString("amount"));
        if (amount.signum() <= 0) {
            throw new Fail("提现金额不正确");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw new Fail("提现金额不能高于可用余额");
        }
        if (amount.compareTo(maxWithdraw(u)) > 0) {
            throw new Fail("提现金额不能高于最大可提现金额");
        }
        User.Withdrawal w = new User.Withdrawal();
        w.id = ++lastId;
        w.no = serial();
        w.amount = amount;
        w.fee = withdrawFee(amount);
        w.account = account;
        w.time = now();
        u.balance = u.balance.subtract(amount);
        u.withdrawing = u.withdrawing.add(amount);
        u.withdrawals.add(w);
        message(u, "提现申请已提交", "您申请提现" + amount.toPlainString() + "元到" + account.bankName + "（尾号"
                + tail(account.account) + "），手续费" + w.fee.toPlainString() + "元，正在审核中。");
        return "true";
    }

    /** no review runs here, so every withdrawal stays 0 (审核中) */
    private JSONObject withdrawHistory(User u, int page) {
        List<User.Withdrawal> all = newestFirst(u.withdrawals);
        JSONArray rows = new JSONArray();
        for (User.Withdrawal w : page(all, page, rules.getIntValue("pageSize"))) {
            rows.add(obj("fWithdraw", w.no, "fAmount", w.amount.toPlainString(), "fHandlingFee", w.fee.toPlainString(),
                    "fCreateTime", w.time, "fBankCard", w.account.account, "fStatus", 0));
        }
        return obj("total", all.size(), "rows", rows);
    }

    // ------------------------------------------------------------------ gold and coupons

    private JSONObject goldInfo(User u) {
        return obj("currentGold", u.gold, "usedGold", u.usedGold);
    }

    /** 1 available, 2 expired, 3 used */
    private static int state(User.Coupon c, long now) {
        if (c.used) {
            return 3;
        }
        return c.invalidTime < now ? 2 : 1;
    }

    private List<User.Coupon> couponsIn(User u, int state) {
        long now = now();
        List<User.Coupon> list = new ArrayList<User.Coupon>();
        for (User.Coupon c : u.coupons) {
            if (state(c, now) == state) {
                list.add(c);
            }
        }
        return list;
    }

    private JSONObject couponInfo(User u) {
        return obj("availableCount", couponsIn(u, 1).size(), "expireCount", couponsIn(u, 2).size(),
                "usedCount", couponsIn(u, 3).size());
    }

    /** type: 1 available, 2 expired, 3 used */
    private JSONArray couponList(User u, int type) {
        JSONArray list = new JSONArray();
        for (User.Coupon c : newestFirst(couponsIn(u, type))) {
            list.add(obj("fId", c.id, "couponName", c.name, "fGetTime", c.getTime, "fInvalidTime", c.invalidTime));
        }
        return list;
    }

    private JSONArray couponDetail(int couponId) {
        for (User u : users.values()) {
            for (User.Coupon c : u.coupons) {
                if (c.id == couponId) {
                    JSONArray list = new JSONArray();
                    list.add(obj("fUseCondition", c.useCondition.toPlainString(), "fMoney", c.money.toPlainString()));
                    return list;
                }
            }
        }
        throw new Fail("顶顶券不存在");
    }

    private static boolean usable(User.Coupon c, int projectType, BigDecimal amount, long now) {
        return state(c, now) == 1 && (c.projectType == 0 || c.projectType == projectType)
                && amount.compareTo(c.useCondition) >= 0;
    }

    private JSONArray projectCoupons(User u, int projectType, BigDecimal amount) {
        long now = now();
        JSONArray list = new JSONArray();
        for (User.Coupon c : u.coupons) {
            if (usable(c, projectType, amount, now)) {
                list.add(obj("fCouponId", c.id, "fName", c.name, "fNum", c.money));
            }
        }
        return list;
    }

    private JSONObject regRewards(User u, int page, int rows) {
        List<User.Reward> all = newestFirst(u.rewards);
        JSONArray list = new JSONArray();
        for (User.Reward r : page(all, page, rows)) {
            JSONObject o = obj("fId", r.id, "fUserId", u.id, "fReason", r.reason, "fTime", r.time,
                    "fNumber", r.number, "fBeforeNumber", r.before);
            o.put("fAfterNumber", r.after);
            o.put("fAdminId", r.inviteePhone);
            list.add(o);
        }
        return obj("total", all.size(), "rows", list);
    }

    // ------------------------------------------------------------------ investing

    /** a pending order; nothing is spent until invest pays it */
    private JSONObject startInvest(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        User.Investment inv = new User.Investment();
        for (Project p : projects.values()) {
            if (String.valueOf(p.id).equals(q.getString("projId"))) {
                inv.project = p;
            }
        }
        if (inv.project == null) {
            throw new Fail("项目不存在");
        }
        inv.amount = money(q.getString("allAmount"));
        inv.gold = trim(q.getString("goldAmount")).isEmpty() ? money("0") : money(q.getString("goldAmount"));
        String couponId = trim(q.getString("couponId"));
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            for (User.Coupon c : u.coupons) {
                if (String.valueOf(c.id).equals(couponId)) {
                    inv.coupon = c;
                }
            }
            if (inv.coupon == null) {
                throw new Fail("顶顶券不可用");
            }
        }
        checkInvestment(u, inv);
        inv.id = ++lastId;
        inv.no = serial();
        u.investments.add(inv);
        return obj("investId", inv.id, "investNo", inv.no);
    }

    private void checkInvestment(User u, User.Investment inv) {
        long now = now();
        Project p = inv.project;
        if (p.timeStatus(now) != 2) {
            throw new Fail("项目尚未开始投资");
        }
        if (inv.amount.compareTo(p.financingStart) < 0) {
            throw new Fail("投资金额不能小于起投金额");
        }
        if (inv.amount.compareTo(p.remaining()) > 0) {
            throw new Fail("投资金额超过项目剩余可投金额");
        }
        if (inv.gold.signum() < 0 || inv.gold.compareTo(u.gold) > 0) {
            throw new Fail("顶顶金超过数量");
        }
        if (inv.coupon != null && !usable(inv.coupon, p.type, inv.amount, now)) {
            throw new Fail("顶顶券不可用");
        }
        if (balanceSpent(inv).compareTo(u.balance) > 0) {
            throw new Fail("余额不足，请充值后再来投资");
        }
    }

    /** what gold and coupon leave to be paid from the balance */
    private static BigDecimal balanceSpent(User.Investment inv) {
        BigDecimal rest = inv.amount.subtract(inv.gold);
        if (inv.coupon != null) {
            rest = rest.subtract(inv.coupon.money);
        }
        return rest.max(BigDecimal.ZERO);
    }

    /** pays an order from start-invest (historyId, for the project projId) with the pay password */
    private String invest(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        User.Investment inv = null;
        for (User.Investment i : u.investments) {
            if (String.valueOf(i.id).equals(q.getString("historyId"))) {
                inv = i;
            }
        }
        if (inv == null) {
            throw new Fail("投资记录不存在");
        }
        if (inv.paid) {
            throw new Fail("该笔投资已支付");
        }
        if (!String.valueOf(inv.project.id).equals(q.getString("projId"))) {
            throw new Fail("投资项目不符");
        }
        checkPayPassword(u, q.getString("payPassword"));
        checkInvestment(u, inv);
        long now = now();
        Project p = inv.project;
        u.balance = u.balance.subtract(balanceSpent(inv));
        u.gold = u.gold.subtract(inv.gold);
        u.usedGold = u.usedGold.add(inv.gold);
        if (inv.coupon != null) {
            inv.coupon.used = true;
        }
        p.financed = p.financed.add(inv.amount);
        inv.paid = true;
        inv.time = now;
        inv.rate = p.rate(inv.amount);
        inv.returnTime = p.returnTime(now);
        inv.interest = p.interest(inv.amount, inv.rate, now, inv.returnTime);
        message(u, "投资成功", "您已成功投资" + p.name + "（" + p.no + "）" + inv.amount.toPlainString()
                + "元，预期收益" + inv.interest.toPlainString() + "元，回款日" + date(inv.returnTime) + "。");
        return "true";
    }

    /** investments whose return day has come pay back principal and interest to the balance */
    private void settleDue() {
        long now = now();
        for (User u : users.values()) {
            for (User.Investment inv : u.investments) {
                if (inv.paid && !inv.settled && inv.returnTime <= now) {
                    inv.settled = true;
                    u.balance = u.balance.add(inv.amount).add(inv.interest);
                    u.totalGain = u.totalGain.add(inv.interest);
                }
            }
        }
    }

    /** type 0 = all, else the project type; fOver 0 = not paid back yet, 1 = paid back */
    private JSONObject investments(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        int type = q.getIntValue("type");
        boolean over = q.getIntValue("fOver") == 1;
        List<User.Investment> matching = new ArrayList<User.Investment>();
        for (User.Investment inv : newestFirst(u.investments)) {
            if (inv.paid && inv.settled == over && (type == 0 || inv.project.type == type)) {
                matching.add(inv);
            }
        }
        JSONArray rows = new JSONArray();
        for (User.Investment inv : page(matching, q.getIntValue("page"), rules.getIntValue("pageSize"))) {
            JSONObject row = obj("projId", String.valueOf(inv.project.id), "fName", inv.project.name,
                    "fFinancingAmount", inv.project.financingAmount.toPlainString(),
                    "fInvestAmount", inv.amount.toPlainString(), "fRate", inv.rate.toPlainString(),
                    "fDate", date(inv.returnTime));
            row.put("interestDate", date(inv.time));
            row.put("proType", inv.project.type);
            rows.add(row);
        }
        return obj("total", matching.size(), "rows", rows);
    }

    /** the user's latest paid investment in the project, as display texts */
    private JSONObject investmentDetail(JSONObject q) {
        User u = signed(q.getLongValue("fId"));
        for (User.Investment inv : newestFirst(u.investments)) {
            Project p = inv.project;
            if (inv.paid && String.valueOf(p.id).equals(q.getString("projId"))) {
                JSONObject o = obj("fCover", baseUrl() + p.cover, "fName", p.name, "fNo", p.no,
                        "fType", new String[]{"", "日日增利", "月月聚财", "期期满盈"}[p.type],
                        "fStatus", inv.settled ? "已回款" : "回款中", "fInvestAmount", inv.amount.toPlainString());
                o.put("fRate", inv.rate.toPlainString() + "%");
                o.put("investNo", inv.no);
                o.put("period", p.period + (p.periodType == 2 ? "个月" : "天"));
                o.put("paymentType", p.paymentType);
                o.put("interestAmount", inv.interest.toPlainString());
                o.put("profitType", p.profitType);
                o.put("investStartline", date(inv.time));
                o.put("returnBeginDate", date(inv.time));
                o.put("returnEndDate", date(inv.returnTime));
                return o;
            }
        }
        throw new Fail("投资记录不存在");
    }

    // ------------------------------------------------------------------ helpers

    private User userById(String id) {
        User u = users.get(Long.parseLong(id));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private User byMobile(String mobile) {
        User u = user(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        return u;
    }

    /** the user, once the request's sign header matches the token issued to them */
    private User signed(long id) {
        User u = userById(String.valueOf(id));
        checkSign(u);
        return u;
    }

    /** sign = SHA-1 hex of (body + upper-case MD5 hex of (body + "key=" + token)), body as sent */
    private void checkSign(User u) {
        String md5 = hex("MD5", requestBody + "key=" + u.token).toUpperCase();
        if (requestSign == null || !requestSign.equalsIgnoreCase(hex("SHA-1", requestBody + md5))) {
            throw new Fail("签名错误，请重新登录");
        }
        if (now() > u.tokenExptime) {
            throw new Fail("登录已过期，请重新登录");
        }
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new Fail("手机号码格式不正确");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 30) {
            throw new Fail("密码长度须为6-30位");
        }
    }

    private static void checkPayPassword(User u, String payPassword) {
        if (u.payPassword == null) {
            throw new Fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(payPassword)) {
            throw new Fail("支付密码错误");
        }
    }

    private void sendCode(String phone, String purpose) {
        sendSms(phone, purpose, randomText("0123456789", 6));
    }

    private void sendSms(String phone, String purpose, String text) {
        sms.put(phone + "/" + purpose, text);
        System.out.println("[SMS] " + phone + " " + purpose + ": " + text);
    }

    /** checks a code from sendCode and uses it up */
    private void useCode(String phone, String purpose, String given) {
        String code = sms.get(phone + "/" + purpose);
        if (code == null || given == null || !code.equals(given.trim())) {
            throw new Fail("短信验证码错误");
        }
        sms.remove(phone + "/" + purpose);
    }

    private void message(User u, String title, String text) {
        User.Message m = new User.Message();
        m.id = ++lastId;
        m.title = title;
        m.content = "<p>" + text + "</p>";
        m.time = now();
        u.messages.add(m);
    }

    private static boolean hasPaidInvestment(User u) {
        for (User.Investment inv : u.investments) {
            if (inv.paid) {
                return true;
            }
        }
        return false;
    }

    /** money in yuan with 2 decimals */
    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(trim(text)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("金额格式不正确");
        }
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String tail(String account) {
        return account.length() > 4 ? account.substring(account.length() - 4) : account;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /** unique number: time to the second plus a running counter */
    private String serial() {
        lastSerial = (lastSerial + 1) % 10000;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", lastSerial);
    }

    private String randomText(String chars, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** lists are kept oldest first */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<T>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
