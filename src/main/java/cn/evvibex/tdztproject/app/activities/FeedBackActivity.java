/*
 * Shows the feedback page by reusing the browser screen: it sets the bar title and loads the
 * configured feedback address.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;

import cn.evvibex.tdztproject.app.manager.AppConfig;

/**
 * 意见反馈：在 BrowserActivity 的 WebView 里显示 AppConfig.getFeedBackURL() 页面。
 */
public class FeedBackActivity extends BrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomStatusTitle("意见反馈");
        mWebView.loadUrl(AppConfig.getFeedBackURL());
    }
}
