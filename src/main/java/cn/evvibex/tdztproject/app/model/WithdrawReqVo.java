package cn.evvibex.tdztproject.app.model;

/**
 * Withdrawal request entity that WithDrawActivity creates but never fills or sends; the request
 * actually sent is WithdrawReqModel.
 */
public class WithdrawReqVo {
}
