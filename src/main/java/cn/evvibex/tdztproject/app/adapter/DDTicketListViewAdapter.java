/*
 * Fills the coupon row layout for each user coupon through the BGA adapter base. The receive and
 * expiry timestamps are formatted with AppUtil.formatTimeSecondNoS, and the coupon name is shown
 * as is.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.UserCouponResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class DDTicketListViewAdapter extends BGAAdapterViewAdapter<UserCouponResVo> {

    public DDTicketListViewAdapter(Context context) {
        super(context, R.layout.adapter_ddticket);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserCouponResVo model) {
        // This label is the same on every row; the used-coupon adapter writes a different fixed
        // label to the same view id.
        helper.setText(R.id.serialNumTv, "可用");
        helper.setText(R.id.rechargeRecordTimeTv, AppUtil.formatTimeSecondNoS(model.getfGetTime()));
        helper.setText(R.id.timeout, AppUtil.formatTimeSecondNoS(model.getfInvalidTime()));
        helper.setText(R.id.DDname, model.getCouponName());
    }
}
