/*
 * Shows the video groups layout and replaces default back handling with an EventBus post of
 * VIDEO_GROUPS_FRAGMENT_BACK_KEY_PRESSED, so back never finishes the activity here.
 */
package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;

import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import sy.e_lcom.iptv.R;

public class VideoGroupsActivity extends AppActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_video_goups);
  }

  @Override
  public void onBackPressed() {
    EventBus.getDefault().post(MessageEvent.VIDEO_GROUPS_FRAGMENT_BACK_KEY_PRESSED);
  }
}
