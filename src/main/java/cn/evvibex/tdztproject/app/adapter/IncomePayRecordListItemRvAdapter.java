/*
 * Gives the BGA adapter base the income/pay record item layout as the row layout for a list of
 * message records.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.MessageResVo;

public class IncomePayRecordListItemRvAdapter extends BGAAdapterViewAdapter<MessageResVo> {

    public IncomePayRecordListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_income_pay_record_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, MessageResVo model) {
    }
}
