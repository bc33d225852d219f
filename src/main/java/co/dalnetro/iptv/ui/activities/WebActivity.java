/*
 * Loads a given URL in a WebView with JavaScript on. Navigation to the same host stays inside the
 * view, and other hosts open through an ACTION_VIEW intent. start() packs the URL as the 'url'
 * extra, which onCreate requires. MyWebViewClient calls the activity's loading show and hide
 * methods as pages start and finish, and onDestroy detaches it so the client drops its activity
 * reference.
 */
package co.dalnetro.iptv.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;

import java.net.URISyntaxException;

public class WebActivity extends AppActivity {


  @BindView(R.id.webview)
  WebView webView;
  @BindView(R.id.loading_web)
  View loading;

  private String url;

  private MyWebViewClient webViewClient;

  public static void start(Activity activity, String url) {
    Intent starter = new Intent(activity, WebActivity.class);
    starter.putExtra("url", url);
    activity.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(sy.e_lcom.iptv.R.layout.activity_web);

    url = getIntent().getStringExtra("url");
    // A missing extra fails immediately instead of loading a null page.
    if (url == null) {
      throw new IllegalArgumentException("url should not be null");
    }


    ButterKnife.bind(this);

    
    // The cache is disabled and cleared, and a blank page is loaded before the real URL, so
    // content from an earlier load is not shown.
    webView.getSettings().setAppCacheEnabled(false);
    webView.clearCache(true);
    webView.loadUrl("about:blank");
    webView.reload();
    webView.loadUrl(url);
    webView.getSettings().setJavaScriptEnabled(true);
    // The client is set after loadUrl and keeps the starting URL to compare hosts against on every
    // navigation.
    webViewClient = new MyWebViewClient(url, this);
    webView.setWebViewClient(webViewClient);


    // The overlay starts visible, so the first page start finds it visible and returns early from
    // showLoading.
    loading.setVisibility(View.VISIBLE);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    webViewClient.detach();
  }

  private void showLoading() {
    if (loading.getVisibility() == View.VISIBLE) {
      return;
    }

    loading.animate()
            .alpha(1)
            .setDuration(500)
            .setListener(new AnimatorListenerAdapter() {

              @Override
              public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                webView.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
              }
            });

  }

  private void hideLoading() {
    if (loading.getVisibility() == View.GONE) {
      return;
    }

    loading.animate()
            .alpha(0)
            .setDuration(500)
            .setListener(new AnimatorListenerAdapter() {

              @Override
              public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
              }

              @Override
              public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                webView.setEnabled(true);
                loading.setVisibility(View.GONE);
              }
            });

  }

  static class MyWebViewClient extends WebViewClient {

    String url;
    WebActivity activity;

    public MyWebViewClient(String url, WebActivity activity) {
      this.url = url;
      this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Hiding waits 1.5 s after the page finishes, through a Handler bound to the UI thread that
      // this callback runs on.
      new Handler().postDelayed(() -> MyWebViewClient.this.hideLoadingDelayed(), 1500);
    }

    private void hideLoadingDelayed() {
      // The screen may have closed (detach) while the hide was pending.
      if (activity != null) activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      activity.showLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      String newUrlHost;
      String urlHost;
      try {
        // Only hosts are compared; a URL that fails to parse is left to the WebView to load.
        newUrlHost = io.socket.client.Url.parse(url).getHost();
        urlHost = io.socket.client.Url.parse(this.url).getHost();
      } catch (URISyntaxException e) {
        e.printStackTrace();
        return false;
      }

      // For the same host, returning false lets the WebView load the page in place, so a link to
      // another page on the start URL's host stays here.
      if (newUrlHost.equals(urlHost)) {
        return false;
      }

      // links to other hosts are opened outside the web view
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      activity.startActivity(intent);

      return true;
    }

    public void detach() {
      activity = null;
      url = null;
    }
  }
}
