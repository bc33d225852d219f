/*
 * Shows the songs layout and lets the back key first close an anchor through BackManager. The
 * activity finishes only when hideAnchor reports that nothing was hidden.
 */
package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;

import co.dalnetro.iptv.BackManager;
import co.dalnetro.iptv.app.AppActivity;

import sy.e_lcom.iptv.R;

public class SongsActivity extends AppActivity {


  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_songs);

  }

  @Override
  public void onBackPressed() {
    if (!BackManager.getInstance().hideAnchor()) {
      super.onBackPressed();
    }
  }
}
