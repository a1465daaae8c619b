/*
 * Shows a web page in an in-app WebView; the title, URL and option flags come from the launching
 * Intent. onCreate reads the extras, binds the header views, builds the WebView in code inside
 * webviewRoot, applies its settings, and then loads the URL with an extra Referer header. That
 * order matters because both initWebSettings and loadUrl need the WebView that initView creates.
 * Header buttons close the page, share it, or hand the current URL to an external app. Back
 * presses step through the WebView's history before closing, and onDestroy hides the WebView and
 * defers destroy() through MyHandler.
 */
package com.zaldalio.gpstoolbox.newest;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    WebView webview;
    FrameLayout webviewRoot;
    ConstraintLayout containerRoot;
    ImageView ivNavigationBack; // 头部栏返回图标按钮
    TextView tvNavigationCenter; // 头部导航title
    TextView tvNavigationRight; // 头部导航右侧文字
    ImageView ivNavigationRight; // 头部导航右侧图标
    ProgressBar progress;

    private boolean isForward; // 是否显示跳转浏览器
    private String mWebUrl; // 浏览器地址
    private String mWebTitle; // 名字
    private boolean isShare;// 是否分享

    /**
     * The delay before MyHandler destroys the WebView after onDestroy is this timeout plus 1000
     * ms.
     */
    private static final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration.getZoomControlsTimeout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before findViewById because the header setup there checks isForward
        // and isShare.
        mWebTitle = getIntent().getStringExtra("TITLE");
        mWebUrl = getIntent().getStringExtra("URL");
        isForward = getIntent().getBooleanExtra("FORWARD", false);
        isShare = getIntent().getBooleanExtra("web_share", false);
        setContentView(R.layout.activity_webkit);
        findViewById();
        // The handler is created before the page loads so that title callbacks from
        // MyWebChromeClient find it non-null.
        handler = new MyHandler();
        initView();
        initWebSettings();
        // webview stays null if initView failed while building it; in that case no page is loaded.
        if (null != webview) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "service.example");
            webview.loadUrl(mWebUrl, extraHeaders);
        }
        // RESULT_OK is set straight away, so the caller gets it however this page is closed.
        setResult(RESULT_OK);
    }

    /**
     * 初始化view
     */
    private void findViewById() {
        // This no-argument findViewById binds only the header and container views; the WebView is
        // not in the layout and is created later in initView.
        ivNavigationBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        tvNavigationCenter = (TextView) findViewById(R.id.layout_status_bar_title);
        tvNavigationRight = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        ivNavigationRight = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        progress = (ProgressBar) findViewById(R.id.progress);

        containerRoot = (ConstraintLayout) findViewById(R.id.container_root);
        webviewRoot = (FrameLayout) findViewById(R.id.webview_root);

        // The header back icon always finishes the activity, while the hardware back key goes
        // through doBack and the page history.
        findViewById(R.id.layout_status_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });
        // The right icon appears only when FORWARD is true; isShare then chooses between a
        // two-item menu and opening the browser directly.
        if (isForward) {
            ivNavigationRight.setVisibility(View.VISIBLE);
            ivNavigationRight.setImageResource(R.drawable.forward_icon);
            ivNavigationRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShare) {
                        List<String> timeList = new ArrayList<>();
                        timeList.add(StringUtils.getString(R.string.share_weixin));
                        timeList.add(StringUtils.getString(R.string.open_browser));
                        mDialog.showListDialog(timeList, new ResultListener<String>() {
                            @Override
                            public void onCallback(int position, String data) {
                                // Position 0 is the share entry and 1 is the open-browser entry,
                                // matching the order in which timeList was filled.
                                if (position == 0) {
                                    if (!TextUtils.isEmpty(mWebTitle)) {
                                        // Sharing the page whose title equals the
                                        // ele_system_explain string also increments the
                                        // AnalyzeDatabase start counter named power_share.
                                        if (mWebTitle.equals(StringUtils.getString(R.string.ele_system_explain))) {
                                            AnalyzeDatabase.getInstance().increaseStart("power_share");
                                        }
                                    }
                                    // shareHelper is non-null here because initView creates it
                                    // whenever isShare is true, and only that case reaches this
                                    // branch.
                                    shareHelper.shareUrlToWeixinFriends(mWebUrl, mWebTitle, "");
                                } else if (1 == position) {
                                    // The browser gets the WebView's current URL, which can differ
                                    // from mWebUrl after in-page navigation; the share entry above
                                    // sends mWebUrl instead.
                                    String url = webview.getUrl();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        String url = webview.getUrl();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // webview is null when initView could not create it; catching the NullPointerException
        // lets resume complete anyway.
        try {
            webview.onResume();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            webview.onPause(); // 使WebView停止活动
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private MyHandler handler;

    private ShareHelper shareHelper;

    /**
     * 初始化界面 监听等
     */
    private void initView() {
        // 分享
        if (isShare) {
            // Created only for shareable pages, so shareHelper stays null when isShare is false.
            shareHelper = new ShareHelper(this);
        }
        // The back icon is swapped for a close icon because tapping it finishes the activity
        // rather than stepping back.
        ivNavigationBack.setImageResource(R.drawable.ic_close_icon_white);
        // 设置title
        if (!TextUtils.isEmpty(mWebTitle)) {
            tvNavigationCenter.setText(mWebTitle);
        }
        try {
            // The WebView is built in code and fills webviewRoot. If building it throws
            // Resources.NotFoundException, the URL is opened by an external viewer and this
            // activity finishes instead.
            webview = new WebView(this);
            webviewRoot.addView(webview, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.cancelLongPress();
            // Consuming every long press stops the WebView's own long-press handling from running.
            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webview.setWebChromeClient(new MyWebChromeClient());
            webview.setWebViewClient(new MyWebViewClient());
            // Page scripts see this object as backhome, so a page can call backhome.close() to
            // finish this activity.
            webview.addJavascriptInterface(new backhome(), "backhome");
            // Downloads are not handled in-app; the download URL goes to an activity that accepts
            // browsable links.
            webview.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    downloadByBrowser(url);
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mWebUrl));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    void initWebSettings() {
        // Returns early when initView could not create the WebView.
        if (webview == null) {
            return;
        }
        WebSettings webSetting = webview.getSettings();
        webSetting.setUseWideViewPort(true); // 设置此属性可任意比例缩放。
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true); // 使用支持javascript脚本
        webSetting.setAllowFileAccess(true); // 设置可以访问文件
        webSetting.setSupportZoom(true); // 设置支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置内置的缩放控件
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // With the app cache off and the cache mode set to LOAD_NO_CACHE, each load goes to the
        // network rather than a cached copy.
        webSetting.setAppCacheEnabled(false);
        webSetting.setAppCachePath(getDir("WebCache", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setDatabaseEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setGeolocationEnabled(true); // 开启地理定位功能
        // Geolocation and DOM storage are enabled, and the geolocation database is kept in a
        // private app directory.
        webSetting.setGeolocationDatabasePath(getDir("geolocation",
                Context.MODE_PRIVATE).getPath());
        // Replaces the whole user agent string instead of appending to the default one.
        webSetting.setUserAgentString("gpstool User-Agent:Android");
        webSetting.setDomStorageEnabled(true);
    }

    private void downloadByBrowser(String url) {
        // CATEGORY_BROWSABLE limits the target to activities that accept links opened from a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        doBack();
    }

    void doFinish() {
        finish();
    }

    void doBack() {
        try {
            // Steps back through the WebView history first and finishes only when there is nothing
            // left; a null webview also finishes.
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                doFinish();
            }
        } catch (NullPointerException e) {
            doFinish();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            containerRoot.removeView(webview);
            // The WebView is hidden now and destroyed later: MyHandler receives
            // MSG_DESTROY_WEBVIEW after the zoom-controls timeout plus 1000 ms.
            webview.setVisibility(View.GONE);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MyHandler.MSG_DESTROY_WEBVIEW, ZOOM_CONTROLS_TIMEOUT + 1000);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 供网页调用，关闭当前页面
     */
    public class backhome {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    /**
     * Shows the progress bar while a page loads and hands payment-app links to outside apps.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("alipays://platformapi")) {    //跳转到支付宝客户端
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                doBack();
            } else if (url.startsWith("weixin://wap/pay?")) { //如果是倾向微信原生支付链接
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                doBack();
            }
            return false;
        }
    }

    /**
     * Relays page titles to MyHandler and drives the progress bar.
     */
    class MyWebChromeClient extends WebChromeClient {
        public MyWebChromeClient() {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            try {
                // The title is posted as MSG_RECEIVE_TITLE, but MyHandler acts only on
                // MSG_DESTROY_WEBVIEW, so the header keeps the title taken from the Intent.
                Message msg = Message.obtain();
                msg.what = MyHandler.MSG_RECEIVE_TITLE;
                msg.obj = title;
                handler.sendMessage(msg);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress.setProgress(newProgress);
            // At progress 100 the bar is hidden even if onPageFinished has not fired yet.
            if (newProgress > 99) {
                progress.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 延迟销毁WebView
     */
    public class MyHandler extends Handler {
        /**
         * Of these three codes, only MSG_DESTROY_WEBVIEW is handled; onDestroy sends it after the
         * delay.
         */
        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_DESTROY_WEBVIEW = 2;
        public static final int MSG_RECEIVE_TITLE = 3;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DESTROY_WEBVIEW) {
                try {
                    // The null check and the catch keep a late destroy message harmless when the
                    // WebView was never created.
                    if (webview != null) {
                        webview.destroy();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
