// Stands in for the lending platform's server (a test/launcher replacement, not shipped in the app):
// one account of the in-memory platform, with everything it owns. Times are epoch seconds.
package cn.evvibex.tdztproject.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class User {
    public long id;
    public String mobile;
    public String password;
    /** null until set-pay-password succeeds */
    public String payPassword;
    public String token;
    public long tokenExptime;
    public long registerTime;
    public long loginTime;
    public long lastLoginTime;

    public String realName;
    public String idCard;
    public boolean verified;

    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal withdrawing = BigDecimal.ZERO;
    public BigDecimal gold = BigDecimal.ZERO;
    public BigDecimal usedGold = BigDecimal.ZERO;
    /** interest already paid back with the principal */
    public BigDecimal totalGain = BigDecimal.ZERO;

    public User inviter;

    public String email = "";
    public String qq = "";
    public String weibo = "";
    public String weixin = "";
    public String contact = "";
    public String address = "";
    public int provinceId;
    public int cityId;
    public int areaId;

    public final List<Coupon> coupons = new ArrayList<Coupon>();
    public final List<Binding> bindings = new ArrayList<Binding>();
    public final List<BankAccount> bankAccounts = new ArrayList<BankAccount>();
    public final List<Recharge> recharges = new ArrayList<Recharge>();
    public final List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
    public final List<Investment> investments = new ArrayList<Investment>();
    public final List<Message> messages = new ArrayList<Message>();
    /** gold received for invited friends */
    public final List<Reward> rewards = new ArrayList<Reward>();

    /** find-password chain: SMS code checked, then (for a verified user) ID number checked */
    public boolean missSmsChecked;
    public boolean missIdChecked;

    /** 顶顶券 */
    public static class Coupon {
        public int id;
        public String name;
        public BigDecimal money;
        /** smallest investment it can be used on */
        public BigDecimal useCondition;
        /** project type it can be used on, 0 = any */
        public int projectType;
        public long getTime;
        public long invalidTime;
        public boolean used;
    }

    /** quick-pay (recharge) card */
    public static class Binding {
        public int id;
        public long userId;
        public int bankId;
        public String bankName;
        public String accountNumber;
        public String phone;
        public String txSn;
        public long createTime;
    }

    /** withdrawal card; the newest one is the default */
    public static class BankAccount {
        public int id;
        public String account;
        public String bankName;
        public int bankId;
        public int provinceId;
        public int cityId;
        public int districtId;
        public String branchName;
        public String phone;
        public boolean isDefault;
        public long defaultTime;
    }

    public static class Recharge {
        public int id;
        public long userId;
        public String orderNo;
        public BigDecimal amount;
        public Binding binding;
        public long time;
    }

    public static class Withdrawal {
        public int id;
        public String no;
        public BigDecimal amount;
        public BigDecimal fee;
        public BankAccount account;
        public long time;
    }

    /** created by start-invest, paid by invest, settled when its return time has passed */
    public static class Investment {
        public int id;
        public String no;
        public Project project;
        public BigDecimal amount;
        public BigDecimal gold;
        public Coupon coupon;
        public boolean paid;
        public long time;
        public long returnTime;
        public BigDecimal rate;
        public BigDecimal interest;
        public boolean settled;
    }

    public static class Message {
        public int id;
        public String title;
        public String content;
        public long time;
        public boolean read;
    }

    public static class Reward {
        public int id;
        public String reason;
        public String inviteePhone;
        public BigDecimal number;
        public BigDecimal before;
        public BigDecimal after;
        public long time;
    }
}
