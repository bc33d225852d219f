/*
 * Shows the library screen by setting its layout, with no logic beyond what AppActivity supplies.
 */
package co.dalnetro.iptv.ui.activities;

import android.os.Bundle;

import co.dalnetro.iptv.app.AppActivity;

import sy.e_lcom.iptv.R;

public class LibraryActivity extends AppActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
    }
}
