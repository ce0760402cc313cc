/*
 * Supplies list-view rows from ProjectItemModel items using adapter_waittingproject_item, which
 * shows a start time instead of period descriptions. getView reuses a recycled view only when its
 * tagged holder matches the position. It then fills the name, the base rate or ladder range, the
 * period unit and icon by type, the formatted start time, the target amount and an int progress
 * value. The holder field is shared across calls and ends up pointing at the last row bound. The
 * static helpers choose ladder tiers, divide with rounding and format doubles.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.model.ProjectInterestLadderVo;
import cn.evvibex.tdztproject.app.model.ProjectItemModel;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.views.RateTextCircularProgressBar;

import java.math.BigDecimal;
import java.util.List;

public class ProjectWaitingProjectItemAdapter extends BaseAdapter {


    private static String TAG = ProjectWaitingProjectItemAdapter.class.getSimpleName();

    private Context mContext;
    private List<ProjectItemModel> mList;
    private Activity activity;
    private LayoutInflater inflater;
    private ViewHolder holder;

    /**
     * The caller's list is stored by reference; the activity provides the inflater's context.
     */
    public ProjectWaitingProjectItemAdapter(List<ProjectItemModel> listdata, Activity mActivity) {
        this.mList = listdata;
        this.activity = mActivity;
        this.mContext = activity;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are tied to slots rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProjectItemModel info = mList.get(position);
        // A recycled view is refilled only when its holder was built for this same position;
        // otherwise a new row is inflated.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;
            // Inflated without a parent, so the root layout parameters are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.adapter_waittingproject_item, null);
            holder.projectType = (ImageView) convertView.findViewById(R.id.projectTypeIv);
            holder.projectName = (AppCompatTextView) convertView.findViewById(R.id.projectName);
            holder.circleBar = (RateTextCircularProgressBar) convertView.findViewById(R.id.circleBar);
            holder.projectTime = (AppCompatTextView) convertView.findViewById(R.id.projectTime);
            holder.projectFinancingAmount = (AppCompatTextView) convertView.findViewById(R.id.projectFinancingAmount);
            holder.BaseInterest = (AppCompatTextView) convertView.findViewById(R.id.BaseInterest);
            holder.timeTv = (AppCompatTextView) convertView.findViewById(R.id.timeTv);
            convertView.setTag(holder);
        }

        holder.projectName.setText(info.getfName());
        // Replaced by the ladder range below when the project has tiers.
        holder.BaseInterest.setText(info.getfAnnualBaseInterest() + "%");

        //设置理财年化上下限
        if (info.getLadders().size() > 0) {
            ProjectInterestLadderVo minLadder = getMin(info.getLadders());
            ProjectInterestLadderVo maxLadder = getMax(info.getLadders());
            // Both bounds add management grade, grade interest and base rate for the tiers with
            // the lowest and highest start grade, with the maximum summed in float. For example,
            // 0.5 + 1.0 + 8.0 and 1.0 + 2.0 + 8.0 produce "9.5%~11.0%".
            double min = minLadder.getfGradeManage() + minLadder.getfGradeInterest() + info.getfAnnualBaseInterest();
            float max = (float) maxLadder.getfGradeManage() + (float) maxLadder.getfGradeInterest() + (float) info.getfAnnualBaseInterest();
            holder.BaseInterest.setText(min + "%~" + max + "%");
        }

        // Types 1 and 3 are in days and type 2 in months; other types leave the period text
        // unchanged.
        if (info.getfType() == 1) {
            holder.projectTime.setText(info.getfPeriod() + "天");
        } else if (info.getfType() == 2) {
            holder.projectTime.setText(info.getfPeriod() + "个月");

        } else if (info.getfType() == 3) {
            holder.projectTime.setText(info.getfPeriod() + "天");
        }

        if (info.getfType() == 1) {
            holder.projectType.setImageResource(R.drawable.ic_dayday);
        } else if (info.getfType() == 2) {
            holder.projectType.setImageResource(R.drawable.ic_month);
        } else if (info.getfType() == 3) {
            holder.projectType.setImageResource(R.drawable.ic_qiqi);
        }

        // A start time of zero or below is not formatted, so timeTv keeps its existing text.
        if (info.getStartInvestLine() > 0) {
            holder.timeTv.setText("" + AppUtil.formatTime(info.getStartInvestLine()));
        }

        // The int 10000 widens to 10000.0 for div, which keeps two decimals with half-down
        // rounding. For example, 1234567 is shown as "￥123.46万".
        holder.projectFinancingAmount.setText("￥" + div(info.getfFinancingAmount(), 10000, 2) + "万");
        double financedRatio = info.getfAlreadyFinancingAmount().doubleValue() / info.getfFinancingAmount().doubleValue();
        // The percentage is truncated to int. For example, a ratio of 0.999 shows 99 until the
        // target is fully raised.
        holder.circleBar.setProgress((int) (financedRatio * 100));

        return convertView;
    }

    /**
     * Holds the row's child views and the position used by the reuse check in getView.
     */
    private class ViewHolder {
        int pos;
        ImageView projectType;
        AppCompatTextView projectName;
        RateTextCircularProgressBar circleBar;
        AppCompatTextView projectTime;
        AppCompatTextView projectFinancingAmount;
        AppCompatTextView BaseInterest;
        AppCompatTextView timeTv;
    }

    /**
     * The divisor passes through new BigDecimal(double), so its exact binary value is used. The
     * result keeps len decimals, rounded half-down.
     */
    public static double div(BigDecimal d1, double d2, int len) {
        BigDecimal b2 = new BigDecimal(d2);
        return d1.divide(b2, len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * Keeps the first index with a strictly larger int start grade, so ties go to the earlier tier
     * and fractions are dropped before comparing. An empty list throws at get(0), which getView
     * avoids by checking the size.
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
     * Same scan as getMax for the smallest start grade, with the same tie and empty-list behavior.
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

    /**
     * 1.0返回整形数字，否则返回小数型字符串
     */
    public static String doubleTrans(double num) {
        // Whole values such as 7.0 print as "7" through the long cast, while 7.5 prints as "7.5".
        // NaN is not whole and prints as "NaN".
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }


}
