/*
 * Fills each row of the bank-binding list layout from a Binding, showing the bank name and two
 * numbers that pass through AppUtil.convertHideNum before display.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.Binding;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class RechargeBindBankListItemRvAdapter extends BGAAdapterViewAdapter<Binding> {



    public RechargeBindBankListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_recharge_bind_banklist_item);
    }

    /**
     * Left empty, so no child view in these rows gets its own listener.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, Binding model) {
        viewHolderHelper.setText(R.id.bankNameTv,model.getBankName());
        // Both this value and the account number below go through the same masking helper.
        viewHolderHelper.setText(R.id.bankTSnTv,AppUtil.convertHideNum(model.getfTxsnbinding()));
        viewHolderHelper.setText(R.id.bankNumTv,AppUtil.convertHideNum(model.getfAccountNumber()));

    }


}
