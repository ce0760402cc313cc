/*
 * Holds one user message as a plain bean: an int id, a title, a creation time as a long and the
 * content text. Each value has a get/set pair with no checks.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * One user message.
 */
public class MessageResVo {

    /**
     * Primitive int, so an unset id reads 0 rather than null.
     */
    private int fId;

    //标题
    private String fTitle;

    //创建时间
    private long fCreateTime;

    //内容（HTML）
    private String fContent;

    public int getfId() {
        return fId;
    }

    public void setfId(int fId) {
        this.fId = fId;
    }

    public String getfTitle() {
        return fTitle;
    }

    public void setfTitle(String fTitle) {
        this.fTitle = fTitle;
    }

    /**
     * Returns the raw long. This class does not format it or convert its unit.
     */
    public long getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(long fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public String getfContent() {
        return fContent;
    }

    public void setfContent(String fContent) {
        this.fContent = fContent;
    }
}
