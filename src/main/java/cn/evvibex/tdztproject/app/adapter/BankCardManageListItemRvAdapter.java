/*
 * Binds each bank-account record to a row of the bank-card list layout through the BGA adapter
 * base, which supplies the view-holder helper. Only the bank name and the account number are set,
 * and the number goes through AppUtil.convertHideNum before display.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

public class BankCardManageListItemRvAdapter extends BGAAdapterViewAdapter<BankAccountResVo> {

    public BankCardManageListItemRvAdapter(Context context) {
        super(context, R.layout.adapter_bankcardlist_item);
    }

    /**
     * No child listeners are registered, so rows react only to whatever the hosting list itself
     * handles.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, BankAccountResVo model) {
        viewHolderHelper.setText(R.id.bankNameTv, model.getfBankName());
        viewHolderHelper.setText(R.id.bankCardTv, AppUtil.convertHideNum(model.getfAccount()));
    }
}
