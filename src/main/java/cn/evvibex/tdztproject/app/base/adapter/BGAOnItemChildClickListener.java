/*
 * Callback for a click on a child view inside the row at a position.
 */
package cn.evvibex.tdztproject.app.base.adapter;

import android.view.View;

public interface BGAOnItemChildClickListener {
	void onItemChildClick(View v, int position);
}
