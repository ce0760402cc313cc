package cn.evvibex.tdztproject.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import cn.evvibex.tdztproject.app.fragments.BBSFragment;
import cn.evvibex.tdztproject.app.fragments.FragmentFactory;
import cn.evvibex.tdztproject.app.fragments.IndexFragment;
import cn.evvibex.tdztproject.app.fragments.InvestmentFragment;
import cn.evvibex.tdztproject.app.fragments.MyFragment;

/**
 * 主界面：首页、投资、论坛、我的四个标签页，每次切换都由 FragmentFactory 按 FRAGMENT_TAG 新建选中的一个。
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so an
     * older instance being destroyed after a newer one was created leaves the newer reference in
     * place.
     */
    public static MainActivity instance;

    /**
     * TAB_IDS and TAB_TAGS are parallel: the radio button at index i shows the fragment tagged
     * TAB_TAGS[i].
     */
    private static final int[] TAB_IDS = {R.id.tab_index, R.id.tab_investment, R.id.tab_bbs, R.id.tab_my};
    private static final String[] TAB_TAGS = {IndexFragment.FRAGMENT_TAG, InvestmentFragment.FRAGMENT_TAG,
            BBSFragment.FRAGMENT_TAG, MyFragment.FRAGMENT_TAG};

    private RadioGroup mTabs;
    /**
     * -1 means no tab is shown yet, so the first check of the index tab in onCreate always puts a
     * fragment up.
     */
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
     * RadioGroup.check() reports the same change twice, so the tab shown is remembered in mShown.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId && i != mShown) {
                showTab(i);
            }
        }
    }

    /**
     * Each choice puts up a new fragment for the tab, so it loads afresh (MyFragment checks the login
     * and refetches the figures on every resume).
     */
    private void showTab(int index) {
        // commitAllowingStateLoss does not throw when the switch happens after the state was
        // saved; such a switch can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, FragmentFactory.getFragmentByTag(TAB_TAGS[index]), TAB_TAGS[index])
                .commitAllowingStateLoss();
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
