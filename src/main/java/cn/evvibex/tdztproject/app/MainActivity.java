package cn.evvibex.tdztproject.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import cn.evvibex.tdztproject.app.fragments.BBSFragment;
import cn.evvibex.tdztproject.app.fragments.FragmentFactory;
import cn.evvibex.tdztproject.app.fragments.IndexFragment;
import cn.evvibex.tdztproject.app.fragments.InvestmentFragment;
import cn.evvibex.tdztproject.app.fragments.MyFragment;

/**
 * 主界面：首页、投资、论坛、我的四个标签页，由 FragmentFactory 按 FRAGMENT_TAG 创建，切换时只显示选中的一个。
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    public static MainActivity instance;

    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_investment, R.id.tab_bbs, R.id.tab_my};
    private static final String[] TAB_TAGS = {IndexFragment.FRAGMENT_TAG, InvestmentFragment.FRAGMENT_TAG,
            BBSFragment.FRAGMENT_TAG, MyFragment.FRAGMENT_TAG};

    private RadioGroup mTabs;
    private final Fragment[] mFragments = new Fragment[TAB_TAGS.length];
    private int mShown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        mTabs = (RadioGroup) findViewById(R.id.main_tabs);
        mTabs.setOnCheckedChangeListener(this);
        initOption();
    }

    /**
     * 选中首页标签（未登录时“我的”页调用）。
     */
    public void initOption() {
        mTabs.check(R.id.tab_index);
    }

    /**
     * RadioGroup.check() reports the same change twice, and a commit runs later, so the tab shown is
     * remembered in mShown and the fragments are kept in mFragments; a lookup by tag only finds the
     * fragments restored with the activity.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId && i != mShown) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            if (mFragments[i] == null) {
                mFragments[i] = fm.findFragmentByTag(TAB_TAGS[i]);
            }
            if (mFragments[i] != null && i != index) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = FragmentFactory.getFragmentByTag(TAB_TAGS[index]);
            transaction.add(R.id.main_content, mFragments[index], TAB_TAGS[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commitAllowingStateLoss();
        mShown = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
