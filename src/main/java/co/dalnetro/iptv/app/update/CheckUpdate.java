/*
 * Checks whether the installed build is still allowed: callers chain create, setUrl and
 * setListener, then call check, which fetches JSON through CheckAsync and parses it on the main
 * thread.
 */
package co.dalnetro.iptv.app.update;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class CheckUpdate {
  private Context context;
  private String url;
  private OnVersionNotAllowed listener;

  private CheckUpdate(Context context) {
    this.context = context;
  }

  private void parseVersion(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      JSONObject androidJson = jsonObject.getJSONObject("android");
      int minAllowedVersion = androidJson.getInt("min_allowed_version");
      int latestVersion = androidJson.getInt("latest_version");
      String latestVersionUrl = androidJson.getString("latest_version_url");
      // The test is strictly greater: with min_allowed_version 12 and installed code 12 nothing
      // fires, while with installed code 11 the listener gets latest_version and its URL.
      if (minAllowedVersion > AppUtils.getVersionCode(context) && listener != null) {
        listener.onVersionNotAllowed(latestVersion, latestVersionUrl);
      }
    } catch (Exception e) {
      Log.e("CheckUpdate", "parse json error");
    }
  }

  public static CheckUpdate create(Context context) {
    return new CheckUpdate(context);
  }

  public CheckUpdate setUrl(String url) {
    this.url = url;
    return this;
  }

  public CheckUpdate setListener(OnVersionNotAllowed listener) {
    this.listener = listener;
    return this;
  }

  public void check() {
    // Without a URL, check does nothing and no callback ever comes.
    if (url != null) {
      new CheckAsync(url, s -> parseVersion(s)).execute();
    }
  }
}
