/*
 * Maps a fragment tag to a new instance of the matching fragment and logs each creation; an
 * unknown tag returns null and a null tag throws.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.util.Log;

import cn.evvibex.tdztproject.app.base.LkBaseFragment;

/**
 * Fragment工厂：通过工厂模式创建Fragment
 */


public class FragmentFactory {
    public static LkBaseFragment getFragmentByTag(String fragmentTag){
        Log.d("FragmentFactory","new "+fragmentTag);
        return fragmentTag.equals(IndexFragment.FRAGMENT_TAG)?new IndexFragment()
                :fragmentTag.equals(InvestmentFragment.FRAGMENT_TAG)?new InvestmentFragment()
                :fragmentTag.equals(BBSFragment.FRAGMENT_TAG)?new BBSFragment()
                :fragmentTag.equals(MyFragment.FRAGMENT_TAG)?new MyFragment():null;
    }
}
