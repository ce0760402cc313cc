/*
 * Callback for a long click on a child view, which returns a boolean.
 */
package cn.evvibex.tdztproject.app.base.adapter;

import android.view.View;

public interface BGAOnItemChildLongClickListener {
	boolean onItemChildLongClick(View v, int position);
}
