/*
 * Binds each investment-history record to a row of the investment manage layout through the BGA
 * adapter base: name, rate, invested and financed amounts, return date and a type icon. Numeric
 * fields arrive as strings and are parsed with Double.valueOf before formatting, so each one must
 * be either empty or a valid number.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.UserInvestHistoryResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

import java.text.DecimalFormat;

public class InvestmentManageItem2Adapter extends BGAAdapterViewAdapter<UserInvestHistoryResVo> {
    private static String TAG = InvestmentManageItem2Adapter.class.getSimpleName();


    public InvestmentManageItem2Adapter(Context context) {
        super(context, R.layout.adapter_investment_manage_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserInvestHistoryResVo model) {
        helper.setText(R.id.itemName, model.getfName());
        // A missing or empty rate, like the amounts below, is shown as "", also in a recycled row.
        helper.setText(R.id.itemFRate, TextUtils.isEmpty(model.getfRate()) ? "" : AppUtil.formatMoneyThousands(Double.valueOf(model.getfRate())) + "%");
        if (!TextUtils.isEmpty(model.getfInvestAmount())) {
            helper.setText(R.id.itemFInvestAmount, AppUtil.formatMoneyThousands(Double.valueOf(model.getfInvestAmount())) + "元");
        } else {
            helper.setText(R.id.itemFInvestAmount, "");
        }

        if (!TextUtils.isEmpty(model.getfFinancingAmount())) {
            // The amount is divided by 10000 and the "#" pattern rounds it to a whole number
            // without grouping. For example, "1250000" gives "125万", and "15000" gives 1.5, which
            // DecimalFormat's default half-even rounding shows as "2万".
            helper.setText(R.id.itemFFinancingAmount, new DecimalFormat("#").format(Double.valueOf(model.getfFinancingAmount()) / 10000) + "万");
        } else {
            helper.setText(R.id.itemFFinancingAmount, "");
        }

        // The date is appended unformatted after the leading spaces and the label.
        helper.setText(R.id.itemDate, "  返本日:" + model.getfDate());

        // A type other than 1, 2 or 3 leaves the icon as the layout or an earlier setImageResource
        // left it.
        if (model.getProType() == 1) {//天天赚
            helper.setImageResource(R.id.projectTypeIv, R.drawable.ic_dayday);
        } else if (model.getProType() == 2) {//月月赚
            helper.setImageResource(R.id.projectTypeIv, R.drawable.ic_month);
        } else if (model.getProType() == 3) {//期期赚
            helper.setImageResource(R.id.projectTypeIv, R.drawable.ic_qiqi);
        }

    }
}
