/*
 * Forum tab for the main screen: it builds a WebView, enables JavaScript and loads the forum
 * address.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evvibex.tdztproject.app.base.LkBaseFragment;
import cn.evvibex.tdztproject.app.manager.AppConfig;

/**
 * 论坛标签页：在 WebView 里显示 AppConfig.getBBS_URL() 页面。
 */
public class BBSFragment extends LkBaseFragment {
    /**
     * MainActivity passes this to FragmentFactory and uses it as the transaction tag when it shows
     * the tab.
     */
    public static String FRAGMENT_TAG = BBSFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is made with each view, and MainActivity replaces the fragment on each tab
        // switch, so the forum page reloads every time.
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppConfig.getBBS_URL());
        return webView;
    }
}
