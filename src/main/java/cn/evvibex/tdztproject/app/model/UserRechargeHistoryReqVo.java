package cn.evvibex.tdztproject.app.model;

/**
 * Query for one page of the user's recharge history (fund-info/userRechargeHistory).
 */
public class UserRechargeHistoryReqVo {

    //每页条数
    private int rows;

    //页码，从1开始
    private int page;

    /**
     * Boxed, so null when unset.
     */
    private Long userId;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Pages count from 1; an unset int reads 0, which is before the first page.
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
