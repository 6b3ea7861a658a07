/*
 * Hosts a WebView page. initConfig takes the URL, title and back id from the arguments, and
 * initViews adds a missing scheme and signs the URL for the one host suffix it checks, or for any
 * host when encryptUrl is set. initListeners configures the WebView, the WebLoad bridge and the
 * clients, and initTitleBar then loads the URL; it needs webView from initViews. For this exact
 * class only, initTitleBar also wires a share menu to the title action. JavaScript dialogs and
 * load progress have package methods here, and sharing pulls the first image URL from page HTML
 * the bridge captured.
 */
package com.caldario.tp.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.widget.ActionMenuDialog;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XixinBrowserFragment extends TPBaseFragment {
    private String url = "";
    private String title = "";
    ViewGroup videoContainer;
    protected WebView webView; // web页面
    private ProgressBar progressBar;
    protected Bundle arguments;
    WebChromeClient.CustomViewCallback customViewCallback = null;
    /**
     * shareToFriendCircle does nothing unless this is true.
     */
    boolean shareEnabled = false;
    protected int goBackId = 0;
    /**
     * When true, initViews signs the URL whatever its host.
     */
    private boolean encryptUrl = false;
    private String defaultDownloadUrl = "http://cdn2.down.apk.gfan.com/asdf/Pfiles/2013/8/1/45021_cbb0786e-14d0-4715-8b56-34a0ce91d94e.apk";
    private Handler handler = new Handler();
    /**
     * Registered under the name WebLoad. shareToFriendCircle reads its source field for the page
     * HTML.
     */
    private PageSourceHolder jsBridge;
    private WebChromeClient chromeClient = new XixinBrowserChromeClient(this);

    @Override
    public void onDestroy() {
        // The WebView is removed from its container, cleared, destroyed and dereferenced. Any
        // exception is only printed, so teardown never aborts.
        try {
            super.onDestroy();
            ActivityStack.getInstance().removeActivity(getActivity());
            if (progressBar != null) {
                progressBar.clearAnimation();
                progressBar = null;
            }
            if (webView != null) {
                webView.destroyDrawingCache();
                webView.clearCache(true);
                ViewGroup parent = (ViewGroup) findContentView(R.id.pay_container);
                parent.removeView(webView);
                webView.removeAllViews();
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser;
    }

    @Override
    public void initViews() {
        videoContainer = (ViewGroup) findContentView(R.id.video_container);
        webView = (WebView) findContentView(R.id.pay_webview);
        progressBar = (ProgressBar) findContentView(R.id.pay_pro);

        // A null URL, for example arguments without the URL key, loads a placeholder page and
        // leaves the title unset.
        if (url == null) {
            webView.loadData("空", "text/html", "utf-8");
        } else {
            // The bundled asset page is loaded unchanged, with no scheme fix or signing.
            if (!url.equals("file:///android_asset/rule.html")) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                String host = Uri.parse(url).getHost();
                // Prefixing a dot makes the check match the suffix's own domain and its
                // subdomains. A host that merely ends in the same letters, without a dot before
                // them, does not match.
                if ((host != null && ("." + host).endsWith(".caldario.com")) || encryptUrl) {
                    url = ApiActions.signUrl(url);
                }
            }
            setTitleText(title);
        }
    }

    @Override
    public void initListeners() {
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled just above, so the script in shareToFriendCircle can call this
        // bridge through window.WebLoad.
        webView.addJavascriptInterface(jsBridge = new PageSourceHolder(this), "WebLoad");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + ";im-xixin-mobile");
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            webView.getSettings().setAllowContentAccess(true);
        }
        // 优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new XixinBrowserWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        // Loads the prepared, possibly signed URL.
        webView.loadUrl(url);
        // Compares simple names, so subclasses get no share menu.
        if (getClass().getSimpleName().equals(XixinBrowserFragment.class.getSimpleName())) {
            final ActionMenuDialog menu = new ActionMenuDialog(getActivity());
            ArrayList<String> titles = new ArrayList<String>();

            titles.add(getString(R.string.share_friend_cirlce));
            titles.add(getString(R.string.cancel));
            menu.setTitles(titles);
            // 对应的标题所对应的点击事件
            ArrayList<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();

            // Listeners pair with the titles by index: the first shares and the second dismisses.
            listeners.add(new BrowserShareClickListener(this, menu));
            listeners.add(new BrowserDismissClickListener(this, menu));
            menu.setListeners(listeners);

            setTitleActionListener(new BrowserShowDialogClickListener(this, menu));
        }
    }

    public void shareToFriendCircle() {
        ArticlesInfo articles = new ArticlesInfo();
        articles.setTitle(title);
        articles.setContentUrl(url);
        if (shareEnabled) { // 需要分享
            // Asks the page to hand its HTML to the bridge, then reads whatever source the bridge
            // holds at that moment. A null source sets no picture URL.
            webView.loadUrl("javascript:window.WebLoad.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            List<String> urls = extractFirstImage(jsBridge.source);
            if (urls != null && urls.size() > 0) {
                articles.setPicUrl(urls.get(0));
                Logger.debug("url", urls.get(0));
            }
            FindJumpManager.jumpToPublicWithArticle(getActivity(), R.string.go_back, 100, articles);
        }
    }

    /**
     * Returns null for null input and otherwise a list with zero or one URL. The second pattern
     * takes the src value up to a quote, '>' or whitespace, so '<img class=a src="p.png">' yields
     * p.png.
     */
    public static List<String> extractFirstImage(String html) {
        List<String> urls = null;
        if (html == null) {
            return null;
        } else {
            urls = new ArrayList<String>();
            Matcher matcher = Pattern.compile("<img.*src=(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE).matcher(html);
            if (matcher.find()) {
                String img = "";
                img = img + "," + matcher.group();
                Matcher srcMatcher = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
                if (srcMatcher.find()) {
                    urls.add(srcMatcher.group(1));
                }
            }
            return urls;
        }
    }

    /**
     * Scans the installed packages for one fixed package name and returns true on the first match.
     */
    final boolean isFlashPlayerInstalled() {
        PackageManager packageManager = getActivity().getPackageManager();
        // 获取手机中已安装的app的包信息列表
        List<PackageInfo> installedPackages = packageManager
                .getInstalledPackages(PackageManager.GET_SERVICES);
        for (PackageInfo info : installedPackages) {
            String packageName = info.packageName;
            if ("com.adobe.flashplayer".equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    final void showFlashMissingPage() {
        // Adds a second bridge, named android, before loading the bundled page.
        webView.addJavascriptInterface(new BrowserFragmentHolder(this), "android");
        webView.loadUrl("file:///android_asset/uninstalledFlash.html");
    }

    /**
     * js弹出确认弹框
     */
    void showPromptDialog(WebView view, String url, String message, String defaultValue,
                                  final JsPromptResult result) {
        // If the host activity is finishing, or building the dialog throws, the prompt is
        // cancelled at once so the page's script is not left blocked. Otherwise the buttons get
        // listeners that hold the result.
        try {
            if (!getActivity().isFinishing()) {
                CustomAlertDialog confirmPayDialog = new CustomAlertDialog(view.getContext(), false, false);
                confirmPayDialog.setTitle(R.string.tips);
                confirmPayDialog.setTitleColor(Color.BLACK);
                confirmPayDialog.setMessage(message, 16, Color.BLACK);
                confirmPayDialog.setOkButton(R.string.confirm, new JsPromptConfirmListener(this, result));
                confirmPayDialog.setCancelButton(R.string.cancel, new JsPromptCancelListener(this, result));
                if (confirmPayDialog != null && !confirmPayDialog.isShowing()) {
                    confirmPayDialog.show();
                }
            } else {
                result.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.cancel();
        }
    }

    /**
     * js确认提示框
     */
    void showConfirmDialog(WebView view, String url, String message, final JsResult result) {
        // Same handling as the prompt dialog: cancel when finishing or on any exception, otherwise
        // the dialog buttons hold the result.
        try {
            if (!getActivity().isFinishing()) {
                CustomAlertDialog confirmPayDialog = new CustomAlertDialog(view.getContext(), false, false);
                confirmPayDialog.setTitle(R.string.tips);
                confirmPayDialog.setTitleColor(Color.BLACK);
                confirmPayDialog.setMessage(message, 16, Color.BLACK);
                confirmPayDialog.setOkButton(R.string.confirm, new JsResultConfirmListener(this, result));
                confirmPayDialog.setCancelButton(R.string.cancel, new JsResultCancelListener(this, result));
                if (confirmPayDialog != null && !confirmPayDialog.isShowing()) {
                    confirmPayDialog.show();
                }
            } else {
                result.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.cancel();
        }
    }

    void updateProgress(WebView view, int newProgress) {
        try {
            // 100 hides the bar. Any other value shows it and sets the progress, so the bar comes
            // back for each new load.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            if (newProgress != 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * js提示弹框
     */
    void showAlertDialog(WebView view, String url, String message, final JsResult result) {
        // Unlike the confirm and prompt dialogs, this one does not check whether the activity is
        // finishing, and it pads the message with blank lines.
        try {
            CustomAlertDialog confirmPayDialog = new CustomAlertDialog(view.getContext(), false, false);
            confirmPayDialog.setTitle(R.string.tips);
            confirmPayDialog.setTitleColor(Color.BLACK);
            confirmPayDialog.setMessage("\n" + message + "\n", 16, Color.BLACK);
            confirmPayDialog.setOkButton(R.string.confirm, new JsConfirmClickListener(this, result));
            confirmPayDialog.setCancelButton(R.string.cancel, new JsCancelClickListener(this, result));
            if (confirmPayDialog != null && !confirmPayDialog.isShowing()) {
                confirmPayDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.cancel();
        }
    }

    /**
     * initConfig overwrites url and title whenever arguments are present.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPageTitle(String title) {
        this.title = title;
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
        // Missing keys give null strings and 0 for GO_BACK_ID. A null URL makes initViews load the
        // placeholder.
        arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("INTENT_STRING_URL");
            title = arguments.getString("INTENT_STRING_TITLE");
            goBackId = arguments.getInt("GO_BACK_ID");
        }
    }
}
