package cn.evvibex.tdztproject.app.base;

import android.support.v4.app.Fragment;

/**
 * Base of the main tab fragments.
 */
public class LkBaseFragment extends Fragment {

    /**
     * Simple name of the concrete fragment, used for logs and page analytics.
     */
    protected String TAG = getClass().getSimpleName();
}
