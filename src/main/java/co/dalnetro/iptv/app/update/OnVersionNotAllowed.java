package co.dalnetro.iptv.app.update;

public interface OnVersionNotAllowed {
  void onVersionNotAllowed(int latestVersion, String latestVersionUrl);
}
