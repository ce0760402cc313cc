/*
 * Binds user coupons into the same row layout as DDTicketListViewAdapter, differing only in the
 * fixed status label "已用" written to serialNumTv. Receive and expiry times go through
 * AppUtil.formatTimeSecondNoS, and the coupon name is shown unchanged.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.UserCouponResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class DDTicketUseListViewAdapter extends BGAAdapterViewAdapter<UserCouponResVo> {

    public DDTicketUseListViewAdapter(Context context) {
        super(context, R.layout.adapter_ddticket);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserCouponResVo model) {
        // The label does not depend on any field of the model, so every row in this list shows it.
        helper.setText(R.id.serialNumTv, "已用");
        helper.setText(R.id.rechargeRecordTimeTv, AppUtil.formatTimeSecondNoS(model.getfGetTime()));
        helper.setText(R.id.timeout, AppUtil.formatTimeSecondNoS(model.getfInvalidTime()));
        helper.setText(R.id.DDname, model.getCouponName());
    }
}
