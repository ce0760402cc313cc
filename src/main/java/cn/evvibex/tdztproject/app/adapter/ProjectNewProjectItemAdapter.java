/*
 * Supplies list-view rows from ProjectItemModel items using adapter_newproject_item. getView
 * reuses a recycled view only when its tagged holder matches the position, then fills the name,
 * the base rate or ladder range, the period and description by type, the type icon, the target
 * amount and the progress circle. The holder field is shared across calls and points at the last
 * row bound. The static helpers pick ladder tiers, divide with rounding and format doubles. They
 * are called from getView except doubleTrans.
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
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.views.RateTextCircularProgressBar;

import com.txusballesteros.widgets.FitChart;

import java.math.BigDecimal;
import java.util.List;

public class ProjectNewProjectItemAdapter extends BaseAdapter {


    private static String TAG = ProjectNewProjectItemAdapter.class.getSimpleName();

    private Context mContext;
    private List<ProjectItemModel> mList;
    private Activity activity;
    private LayoutInflater inflater;
    private ViewHolder holder;
    private int mDuration = 100;

    /**
     * The list is kept by reference, not copied; the activity doubles as the inflater's context.
     */
    public ProjectNewProjectItemAdapter(List<ProjectItemModel> listdata, Activity mActivity) {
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
        // Ids are positions, so they do not follow an item that moves within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProjectItemModel info = mList.get(position);
        // Only a view built for this same position is refilled; a recycled view from another
        // position is replaced by a newly inflated row.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;
            // A null parent means the row root's layout parameters are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.adapter_newproject_item, null);
            holder.projectType = (ImageView) convertView.findViewById(R.id.projectTypeIv);
            holder.projectName = (AppCompatTextView) convertView.findViewById(R.id.projectName);
            holder.circleBar = (RateTextCircularProgressBar) convertView.findViewById(R.id.circleBar);
            holder.projectTime = (AppCompatTextView) convertView.findViewById(R.id.projectTime);
            holder.projectFinancingAmount = (AppCompatTextView) convertView.findViewById(R.id.projectFinancingAmount);
            holder.desc_month = (AppCompatTextView) convertView.findViewById(R.id.desc_month);
            holder.desc_day = (AppCompatTextView) convertView.findViewById(R.id.desc_day);
            holder.desc_qiqi = (AppCompatTextView) convertView.findViewById(R.id.desc_qiqi);
            holder.BaseInterest = (AppCompatTextView) convertView.findViewById(R.id.BaseInterest);
            convertView.setTag(holder);
        }


        holder.projectName.setText(info.getfName());
        // Overwritten below by a "min%~max%" range whenever the project has ladder tiers.
        holder.BaseInterest.setText(info.getfAnnualBaseInterest() + "%");

        //设置理财年化上下限
        if (info.getLadders().size() > 0) {
            ProjectInterestLadderVo minLadder = getMin(info.getLadders());
            ProjectInterestLadderVo maxLadder = getMax(info.getLadders());
            // Each bound sums management grade, grade interest and base rate for the tier with the
            // lowest or highest start grade, with the maximum in float. Example: 0.5 + 1.0 + 8.0
            // and 1.0 + 2.0 + 8.0 produce "9.5%~11.0%". The logs record each bound's three addends
            // and the final text.
            double min = minLadder.getfGradeManage() + minLadder.getfGradeInterest() + info.getfAnnualBaseInterest();
            float max = (float) maxLadder.getfGradeManage() + (float) maxLadder.getfGradeInterest() + (float) info.getfAnnualBaseInterest();
            LogUtil.i("获取的推荐列表值最小为：", minLadder.getfGradeManage() + "," + minLadder.getfGradeInterest() + "," + info.getfAnnualBaseInterest());
            LogUtil.i("获取的推荐列表值最大值为：", maxLadder.getfGradeManage() + "," + maxLadder.getfGradeInterest() + "," + info.getfAnnualBaseInterest());
            LogUtil.i("获取的推荐列表值为：", min + "%~" + max + "%");
            holder.BaseInterest.setText(min + "%~" + max + "%");
        }

        // Types 1 and 3 show days and type 2 shows months. Each shows one matching description and
        // hides the other two. Any other type leaves the period and descriptions as the row
        // already had them.
        if (info.getfType() == 1) {
            holder.projectTime.setText(info.getfPeriod() + "天");
            holder.desc_day.setVisibility(View.VISIBLE);
            holder.desc_month.setVisibility(View.GONE);
            holder.desc_qiqi.setVisibility(View.GONE);
        } else if (info.getfType() == 2) {
            holder.projectTime.setText(info.getfPeriod() + "个月");
            holder.desc_month.setVisibility(View.VISIBLE);
            holder.desc_day.setVisibility(View.GONE);
            holder.desc_qiqi.setVisibility(View.GONE);
        } else if (info.getfType() == 3) {
            holder.projectTime.setText(info.getfPeriod() + "天");
            holder.desc_month.setVisibility(View.GONE);
            holder.desc_day.setVisibility(View.GONE);
            holder.desc_qiqi.setVisibility(View.VISIBLE);
        }


        // The icon is chosen from the same type codes. An unknown type keeps the icon from the
        // layout or the reused row.
        if (info.getfType() == 1) {
            holder.projectType.setImageResource(R.drawable.ic_dayday);
        } else if (info.getfType() == 2) {
            holder.projectType.setImageResource(R.drawable.ic_month);
        } else if (info.getfType() == 3) {
            holder.projectType.setImageResource(R.drawable.ic_qiqi);
        }

        // div keeps two decimals with half-down rounding. For example, 1234567 becomes "￥123.46万",
        // and 5000000 becomes 500.00, whose double prints as "￥500.0万".
        holder.projectFinancingAmount.setText("￥" + div(info.getfFinancingAmount(), 10000.0, 2) + "万");
        double financedRatio = info.getfAlreadyFinancingAmount().doubleValue() / info.getfFinancingAmount().doubleValue();
        // This bar receives the double percentage untruncated. For example, 1 of 3 gives 33.33….
        holder.circleBar.setProgress(financedRatio * 100);//RateTextCircularProgressBar类型

        return convertView;
    }

    /**
     * Caches child views and the position the row was inflated for, which the reuse check in
     * getView compares.
     */
    private class ViewHolder {
        int pos;
        ImageView projectType;
        AppCompatTextView projectName;
        RateTextCircularProgressBar circleBar;
        FitChart newCircleBar;
        AppCompatTextView projectTime;
        AppCompatTextView projectFinancingAmount;
        AppCompatTextView desc_month;
        AppCompatTextView desc_day;
        AppCompatTextView desc_qiqi;
        AppCompatTextView BaseInterest;
    }

    /**
     * d2 is turned into a BigDecimal with its exact binary value. The division keeps len decimals,
     * rounding half-down. For example, 1234567 over 10000.0 with len 2 gives 123.46.
     */
    public static double div(BigDecimal d1, double d2, int len) {
        BigDecimal b2 = new BigDecimal(d2);
        return d1.divide(b2, len, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * Returns the first tier with the largest start grade, compared as int, so fractional grades
     * are truncated before comparing and ties keep the earlier tier. An empty list throws at
     * ladders.get(0); getView calls this only when tiers exist.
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
     * Same scan as getMax but for the smallest start grade, with identical tie, truncation and
     * empty-list rules.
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
        // A remainder of zero by 1.0 marks a whole value. For example, 3.0 becomes "3" and 3.25
        // stays "3.25". NaN fails the test and prints as "NaN", and whole values beyond long range
        // are clamped by the cast.
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }


}
