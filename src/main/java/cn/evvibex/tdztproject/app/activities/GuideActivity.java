/*
 * Shows a guide page in a JavaScript-enabled WebView, loaded from the network when a connection
 * exists and from a bundled asset otherwise, together with register and login buttons. A
 * background ChangeBtnThread wakes every two seconds and posts a message to the main-thread
 * handler. The handler alternates the register button's text between a two-character label and a
 * six-character label styled in three colored pairs. The page can call showIndex on the object
 * exposed as "Tdzt" to open the main screen in a fresh task. Back must be pressed twice within two
 * seconds to exit, and onDestroy stops the thread loop and the timer.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.evvibex.tdztproject.app.MainActivity;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.GuideBaseBarActivity;
import cn.evvibex.tdztproject.app.utils.CheckNetworkUtil;
import cn.evvibex.tdztproject.app.utils.RotateAnimation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 引导页
 */
public class GuideActivity extends GuideBaseBarActivity implements View.OnClickListener {
    private TextView guideRegBtn;
    private AppCompatButton guideLoginBtn;
    private WebView webView;
    private WebSettings webSettings;
    private RotateAnimation rotateAnim;
    /**
     * Used only to reset isQuit two seconds after the first back press; once cancelled in
     * onDestroy it cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Static, so the flag is shared by every instance of this activity rather than owned by one.
     */
    private static boolean isQuit = false;// 判断是否在2秒内点击两次back键
    /**
     * Handler message codes: REGISTER shows the short label, REGISTER_SEND_GIFT the long one.
     */
    private static final int REGISTER = 50;
    private static final int REGISTER_SEND_GIFT = 51;
    /**
     * Volatile because the worker thread reads it in its loop while onDestroy writes it on the
     * main thread.
     */
    private volatile boolean isNeedChange = true;
    /**
     * Static toggle flipped by the worker thread each cycle; it survives across instances, so a
     * new activity continues from whichever label was shown last.
     */
    private static boolean hasChange = false;

    private float cX, cY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide);
        initView();
        initData();
        initClickListener();
        // Started after initView, so guideRegBtn already exists when the first message arrives two
        // seconds later.
        new Thread(new ChangeBtnThread()).start();
    }

    private void initView() {
        guideRegBtn = (TextView) findViewById(R.id.guideRegBtn);
        guideLoginBtn = (AppCompatButton) findViewById(R.id.guideLoginBtn);
        webView = (WebView) findViewById(R.id.webView);
    }

    private void initClickListener() {
        guideRegBtn.setOnClickListener(this);
        guideLoginBtn.setOnClickListener(this);
    }


    /**
     * Created during construction on the main thread, so it is bound to the main looper and may
     * update views sent from the worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REGISTER_SEND_GIFT:
                    String regSendGift = (String) msg.obj;
                    SpannableString spannableString = new SpannableString(regSendGift);
                    // The spans cover characters 0–2, 2–4 and 4–6, so the text needs at least six
                    // characters; the six-character label posted by the worker gets red, black,
                    // red pairs.
                    spannableString.setSpan(new TextAppearanceSpan(GuideActivity.this, R.style.reg_send_gift_style_red), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(GuideActivity.this, R.style.reg_send_gift_style_black), 2, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new TextAppearanceSpan(GuideActivity.this, R.style.reg_send_gift_style_red), 4, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    guideRegBtn.setText(spannableString);
                    break;
                case REGISTER:
                    String reg = (String) msg.obj;
                    SpannableString spannableRegString = new SpannableString(reg);
                    // The short label is exactly two characters, all of which this single span
                    // covers.
                    spannableRegString.setSpan(new TextAppearanceSpan(GuideActivity.this, R.style.reg_style), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    guideRegBtn.setText(spannableRegString);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void initData() {
        isNeedChange = true;
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // The page calls showIndex through the name Tdzt. The WebView invokes such methods on its
        // own thread, not the main thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void showIndex() {
                //页面点击事件收到后，跳到首页
                goMain();
            }
        }, "Tdzt");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView rather than handed elsewhere;
                // returning true tells the WebView the load was handled here.
                view.removeAllViews();
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        //如果有网络 加载网络页 没有网络 加载本地离线包的页
        if (CheckNetworkUtil.isNetworkAvailable(this)) {
            webView.loadUrl("http://www.guide-host.example/proj/home/resources/app_lead/index5.html");//加载网络的引导页
        } else {
            webView.loadUrl("file:///android_asset/index5.html");//加载本地asset里面的引导页
        }

    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets isQuit, shows a hint and schedules a reset after 2000 ms. A
        // second press before that reset finishes the activity and ends the process with
        // System.exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                Toast.makeText(getBaseContext(), R.string.back_more_quit, Toast.LENGTH_LONG).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        // Returns false for every key, back included, and never calls the superclass method.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons open their screens on top of this one without finishing it.
            case R.id.guideRegBtn:
                startActivity(new Intent(this, RegActivity.class));
                break;
            case R.id.guideLoginBtn:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            default:
                break;
        }
    }

    private void goMain(){
        Intent mIntent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes this guide and every other activity in the
        // task, so back from the main screen does not return here.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    @Override
    public void onDestroy() {
        // The worker loop ends only after its current two-second sleep, so one more message may
        // still be posted.
        isNeedChange = false;
        // The cancelled timer no longer clears isQuit, so it is cleared here.
        timer.cancel();
        isQuit = false;
        super.onDestroy();
    }


    public class ChangeBtnThread implements Runnable {

        @Override
        public void run() {
            changeBtn();
        }

        private void changeBtn() {
            // Each cycle sleeps 2000 ms first, so the first label change comes two seconds after
            // start; an interrupt is printed and the loop goes on.
            while (isNeedChange) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // When hasChange is false, the short label is posted and the flag is set; when it
                // is true, the flag is cleared and the long label is posted, so the labels
                // alternate.
                if (!hasChange) {
                    Message message = mHandler.obtainMessage(REGISTER, "注册");
                    hasChange = true;
                    mHandler.sendMessage(message);
                } else {
                    hasChange = false;
                    Message message = mHandler.obtainMessage(REGISTER_SEND_GIFT, "注册即送好礼");
                    mHandler.sendMessage(message);
                }
            }

        }

    }

}
