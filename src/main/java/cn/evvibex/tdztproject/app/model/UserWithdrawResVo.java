/*
 * Holds one withdrawal record for display: withdrawal number, amount and handling fee as already
 * formatted strings, creation time as a long, bound bank card text and an integer status, with
 * plain getters and setters.
 */
package cn.evvibex.tdztproject.app.model;

public class UserWithdrawResVo {

  //提现编号
  private String fWithdraw;

  //提现金额
  private String fAmount;

  //提现手续费
  private String fHandlingFee;

  //提现时间
  private long fCreateTime;

  //绑定银行信息
  private String fBankCard;

  //状态
  private int fStatus;

  /**
   * Returns 0 for a record whose status was never set, so that case cannot be told apart from an
   * explicit status code of 0.
   */
  public int getfStatus() {
    return fStatus;
  }

  public void setfStatus(int fStatus) {
    this.fStatus = fStatus;
  }

  public String getfWithdraw() {
    return fWithdraw;
  }

  public void setfWithdraw(String fWithdraw) {
    this.fWithdraw = fWithdraw;
  }

  public String getfAmount() {
    return fAmount;
  }

  public void setfAmount(String fAmount) {
    this.fAmount = fAmount;
  }

  public String getfHandlingFee() {
    return fHandlingFee;
  }

  public void setfHandlingFee(String fHandlingFee) {
    this.fHandlingFee = fHandlingFee;
  }

  public long getfCreateTime() {
    return fCreateTime;
  }

  public void setfCreateTime(long fCreateTime) {
    this.fCreateTime = fCreateTime;
  }

  public String getfBankCard() {
    return fBankCard;
  }

  public void setfBankCard(String fBankCard) {
    this.fBankCard = fBankCard;
  }
}
