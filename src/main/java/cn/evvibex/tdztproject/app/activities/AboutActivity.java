/*
 * Shows the about page by reusing the browser screen: it only sets the bar title and the address
 * its WebView loads.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;

import cn.evvibex.tdztproject.app.manager.AppConfig;

/**
 * 关于我们：在 BrowserActivity 的 WebView 里显示 AppConfig.getAboutURL() 页面。
 */
public class AboutActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomStatusTitle("关于我们");
        // Relies on super.onCreate having made mWebView and the toolbar title ready, so both calls
        // must come after it.
        mWebView.loadUrl(AppConfig.getAboutURL());
    }
}
