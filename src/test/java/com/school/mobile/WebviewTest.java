package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.school.mobile.activity.WebviewActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 20: a staff user lands on the portal, signed in with the session; pop-ups, downloads, errors, back. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void staffPortal() throws Exception {
        Intent next = App.logIn(App.openLogin(), "staff", "staffpass");
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        WebviewActivity portal = Robolectric.buildActivity(WebviewActivity.class, next).setup().get();
        ShadowWebView web = shadowOf(portal.webView);
        String token = portal.getSharedPreferences("loggedInUser", 0).getString("loggedInUser", "").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        assertEquals(System.getProperty("school.server.url") + "/blankwelcome.htm", web.getLastLoadedUrl());
        assertEquals("JSESSIONID=" + token, web.getLastAdditionalHttpHeaders().get("Cookie"));
        assertFalse(portal.getSharedPreferences("loggedInUser", 0).contains("pass"));

        // a page of another host is given no sign-in, whatever its name
        web.getWebViewClient().onPageFinished(portal.webView, "http://elsewhere.example/blank.htm");
        assertEquals(System.getProperty("school.server.url") + "/blankwelcome.htm", web.getLastLoadedUrl());

        // the blank page has loaded: it signs in through init()
        web.getWebViewClient().onPageFinished(portal.webView, web.getLastLoadedUrl());
        assertEquals("javascript:init('staff,staffpass')", web.getLastLoadedUrl());

        // the page opens a window: it shows in the pop-up container
        Message opened = Message.obtain(new Handler(Looper.getMainLooper()));
        opened.obj = portal.webView.new WebViewTransport();
        assertTrue(web.getWebChromeClient().onCreateWindow(portal.webView, false, true, opened));
        assertEquals(View.VISIBLE, portal.findViewById(R.id.windowLayout).getVisibility());
        ViewGroup popups = portal.findViewById(R.id.popupContainer);
        assertEquals(popups.getChildAt(0), ((WebView.WebViewTransport) opened.obj).getWebView());

        // a download goes to a viewer
        web.getDownloadListener().onDownloadStart("http://localhost/report.pdf", "", "", "application/pdf", 10);
        Intent viewer = shadowOf(portal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://localhost/report.pdf", viewer.getDataString());

        // a load error shows the shipped page
        web.getWebViewClient().onReceivedError(portal.webView, -2, "offline", "http://localhost/x.htm");
        assertEquals("file:///android_asset/error.html", web.getLastLoadedUrl());

        // back goes back in the page history, then leaves
        web.setCanGoBack(true);
        portal.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        portal.onBackPressed();
        assertTrue(portal.isFinishing());
    }
}
