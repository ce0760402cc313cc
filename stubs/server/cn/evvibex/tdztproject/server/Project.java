// Stands in for the lending platform's server (a test/launcher replacement, not shipped in the app):
// one investment project, loaded from seed.json. Times are epoch seconds.
package cn.evvibex.tdztproject.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Project {
    public long id;
    public String name;
    public String no;
    /** 1 日日增利, 2 月月聚财, 3 期期满盈 */
    public int type;
    /** 1 period in days, 2 period in months */
    public int periodType;
    public int period;
    public BigDecimal financingStart;
    public BigDecimal financingAmount;
    public BigDecimal financed;
    public BigDecimal baseInterest;
    public long startInvestLine;
    public String cover;
    public String paymentType;
    public String profitType;
    public final List<Ladder> ladders = new ArrayList<Ladder>();

    /** extra rate from this amount on */
    public static class Ladder {
        public BigDecimal start;
        public BigDecimal interest;
        public BigDecimal manage;
    }

    public BigDecimal remaining() {
        return financingAmount.subtract(financed);
    }

    /** 2 open for investment, 1 not started yet */
    public int timeStatus(long now) {
        return now < startInvestLine ? 1 : 2;
    }

    /** what the home page shows it as: 2 newest (open, not sold out), 1 coming soon, 0 neither */
    public int showType(long now) {
        if (timeStatus(now) == 1) {
            return 1;
        }
        return remaining().signum() > 0 ? 2 : 0;
    }

    /** yearly rate in percent for this amount: base rate plus the highest ladder the amount reaches */
    public BigDecimal rate(BigDecimal amount) {
        BigDecimal rate = baseInterest;
        Ladder reached = null;
        for (Ladder ladder : ladders) {
            if (amount.compareTo(ladder.start) >= 0 && (reached == null || ladder.start.compareTo(reached.start) > 0)) {
                reached = ladder;
            }
        }
        if (reached != null) {
            rate = rate.add(reached.interest).add(reached.manage);
        }
        return rate;
    }

    /** when an investment made at the given time is paid back */
    public long returnTime(long investTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(investTime * 1000L);
        calendar.add(periodType == 2 ? Calendar.MONTH : Calendar.DAY_OF_YEAR, period);
        return calendar.getTimeInMillis() / 1000L;
    }

    /** simple interest from the investment day to the return day, 365 days a year */
    public BigDecimal interest(BigDecimal amount, BigDecimal rate, long investTime, long returnTime) {
        long days = (returnTime - investTime + 43200L) / 86400L; // whole days, even across a DST shift
        return amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500L), 2, RoundingMode.HALF_UP);
    }
}
