package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;

import co.dalnetro.iptv.BackManager;
import co.dalnetro.iptv.app.AppActivity;

import sy.e_lcom.iptv.R;

public class ChannelsActivity extends AppActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
    }

    @Override
    public void onBackPressed() {
        // Back first closes whatever anchor BackManager is showing, and leaves the screen only
        // when nothing was hidden.
        if (!BackManager.getInstance().hideAnchor())
            super.onBackPressed();
    }
}
