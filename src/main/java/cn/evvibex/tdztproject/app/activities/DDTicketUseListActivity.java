/*
 * Lists used coupons by overriding the three hooks of the coupon list: title, type 3 and its own
 * row adapter.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.AdapterView;

import cn.evvibex.tdztproject.app.adapter.DDTicketUseListViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.model.UserCouponResVo;

/**
 * 已使用顶顶券列表：同可用券列表，行点击不打开详情。
 */
public class DDTicketUseListActivity extends DDTicketListActivity {

    /**
     * This title also starts the failure toasts and is passed to requestSuccessError.
     */
    @Override
    protected String getTitleText() {
        return "已使用顶顶券";
    }

    @Override
    protected int getTicketType() {
        return TYPE_USED;
    }

    @Override
    protected BGAAdapterViewAdapter<UserCouponResVo> createAdapter() {
        return new DDTicketUseListViewAdapter(this);
    }

    /**
     * Empty on purpose: the parent's version would open the detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
