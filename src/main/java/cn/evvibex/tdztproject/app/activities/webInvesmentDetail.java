/*
 * Shows an investment contract page in a WebView with JavaScript enabled and UTF-8 as the default
 * text encoding. The contract id comes from the launching intent's "key" extra. It is built into a
 * contract HTML address on one of two hosts, chosen by ApiConfig.isApiVersionType. The home button
 * closes the activity.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;

public class webInvesmentDetail extends  LkBaseBarActivity{
    @InjectView(R.id.webView)
    WebView mWebView;
    WebSettings webSettings;
    private  String contractId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investmentweb);
        initData();
    }

    private void initData() {
        setCustomStatusTitle("项目投资合同");
        webSettings =mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // contractId must be read before initSetListener runs, because that method puts it
        // straight into the page address.
        contractId=  getIntent().getStringExtra("key");
        initSetListener();
        webSettings.setDefaultTextEncodingName("UTF-8");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initSetListener() {
        // This flag only picks the host; both branches load the same contract path ending in the
        // id plus .html.
        if(ApiConfig.isApiVersionType) {
            mWebView.loadUrl("http://www.contracts.example/proj/home/upload/contract/" + contractId + ".html");
        }else {
            mWebView.loadUrl("http://203.0.113.10:8080//proj/home/upload/contract/" + contractId + ".html");
        }
    }
}
