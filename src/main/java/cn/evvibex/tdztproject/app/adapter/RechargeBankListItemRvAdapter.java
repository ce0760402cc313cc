/*
 * Shows one bank name per BindingBankModel item in adapter_recharge_banklist_item rows through the
 * BGA AdapterView base adapter. The base adapter calls fillData for each row, and fillData sets
 * only bankNameTv. setItemChildListener leaves the rows without any child-view listeners.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.BindingBankModel;

public class RechargeBankListItemRvAdapter extends BGAAdapterViewAdapter<BindingBankModel> {

    public RechargeBankListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_recharge_banklist_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, BindingBankModel model) {
        viewHolderHelper.setText(R.id.bankNameTv, model.getBankName());
    }
}
