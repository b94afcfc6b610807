/*
 * Hosts a landscape-only WebView that opens START_URL with the saved session token sent as a
 * JSESSIONID cookie header. When that blank start page finishes loading, it signs the user in by
 * calling the page's init() script. A WebViewClient keeps every navigation inside the view,
 * attaches the session headers only to the start host or its subdomains (isStartHost), and
 * replaces failed loads with a bundled error page. The WebChromeClient shows pop-up windows in a
 * sliding overlay and decides page permission requests. Downloads go to an external viewer, and
 * back presses walk the WebView history before closing.
 */
package com.school.mobile.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import i.g.a.d.x.z;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WebviewActivity extends AppCompatActivity {

    /**
     * The host of this URL is the reference for isStartHost, which decides where headerMap is sent
     * and where the init() login runs.
     */
    private static final String START_URL = z.serverUrl() + "/blankwelcome.htm";

    /**
     * Set to this in onCreate so the anonymous clients below can call the activity's setTitle.
     */
    public WebviewActivity activity;
    public WebView webView;
    public SharedPreferences prefs;
    public RelativeLayout popupContainer;
    public RelativeLayout windowLayout;
    public TextView titleView;
    /**
     * One-shot callback: onActivityResult passes it the result for request code 1 and then clears
     * it.
     */
    public ValueCallback<Uri> filePathCallback;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // With no pending callback the result is dropped; a cancelled or data-less result
                // still reaches the callback as null, and the field is cleared afterwards so the
                // same callback is never answered twice.
                if (filePathCallback == null) return;
                Uri mResult = null;
                if (data != null && resultCode == RESULT_OK) {
                    mResult = data.getData();
                }
                ValueCallback<Uri> fpc = filePathCallback;
                fpc.onReceiveValue(mResult);
                filePathCallback = null;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one entry back in the WebView history; the activity only finishes
        // when there is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change re-requests landscape, the same orientation onCreate sets.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webView = findViewById(R.id.webview2);
        popupContainer = findViewById(R.id.popupContainer);
        windowLayout = findViewById(R.id.windowLayout);
        titleView = findViewById(R.id.titleView);
        // The cache is cleared and both named database files are deleted before the first load, so
        // neither is carried over from an earlier run.
        webView.clearCache(true);
        getApplicationContext().deleteDatabase("webview.db");
        getApplicationContext().deleteDatabase("webviewCache.db");
        activity = this;
        this.setTitle("");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSavePassword(true);
        prefs = this.getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);

        // Expects the saved user JSON under loggedInUser; its token becomes the JSESSIONID cookie,
        // and the User-Agent is replaced with a fixed value, but only on loads that pass
        // headerMap.
        String data = prefs.getString("loggedInUser", "");
        LoggedInUser loggedUser = new Gson().fromJson(data, LoggedInUser.class);
        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", "JSESSIONID=" + loggedUser.getToken());
        headerMap.put("User-Agent", "android-mobile");
        CookieManager.getInstance().setAcceptCookie(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                popupContainer.removeAllViews();
                windowLayout.setVisibility(View.VISIBLE);
                WebView childView = new WebView(getApplicationContext());
                WebSettings webSettings = childView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setSupportMultipleWindows(true);
                webSettings.setUseWideViewPort(false);

                Log.e("called", "this method is called");

                CookieSyncManager.createInstance(getApplicationContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String CookieValue = cookieManager.getCookie("www.campusly.example");
                // sync() runs only when a cookie for that host already exists; otherwise nothing
                // is flushed.
                if (CookieValue != null) {
                    Log.e("cookie found", "This add header method is called");
                    CookieSyncManager.getInstance().sync();
                }
                childView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The overlay's own title bar follows the pop-up page, separate from the
                        // activity title.
                        titleView.setText(view.getTitle());
                    }
                });
                childView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                popupContainer.addView(childView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childView);
                resultMsg.sendToTarget();

                Animation slide = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.slide_up);
                windowLayout.startAnimation(slide);
                return true;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                Log.d("Camera", "onPermissionRequest");
                WebviewActivity.this.runOnUiThread(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void run() {
                        Log.d("Camera", permissionRequest.getOrigin().toString());
                        if (permissionRequest.getOrigin().toString().equals("file:///")) {
                            Log.d("Camera", "GRANTED");
                            permissionRequest.grant(permissionRequest.getResources());
                        } else {
                            Log.d("Camera", "DENIED");
                            permissionRequest.deny();
                        }
                    }
                });
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Both tests must pass: the URL is on the start host and contains blank somewhere,
                // as START_URL's path does.
                if (isStartHost(url) && url.indexOf("blank") != -1) {
                    activity.setTitle("");
                    // The portal's blank start page signs in through the page's init() script
                    String userName = prefs.getString("userName", "").replace("\\", "\\\\").replace("'", "\\'");
                    String typed = getIntent().getStringExtra("pass");
                    String pass = (typed == null ? "" : typed).replace("\\", "\\\\").replace("'", "\\'");
                    // User name and password travel as one argument joined by a comma, e.g.
                    // init('amy,secret').
                    String query = "javascript:init('" + userName + "," + pass + "')";
                    webView.loadUrl(query);
                } else {
                    super.onPageFinished(view, url);
                    String pageTitle = view.getTitle();
                    // A null title, or one starting with the fixed prefix, leaves the activity
                    // title blank; any other page title is shown.
                    activity.setTitle((pageTitle == null || pageTitle.startsWith("Campusly")) ? "" : pageTitle);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing on start keeps the previous page's title from showing while the next
                // page loads.
                activity.setTitle("");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Uses the older onReceivedError overload; every failure it reports replaces the
                // view's content with the bundled error page.
                webView.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverride", url);
                if (isStartHost(url)) {
                    view.loadUrl(url, headerMap);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The app stores no downloads; the URL is handed to whichever app handles
                // ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // Registered as Android before the first load, so scripts on loaded pages can call
        // Android.setTitle(...).
        webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
        // This first load reaches the blank start page, whose onPageFinished branch then runs the
        // init() login.
        webView.loadUrl(START_URL, headerMap);
    }

    /**
     * Matches the start host itself or any subdomain. With a start host of school.test,
     * portal.school.test matches, but myschool.test does not, because the leading dot is required.
     * URLs without a host, such as javascript: ones, return false.
     */
    private static boolean isStartHost(String url) {
        String host = Uri.parse(url).getHost();
        String base = Uri.parse(START_URL).getHost();
        if (host == null || base == null) {
            return false;
        }
        // Locale.ROOT keeps the comparison independent of the device language's case rules.
        host = host.toLowerCase(Locale.ROOT);
        base = base.toLowerCase(Locale.ROOT);
        return host.equals(base) || host.endsWith("." + base);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class JavascriptBridge {
        public JavascriptBridge(Context context) {
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            Log.e("Title", title);

        }
    }


}
