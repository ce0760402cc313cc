/*
 * Callback for a long click on a whole row, which returns a boolean.
 */
package cn.evvibex.tdztproject.app.base.adapter;

import android.view.View;

public interface BGAOnRVItemLongClickListener {
	boolean onRVItemLongClick(View v, int position);
}
