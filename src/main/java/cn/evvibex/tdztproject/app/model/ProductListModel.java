package cn.evvibex.tdztproject.app.model;

/**
 * Paged list reply whose rows stay JSON text; each caller parses them into its own row type.
 */
public class ProductListModel {

    /**
     * Null until set; each caller must check before parsing.
     */
    private String rows;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
