/*
 * Shows the investment record screen: it sets the layout and title, puts the error layout into
 * type 3, and closes itself when the toolbar home item is picked, passing any other item to the
 * superclass.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

/**
 * 投资记录
 */
public class InvestmentRecordActivity extends LkBaseBarActivity {
	@InjectView(R.id.errorLayout)
	EmptyLayout mErrorLayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_record);
		setCustomStatusTitle(R.string.investment_record);

		// Called after setContentView, so the layout holding the errorLayout id is already in
		// place.
		mErrorLayout.setErrorType(3);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isConsume = false;

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				isConsume = true;
				break;
		}

		return isConsume == true ? isConsume : super.onOptionsItemSelected(item);
	}
}
