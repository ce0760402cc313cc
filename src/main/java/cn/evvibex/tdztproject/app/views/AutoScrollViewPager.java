package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page at a fixed interval while auto scroll is on. After the last
 * page it jumps back to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;

    private int mInterval;

    /**
     * Bound to the looper of the thread that creates the view. Each tick reposts itself, so the
     * chain runs until stopAutoScroll.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scrollOnce();
            sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts moving one page every intervalMillis; a running auto scroll is restarted with the new
     * interval. It can be started before an adapter is set: ticks without pages do nothing.
     */
    public void startAutoScroll(int intervalMillis) {
        mInterval = intervalMillis;
        // Drops any pending tick first, so two chains never run at once.
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, mInterval);
    }

    /**
     * A pending message holds the handler, and through it this view, until it runs; stop when the
     * view goes away.
     */
    public void stopAutoScroll() {
        mHandler.removeMessages(MSG_SCROLL);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // The tick is skipped but the chain goes on, so pages added later start moving.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // Jumps back without animation rather than sweeping through every page.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
