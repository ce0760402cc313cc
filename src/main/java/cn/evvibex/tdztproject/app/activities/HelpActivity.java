/*
 * Shows the beginner's guide by reusing the browser screen: it sets the bar title and loads the
 * configured help address.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;

import cn.evvibex.tdztproject.app.manager.AppConfig;

/**
 * 新手指引：在 BrowserActivity 的 WebView 里显示 AppConfig.getHelpURL() 页面。
 */
public class HelpActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomStatusTitle("新手指引");
        mWebView.loadUrl(AppConfig.getHelpURL());
    }
}
