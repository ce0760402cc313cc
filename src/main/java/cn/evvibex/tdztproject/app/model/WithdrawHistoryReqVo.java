package cn.evvibex.tdztproject.app.model;

/**
 * Query for one page of the user's withdrawals (fund-info/userWithdraw).
 */
public class WithdrawHistoryReqVo {

    //页码，从1开始
    private int page;

    private Long userId;

    /**
     * Pages count from 1; an unset int page reads 0, before the first page.
     */
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
