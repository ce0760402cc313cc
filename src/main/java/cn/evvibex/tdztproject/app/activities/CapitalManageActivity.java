/*
 * Shows a user's capital figures and opens the related record screens. onCreate inflates the
 * layout and sets the title. It then fills the figures from the parcelable passed in the intent
 * and registers the activity as click listener on six entries. onClick maps each view id to the
 * screen it starts. Amounts go to counter views as end values, while the gold figure is written as
 * formatted text.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.model.UserBaseResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;

import com.github.premnirmal.textcounter.CounterView;

public class CapitalManageActivity extends LkBaseBarActivity implements View.OnClickListener {
    public static String TAG = CapitalManageActivity.class.getSimpleName();

    /**
     * Read once in initData from the intent extra UserBaseResVo_ParcelableKEY; it is null when the
     * caller passed none.
     */
    private UserBaseResVo userBaseResVo;

    /**
     * Bound to the rechargeBtn view even though the field name says record. A click on it starts
     * the same screen as rechargeRecordTv.
     */
    @InjectView(R.id.rechargeBtn)
    AppCompatTextView rechargeRecordTempTv;
    @InjectView(R.id.withdrawRecordTv)
    AppCompatTextView withdrawRecordTv;
    @InjectView(R.id.rechargeRecordTv)
    AppCompatTextView rechargeRecordTv;
    @InjectView(R.id.incomePayRecordTv)
    AppCompatTextView incomePayRecordTv;

    @InjectView(R.id.ddGoldTv)
    AppCompatTextView ddGoldTv;
    @InjectView(R.id.ddTicketTv)
    AppCompatTextView ddTicketTv;

    @InjectView(R.id.fAvailAssetTv)
    CounterView fAvailAssetTv;
    @InjectView(R.id.fWithdrawAmountTv)
    CounterView fWithdrawAmountTv;
    @InjectView(R.id.fLentAmountTv)
    CounterView fLentAmountTv;
    @InjectView(R.id.fTotalAssetTv)
    CounterView fTotalAssetTv;
    @InjectView(R.id.fWaittingGainTv)
    CounterView fWaittingGainTv;
    @InjectView(R.id.fTotalGainTv)
    CounterView fTotalGainTv;
    /**
     * This field is plain text rather than a counter, so initData sets its text directly instead
     * of an end value.
     */
    @InjectView(R.id.fGoldTv)
    AppCompatTextView fGoldTv;
    @InjectView(R.id.fCouponTv)
    CounterView fCouponTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_manage);
        setCustomStatusTitle(R.string.capital_manage);
        // initData runs after setContentView and before the listeners are set, because it writes
        // to the injected views.
        initData();
        rechargeRecordTempTv.setOnClickListener(this);
        withdrawRecordTv.setOnClickListener(this);
        rechargeRecordTv.setOnClickListener(this);
        incomePayRecordTv.setOnClickListener(this);

        ddGoldTv.setOnClickListener(this);
        ddTicketTv.setOnClickListener(this);
    }

    private void initData() {
        userBaseResVo = getIntent().getParcelableExtra("UserBaseResVo_ParcelableKEY");
        // With no extra the figures stay as the layout defines them, and only a log line records
        // the case.
        if (userBaseResVo != null) {
            LogUtil.i(TAG, "getIntent()获取到的用户基本信息：" + userBaseResVo.toString());

            // Each amount is cast to float for the counter's end value. The coupon value is passed
            // as its getter returns it.
            fAvailAssetTv.setEndValue((float) userBaseResVo.getfAvailAsset());
            fWithdrawAmountTv.setEndValue((float) userBaseResVo.getfWithdrawAmount());
            fLentAmountTv.setEndValue((float) userBaseResVo.getfLentAmount());
            fTotalAssetTv.setEndValue((float) userBaseResVo.getfTotalAsset());
            fWaittingGainTv.setEndValue((float) userBaseResVo.getfWaittingGain());
            fTotalGainTv.setEndValue((float) userBaseResVo.getfTotalGain());
            fCouponTv.setEndValue(userBaseResVo.getfCoupon());
            // Gold is formatted by AppUtil.formatMoneyThousands, and the currency unit 元 is
            // appended.
            fGoldTv.setText(AppUtil.formatMoneyThousands(userBaseResVo.getfGold()) + "元");
        } else {
            LogUtil.i(TAG, "getIntent()获取到的用户基本信息为空");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the six ids registered in onCreate reach here. Any other id falls through the
        // switch with no action.
        switch (v.getId()) {
            case R.id.rechargeBtn:
                startActivity(new Intent(CapitalManageActivity.this, RechargeRecordActivity.class));
                break;
            case R.id.withdrawRecordTv:
                startActivity(new Intent(CapitalManageActivity.this, WithDrawRecordActivity.class));
                break;
            case R.id.rechargeRecordTv:
                startActivity(new Intent(CapitalManageActivity.this, RechargeRecordActivity.class));
                break;
            case R.id.incomePayRecordTv:
                startActivity(new Intent(CapitalManageActivity.this, IncomePayRecordActivity.class));
                break;

            case R.id.ddGoldTv:
                startActivity(new Intent(CapitalManageActivity.this, DDGoldActivity.class));
                break;
            case R.id.ddTicketTv:
                startActivity(new Intent(CapitalManageActivity.this, DDTicketActivity.class));
                break;
        }
    }
}
