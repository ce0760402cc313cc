package cn.evvibex.tdztproject.app.model;

import java.util.List;

/**
 * Message list reply (user-info/get-messages): the total count and the typed rows.
 */
public class MessageListDataModel {

    private int total;

    /**
     * Null until a reply sets it. Rows arrive already typed, unlike ProductListModel, whose rows
     * stay JSON text.
     */
    private List<MessageResVo> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MessageResVo> getRows() {
        return rows;
    }

    public void setRows(List<MessageResVo> rows) {
        this.rows = rows;
    }
}
