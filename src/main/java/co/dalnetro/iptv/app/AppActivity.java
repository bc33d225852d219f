package co.dalnetro.iptv.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's screens: shows them in the chosen language and its layout direction.
 */
public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppManager.getInstance().applyLanguage(this);
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    /**
     * Called once the content view is bound: lays the screen out right to left in Arabic.
     */
    protected void onViewsReady() {
        getWindow().getDecorView().setLayoutDirection(AppManager.getInstance().isRtl()
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }
}
