package co.dalnetro.iptv.app.update;

interface OnHttpResult {
  void onHttpResult(String result);
}
