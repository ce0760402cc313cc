/*
 * Adapts gold log entries for a RecyclerView through the BGA base, filling the prize detail layout
 * with the admin id, the formatted time and the amount.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGARecyclerViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.GoldLog;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class PrizeDetailAdapter extends BGARecyclerViewAdapter<GoldLog> {
    public PrizeDetailAdapter(Context context) {
        super(context, R.layout.adapter_prize_detail);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoldLog model) {
        helper.setText(R.id.phone, model.getfAdminId()+"");
        // The time is narrowed with intValue, turned into a decimal string and parsed back with
        // Long.valueOf, so AppUtil.formatTimeSecond receives the int value widened to long; for
        // example, 1700000000 arrives as 1700000000L.
        helper.setText(R.id.time, AppUtil.formatTimeSecond(Long.valueOf(model.getfTime().intValue()+"")));
        // The amount uses Java's default double-to-string form followed by "元", so 12 is shown as
        // "12.0元".
        helper.setText(R.id.desc, model.getfNumber().doubleValue()+"元");
    }
}
