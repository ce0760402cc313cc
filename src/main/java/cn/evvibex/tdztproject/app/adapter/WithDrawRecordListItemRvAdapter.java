/*
 * Fills each row of the withdrawal record list from a UserWithdrawResVo: withdraw id, amount and
 * fee in 元, creation time, masked bank card, and a status label whose text and colour depend on a
 * numeric status.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.UserWithdrawResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class WithDrawRecordListItemRvAdapter extends BGAAdapterViewAdapter<UserWithdrawResVo> {



    public WithDrawRecordListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_withdraw_record_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, UserWithdrawResVo model) {

        // Concatenating with an empty string makes the value text, so a null shows as "null".
        viewHolderHelper.setText(R.id.serialNumTv,"" + model.getfWithdraw());
        viewHolderHelper.setText(R.id.withDrawMoneyTv,AppUtil.formatMoneyThousands(Double.valueOf(model.getfAmount()))+"元");
        viewHolderHelper.setText(R.id.withDrawFeeTv,AppUtil.formatMoneyThousands(Double.valueOf(model.getfHandlingFee()))+"元");
        // Uses formatTime, while the recharge list formats its date with formatTimeSecond.
        viewHolderHelper.setText(R.id.withDrawTimeTv, AppUtil.formatTime(model.getfCreateTime()));

        viewHolderHelper.setText(R.id.withDrawCardTv,AppUtil.convertHideNum(model.getfBankCard()));
        // Status 0 shows "under review" in blue, 1 shows "succeeded" in green, and 2 shows
        // "failed" in universal_primary. For example, status 1 gives the green success label. Any
        // other value changes neither the text nor the colour in this call.
        if (model.getfStatus()==0) {
            viewHolderHelper.setText(R.id.withDrawStatusTv,"提现审核中");
            viewHolderHelper.setTextColorRes(R.id.withDrawStatusTv, R.color.md_material_blue_600);
        }else if (model.getfStatus()==1) {
            viewHolderHelper.setText(R.id.withDrawStatusTv,"提现成功");
            viewHolderHelper.setTextColorRes(R.id.withDrawStatusTv, R.color.green);
        }else if (model.getfStatus()==2) {
            viewHolderHelper.setText(R.id.withDrawStatusTv,"提现失败");
            viewHolderHelper.setTextColorRes(R.id.withDrawStatusTv, R.color.universal_primary);
        }
    }





}
