/*
 * Shows each coupon extension record in the ticket info layout: its use condition with a "≥"
 * prefix and its money value, with no child listeners attached.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.CouponExtendResVo;

public class DDticketAdapter extends BGAAdapterViewAdapter<CouponExtendResVo> {

    public DDticketAdapter(Context context) {
        super(context, R.layout.adapter_tickerinfo);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CouponExtendResVo model) {
        // A use condition of 100 is shown as "≥100".
        helper.setText(R.id.quota, "≥" + model.getfUseCondition());
        helper.setText(R.id.money, model.getffMoney());

    }
}
