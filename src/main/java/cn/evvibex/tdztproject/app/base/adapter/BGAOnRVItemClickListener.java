/*
 * Callback for a click on a whole row at a given position.
 */
package cn.evvibex.tdztproject.app.base.adapter;

import android.view.View;

public interface BGAOnRVItemClickListener {
	void onRVItemClick(View v, int position);
}
