/*
 * Shows a web page under a custom title, choosing the page and the title from the int extra "key".
 * USERLICENSING loads a fixed agreement page under the user_licensing title. IMAGEAD loads the
 * "url" extra and titles the screen from the "title" extra. Any other key, including 0 when the
 * extra is missing, sets no title and loads nothing.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.utils.LogUtil;

public class BrowserActivity extends LkBaseBarActivity {
    private static String TAG = BrowserActivity.class.getSimpleName();
    WebSettings webSettings;

    private int key = 0;
    private String url = "";

    public static final int USERLICENSING = 1;
    /**
     * 广告
     */
    public static final int IMAGEAD = 2;

    @InjectView(R.id.commonWebView)
    WebView mWebView;

    private String title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // getIntExtra falls back to 0, which matches neither constant and so reaches the default
        // branch.
        key = getIntent().getIntExtra("key", 0);
        url = getIntent().getStringExtra("url");

        // mWebView must already be bound here, because its settings are read right after
        // setContentView. JavaScript is enabled so that scripted pages run.
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        switch (key) {
            case USERLICENSING:
                setCustomStatusTitle(R.string.user_licensing);
                mWebView.loadUrl("http://www.lending-app.example/proj/home/app/registr_protocol.html");
                break;
            case IMAGEAD:
                setCustomStatusTitle("专题");
                LogUtil.i(TAG, "获取广告的专题地址为：" + url);

                // The "专题" title set just above is replaced by this one; a missing extra keeps
                // "专题".
                title = getIntent().getStringExtra("title");
                LogUtil.i(TAG, "获取广告的专题名称地址为：" +title);

                if (title != null) {
                    setCustomStatusTitle(title);
                }
                mWebView.loadUrl(url);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the screen; every other item goes to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
