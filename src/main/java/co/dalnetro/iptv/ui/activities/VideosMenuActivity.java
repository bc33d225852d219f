/*
 * Only sets the videos menu layout on creation; everything else is inherited from AppActivity.
 */
package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;

import co.dalnetro.iptv.app.AppActivity;

import sy.e_lcom.iptv.R;

public class VideosMenuActivity extends AppActivity {


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videos_menu);
    }

}
