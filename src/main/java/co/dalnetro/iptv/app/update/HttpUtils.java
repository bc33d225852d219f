/*
 * Performs a blocking HTTP GET and returns the response body as one string, or null if any step
 * throws.
 */
package co.dalnetro.iptv.app.update;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

  public static String httpGet(String urlString) {
    HttpURLConnection urlConnection = null;
    InputStream inputStream = null;
    BufferedReader br = null;
    String json = null;
    try {
      URL url = new URL(urlString);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setRequestMethod("GET");
      inputStream = urlConnection.getInputStream();
      br = new BufferedReader(new InputStreamReader(inputStream));
      StringBuilder sb = new StringBuilder();
      String line;
      // readLine strips line terminators and none are added back, so a body of the two lines "a"
      // and "b" comes back as "ab".
      while ((line = br.readLine()) != null) {
        sb.append(line);
      }
      json = sb.toString();
    } catch (Exception ex) {
      Log.e("CheckUpdate", "http  error");
    } finally {
      // Each close is guarded and its IOException ignored, so a failed close cannot skip the
      // disconnect below.
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
        }
      }
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return json;
  }
}
