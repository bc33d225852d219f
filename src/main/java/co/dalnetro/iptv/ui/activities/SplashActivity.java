/*
 * Shows the splash layout and waits one second on a background thread. It then finishes itself and
 * opens LoginActivity on the UI thread.
 */
package co.dalnetro.iptv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import sy.e_lcom.iptv.R;

public class SplashActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    new Thread(() -> SplashActivity.this.waitAndContinue()).start();
  }

  private void waitAndContinue() {
    try {
      Thread.sleep(1000);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Activity calls must run on the UI thread, so control switches back after the sleep; an
    // interrupted sleep still continues to login.
    SplashActivity.this.runOnUiThread(() -> openLoginScreen());
  }

  private void openLoginScreen() {
    SplashActivity.this.finish();
    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
  }
}
