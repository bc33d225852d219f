package co.dalnetro.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.dalnetro.iptv.ui.activities.WebActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The web page of the main menu item, its links and its loading overlay. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /** Asks the page's client about a link click with the request the WebView passes. */
    private static boolean click(WebView web, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    @Test
    public void pageLoadsLinksStayOrLeaveOverlayFollowsPages() {
        AppRunner app = new AppRunner();
        WebActivity activity = app.open("web", WebActivity.class);
        WebView web = activity.findViewById(R.id.webview);
        String page = "http://127.0.0.1:" + AppRunner.PORT + "/web/index.html", next = page.replace("index", "about");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page's two links (stubs/server): one on its own host, one on another host.
        assertFalse(click(web, next));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(click(web, "http://example.org/"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://example.org/", out.getDataString());

        View loading = activity.findViewById(R.id.loading_web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(loading.isShown());

        // The page finishes: the overlay goes after 1.5 s and the page takes input again.
        client.onPageStarted(web, page, null);
        client.onPageFinished(web, page);
        app.idle(2500);
        assertFalse(loading.isShown() && loading.getAlpha() > 0);
        assertTrue(web.isEnabled());

        // The next page shows the overlay again while it loads.
        client.onPageStarted(web, next, null);
        app.idle(800);
        assertTrue(loading.isShown() && loading.getAlpha() == 1f);
        assertFalse(web.isEnabled());

        // Leaving right after a page finished: the pending hide must not reach the closed screen.
        client.onPageFinished(web, next);
        activity.finish();
        app.idle(2500);
    }
}
