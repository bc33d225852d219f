/*
 * Plays live channels picked from the channels menu, one player at a time. A protected channel
 * first goes through the parental password check. play() then tears down the previous player,
 * builds a new ExoPlayer on the player view and reports OPEN; stopping reports CLOSE for the
 * channel that was playing. BackManager handles the menu: playing hides it, OK, Enter or Menu show
 * it while it is hidden, and Back hides it before leaving the screen.
 */
package co.dalnetro.iptv.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import co.dalnetro.iptv.BackManager;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.customViews.ChannelsMenuLayout;
import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.realm.ProtectedChannel;
import co.dalnetro.iptv.presenters.PlayerPresenter;
import co.dalnetro.iptv.ui.channelsControl.PasswordDialog;
import co.dalnetro.iptv.utils.players.ExoPlayer;
import co.dalnetro.iptv.utils.players.UriType;

import kotlin.Unit;
import sy.e_lcom.iptv.R;

public class ChannelsActivity extends AppActivity implements ChannelsMenuLayout.OnChannelSelectedListener {
    private final PlayerPresenter presenter = new PlayerPresenter();
    private ExoPlayer player;
    private Channel current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        onViewsReady();
        ((ChannelsMenuLayout) findViewById(R.id.channels_menu)).setOnChannelSelectedListener(this);
    }

    /**
     * A protected channel plays only after the parental password was given.
     */
    @Override
    public void onChannelSelected(Channel channel) {
        if (ProtectedChannel.isProtected(channel.getId()))
            PasswordDialog.INSTANCE.showCheckPasswordDialog(this, () -> {
                play(channel);
                return Unit.INSTANCE;
            });
        else
            play(channel);
    }

    private void play(Channel channel) {
        // Must run before current is overwritten, because the CLOSE report inside uses the
        // previous channel's id.
        stopPlayback();
        current = channel;
        player = new ExoPlayer(findViewById(R.id.player_view), findViewById(R.id.progress_player));
        player.setPlayerType(UriType.video, Uri.parse(channel.mediaUrl));
        presenter.reportActivity(PlayerPresenter.ActivityType.OPEN, PlayerPresenter.SourceType.CHANNEL, channel.getId());
        BackManager.getInstance().hideAnchor();
    }

    private void stopPlayback() {
        // Before the first selection or after a pause there is no player, so there is nothing to
        // release or report.
        if (player == null)
            return;
        player.pausePlayback();
        player.release();
        player = null;
        presenter.reportActivity(PlayerPresenter.ActivityType.CLOSE, PlayerPresenter.SourceType.CHANNEL, current.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, and nothing here restarts it
        // on resume.
        stopPlayback();
    }

    /**
     * With the menu hidden, OK or Menu shows it again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (findViewById(R.id.view_menu).getVisibility() != View.VISIBLE && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU)) {
            BackManager.getInstance().toggleAnchorVisibility();
            findViewById(R.id.grid_channels).requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // hideAnchor reports whether it hid something; Back falls through to the default handling
        // only when it did not.
        if (!BackManager.getInstance().hideAnchor())
            super.onBackPressed();
    }
}
