/*
 * Fills each row of the recharge record list from a UserRechargeHistory: order number, formatted
 * amount, payment time, user name and bank card.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.UserRechargeHistory;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class RechargeRecordListItemRvAdapter extends BGAAdapterViewAdapter<UserRechargeHistory> {



    public RechargeRecordListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_recharge_record_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, UserRechargeHistory model) {

        // Concatenating with an empty string turns the value into text, and a null becomes the
        // word "null".
        viewHolderHelper.setText(R.id.serialNumTv,"" + model.getfOrderNo());
        // The amount goes through Double.valueOf, gets thousands formatting, and has the 元
        // currency suffix added.
        viewHolderHelper.setText(R.id.rechargeRecordTv,AppUtil.formatMoneyThousands(Double.valueOf(model.getfAmount()))+"元");
        // Uses formatTimeSecond, whereas the withdraw list uses formatTime for its timestamp.
        viewHolderHelper.setText(R.id.rechargeRecordTimeTv, AppUtil.formatTimeSecond(model.getfPaymentDate()));
        viewHolderHelper.setText(R.id.rechargeRecordNameTv,"" + model.getfUserName());
        viewHolderHelper.setText(R.id.rechargeRecordCardTv,"" + model.getfBankCard());

    }

}
