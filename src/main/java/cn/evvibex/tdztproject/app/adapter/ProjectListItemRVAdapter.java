/*
 * Binds ProjectItemModel items into adapter_projectlist2_item rows through the BGA RecyclerView
 * base adapter, which calls fillData with a view helper for each row. fillData sets the name and
 * base rate, then widens the rate to a "min%~max%" range when the project has ladder tiers. It
 * also sets the description visibility by show type, and the icon, period unit and description by
 * project type. It fills the start time, the target amount in units of 10000 and the progress
 * circle. getMin and getMax pick the ladder tiers with the lowest and highest start grade. div
 * divides a BigDecimal with half-down rounding to a chosen scale.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;
import android.view.View;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.adapter.BGARecyclerViewAdapter;
import cn.evvibex.tdztproject.app.base.adapter.BGAViewHolderHelper;
import cn.evvibex.tdztproject.app.model.ProjectInterestLadderVo;
import cn.evvibex.tdztproject.app.model.ProjectItemModel;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ProjectListItemRVAdapter extends BGARecyclerViewAdapter<ProjectItemModel> {
    private static String TAG = ProjectListItemRVAdapter.class.getSimpleName();

    public ProjectListItemRVAdapter(Context context) {
        super(context, R.layout.adapter_projectlist2_item);
    }

    /**
     * No child-view listeners are attached for these rows.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ProjectItemModel model) {
        viewHolderHelper.setText(R.id.projectName, model.getfName());
        // This plain base rate remains only when the model has no ladder tiers; otherwise the
        // block below overwrites it.
        viewHolderHelper.setText(R.id.BaseInterest, model.getfAnnualBaseInterest() + "%");
        //设置理财年化上下限
        if (model.getLadders().size() > 0) {
            ProjectInterestLadderVo minLadder = getMin(model.getLadders());
            ProjectInterestLadderVo maxLadder = getMax(model.getLadders());
            // Each bound is management grade plus grade interest plus base rate, taken from the
            // tier with the smallest or largest start grade. The maximum is summed in float.
            // Example: a low tier with 0.5 and 1.0 and a high tier with 1.0 and 2.0, on a base of
            // 8.0, give "9.5%~11.0%".
            double min = minLadder.getfGradeManage() + minLadder.getfGradeInterest() + model.getfAnnualBaseInterest();
            float max = (float) maxLadder.getfGradeManage() + (float) maxLadder.getfGradeInterest() + (float) model.getfAnnualBaseInterest();
            viewHolderHelper.setText(R.id.BaseInterest, min + "%~" + max + "%");
        }
        //设置综合年化
        if (model.getfShowType() == 1) {//综合年化隐藏
            viewHolderHelper.setVisibility(R.id.layer_desc1, View.GONE);
            viewHolderHelper.setVisibility(R.id.layer_desc2, View.GONE);
        } else if (model.getfShowType() == 2) {
            viewHolderHelper.setVisibility(R.id.layer_desc1, View.GONE);
            viewHolderHelper.setVisibility(R.id.layer_desc2, View.GONE);
        }

        // Types 1 and 3 count the period in days and type 2 in months. Each type sets its own icon
        // and shows exactly one of the three descriptions. Other type values leave icon, period
        // text and descriptions untouched.
        if (model.getfType() == 1) {
            viewHolderHelper.setImageResource(R.id.projectTypeIv, R.drawable.ic_dayday);
            viewHolderHelper.setText(R.id.projectTime, model.getfPeriod() + "天");
            viewHolderHelper.setVisibility(R.id.desc_day, View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.desc_month, View.GONE);
            viewHolderHelper.setVisibility(R.id.desc_qiqi, View.GONE);
        } else if (model.getfType() == 2) {
            viewHolderHelper.setImageResource(R.id.projectTypeIv, R.drawable.ic_month);
            viewHolderHelper.setText(R.id.projectTime, model.getfPeriod() + "个月");
            viewHolderHelper.setVisibility(R.id.desc_day, View.GONE);
            viewHolderHelper.setVisibility(R.id.desc_month, View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.desc_qiqi, View.GONE);
        } else if (model.getfType() == 3) {
            viewHolderHelper.setImageResource(R.id.projectTypeIv, R.drawable.ic_qiqi);
            viewHolderHelper.setText(R.id.projectTime, model.getfPeriod() + "天");
            viewHolderHelper.setVisibility(R.id.desc_day, View.GONE);
            viewHolderHelper.setVisibility(R.id.desc_month, View.GONE);
            viewHolderHelper.setVisibility(R.id.desc_qiqi, View.VISIBLE);
        }

        // Only a positive start time is formatted into timeTv; zero or negative keeps whatever
        // text the row already shows.
        if (model.getStartInvestLine() > 0)
            viewHolderHelper.setText(R.id.timeTv, "" + AppUtil.formatTime(model.getStartInvestLine()));


        // The "#" pattern rounds to a whole number using DecimalFormat's default half-even mode.
        // For example, 1245000 gives 124.5, which is shown as "￥124万".
        viewHolderHelper.setText(R.id.projectFinancingAmount, "￥" + new DecimalFormat("#").format(model.getfFinancingAmount().doubleValue() / 10000.0) + "万");
        // The percentage is passed as a double without truncation. For example, 250000 of 1000000
        // gives 25.0.
        double financedRatio = model.getfAlreadyFinancingAmount().doubleValue() / model.getfFinancingAmount().doubleValue();
        LogUtil.i(TAG, "获取到的列表值为：" + position + "," + 100 * financedRatio + "," + model.getfAlreadyFinancingAmount().doubleValue() + "," + model.getfFinancingAmount().doubleValue());
        viewHolderHelper.setProgress(R.id.circleBar, 100 * financedRatio);


    }

    /**
     * d2 goes through new BigDecimal(double), which keeps its exact binary value. The quotient
     * then keeps len decimals, rounding half-down. For example, 1234567 over 10000.0 with len 2 is
     * 123.4567, which becomes 123.46.
     */
    public static double div(BigDecimal d1, double d2, int len) {
        BigDecimal b2 = new BigDecimal(d2);
        return d1.divide(b2, len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }


    /**
     * A linear scan keeps the first index whose start grade, cut to int, is strictly larger. Ties
     * therefore keep the earlier tier, and grades like 1000.9 and 1000.1 count as equal. An empty
     * list fails at ladders.get(0), which is why fillData checks the size first.
     */
    public static ProjectInterestLadderVo getMax(List<ProjectInterestLadderVo> ladders) {
        int max = 0;
        for (int i = 0; i < ladders.size(); i++) {
            if (ladders.get(i).getfGradeStart().intValue() > ladders.get(max).getfGradeStart().intValue()) {
                max = i;
            }
        }
        return ladders.get(max);
    }

    /**
     * Mirrors getMax for the smallest start grade, with the same tie, truncation and empty-list
     * behavior.
     */
    public static ProjectInterestLadderVo getMin(List<ProjectInterestLadderVo> ladders) {
        int min = 0;
        for (int i = 0; i < ladders.size(); i++) {
            if (ladders.get(i).getfGradeStart().intValue() < ladders.get(min).getfGradeStart().intValue()) {
                min = i;
            }
        }
        return ladders.get(min);
    }

}
