package cn.evvibex.tdztproject.app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import dmax.dialog.SpotsDialog;

/**
 * Base of the app's screens. It creates the two loading dialogs, injects the subclass's views when
 * the content view is set, and turns the layout's shared toolbar (layout/universal_toolbar) into
 * the action bar, so its home arrow reaches onOptionsItemSelected as android.R.id.home.
 */
public class LkBaseBarActivity extends AppCompatActivity {

    /**
     * Progress dialog shown while a request runs; the request's listeners dismiss it.
     */
    protected SweetAlertDialog loadingDialog;

    /**
     * Created together with loadingDialog, so it exists before the subclass's onCreate body runs.
     */
    protected SpotsDialog mSpDialog;

    private TextView mToolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the subclass's onCreate goes on, because subclasses show it from
        // their first request in onCreate.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        // Not cancelable, so the user waits until the request's listener dismisses it.
        loadingDialog.setCancelable(false);
        mSpDialog = new SpotsDialog(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The @InjectView fields are filled before setContentView returns to the subclass.
        ButterKnife.inject(this);

        // Every layout passed here must contain R.id.toolbar, with R.id.universal_toolBarTitle
        // inside it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is shown centred in universal_toolBarTitle instead of the toolbar's own title.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        mToolBarTitle = (TextView) toolbar.findViewById(R.id.universal_toolBarTitle);
    }

    /**
     * 设置标题栏标题
     */
    public void setCustomStatusTitle(int resId) {
        // Only works after setContentView, which sets mToolBarTitle. Before that, the field is
        // null.
        mToolBarTitle.setText(resId);
    }

    /**
     * 设置标题栏标题
     */
    public void setCustomStatusTitle(String title) {
        mToolBarTitle.setText(title);
    }
}
