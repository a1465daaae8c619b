/*
 * Shows a help page for teams inside a WebView built in code, plus a button that leaves for the
 * team-creation screen. onInitView creates the handler, builds the WebView and adds it to
 * webviewRoot, applies its settings, then loads the page. Each step after creation checks webview
 * for null, because creation failures are caught and leave it unset. A WebViewClient shows the
 * progress bar while a page loads and hands URLs of one app scheme to outside apps. A
 * WebChromeClient posts page titles to the handler and hides the bar at full progress.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.manual;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.ui.CreateTeamActivity;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.widget.TitleView;

public class TeamManualFragment extends XBaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.webview_root)
    FrameLayout webviewRoot;
    @BindView(R.id.manual_progress)
    ProgressBar progress;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    /**
     * Created in initWebView rather than bound from the layout. It stays null if creation throws,
     * and the later steps check for that.
     */
    WebView webview;

    //UI线程
    private MyHandler handler;


    @Override
    public void onInitView() {
        super.onInitView();

        // The handler must exist before the WebView, because the chrome client posts title
        // messages to it once the page reports a title.
        handler = new MyHandler();
        initWebView();
        initWebSettings();

        if (webview != null) {
            //加载网页
            webview.loadUrl("https://service.manual-host.example/manual/2");
        }

        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens team creation and finishes the host activity, so going back does not
                // return to this manual.
                startActivity(new Intent(getContext(), CreateTeamActivity.class));
                getLifecycleActivity().finish();
            }
        });
    }

    private void initWebView() {
        try {
            //实例化一个对象
            webview = new WebView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            //加入主界面并设置全屏
            webviewRoot.addView(webview, params);
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.cancelLongPress();
            //屏蔽网页中图片LongClick事件,返回true代表不再处理
            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            webview.setWebChromeClient(new MyWebChromeClient());
            webview.setWebViewClient(new MyWebViewClient());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            // When a resource lookup fails while building the WebView, the same page is handed to
            // an outside viewer through ACTION_VIEW and the host activity is finished, so the user
            // is not left on an empty screen.
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://service.manual-host.example/manual/2");
            intent.setData(content_url);
            startActivity(intent);
            getLifecycleActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initWebSettings() {
        // Skips every setting when initWebView did not produce a WebView.
        if (webview == null) {
            return;
        }

        WebSettings webSettings = webview.getSettings();
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // The cache, database and geolocation stores go in private app directories from getDir,
        // which creates each directory if needed. This calls getLifecycleActivity, so the fragment
        // must be attached when settings are applied.
        webSettings.setAppCachePath(getLifecycleActivity().getDir("WebCache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getLifecycleActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(getLifecycleActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_manual;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    /**
     * The no-argument Handler runs on the looper of the thread that creates it, here the one
     * running onInitView. handleMessage acts only on MSG_DESTROY_WEBVIEW, destroying the WebView
     * if one exists.
     */
    public class MyHandler extends Handler {
        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_DESTROY_WEBVIEW = 2;
        public static final int MSG_RECEIVE_TITLE = 3;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DESTROY_WEBVIEW) {
                try {
                    if (webview != null) {
                        webview.destroy();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //UI组件显示在onPageStart ， 隐藏在onPageFinished
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing this scheme are passed to whatever app handles them, and if none
            // does, ActivityNotFoundException is caught and the page stays as it is. Every other
            // URL is loaded again in this same WebView.
            if (url.contains("alipays://platformapi")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                view.loadUrl(url);
            }
            return false;
        }
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            try {
                // Message.obtain takes a message from the shared pool, and the title travels as
                // obj under MSG_RECEIVE_TITLE.
                Message msgTitle = Message.obtain();
                msgTitle.what = MyHandler.MSG_RECEIVE_TITLE;
                msgTitle.obj = title;
                handler.sendMessage(msgTitle);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, so this hides the bar only at 100, as a second path
            // beside onPageFinished.
            if (newProgress > 99) {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
