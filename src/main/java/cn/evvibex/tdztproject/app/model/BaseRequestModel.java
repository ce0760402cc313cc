package cn.evvibex.tdztproject.app.model;

/**
 * Envelope of every server reply: {"success", "msg", "data"}.
 */
public class BaseRequestModel {

    private boolean success;

    private String msg;

    /**
     * Kept as text: fastjson stores a JSON object or array found here as its JSON string, which
     * the callers parse again into their own types.
     */
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null or empty when the reply carries no data. Callers check with TextUtils.isEmpty before
     * parsing.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
