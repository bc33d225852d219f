/*
 * Runs HttpUtils.httpGet for one URL on AsyncTask's background thread, then passes a non-empty
 * body to the OnHttpResult callback in onPostExecute, on the main thread.
 */
package co.dalnetro.iptv.app.update;

import android.os.AsyncTask;
import android.text.TextUtils;

class CheckAsync extends AsyncTask<Void, Void, String> {
  private String url;
  private OnHttpResult listener;

  @Override
  protected void onPreExecute() {

  }

  @Override
  protected String doInBackground(Void... params) {
    return fetchUrl(params);
  }

  @Override
  protected void onPostExecute(String result) {
    deliverResult(result);
  }

  CheckAsync(String url, OnHttpResult listener) {
    this.url = url;
    this.listener = listener;
  }

  protected void deliverResult(String result) {
    // A null body from a failed request, or an empty one, is dropped without calling the listener.
    if (!TextUtils.isEmpty(result) && listener != null)
      listener.onHttpResult(result);
  }

  protected String fetchUrl(Void... params) {
    return HttpUtils.httpGet(url);
  }
}
