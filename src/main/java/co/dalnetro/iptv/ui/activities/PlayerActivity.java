/*
 * Reads a Media from the "media" extra, builds the ExoPlayer wrapper on the player view and
 * progress indicator, and starts it on the media URL as video. The presenter reports OPEN when the
 * screen is created and CLOSE when it is destroyed, tagging each with CHANNEL or VOD and the media
 * id. Playback pauses whenever the activity pauses.
 */
package co.dalnetro.iptv.ui.activities;

import android.net.Uri;
import android.os.Bundle;

import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.presenters.PlayerPresenter;
import co.dalnetro.iptv.utils.players.ExoPlayer;
import co.dalnetro.iptv.utils.players.UriType;

import sy.e_lcom.iptv.R;

/**
 * Plays the media URL of the 'media' extra (a Media, Video or Channel) full screen and reports
 * its opening and closing.
 */
public class PlayerActivity extends AppActivity {
    /**
     * Built with the activity, so it exists for both reports.
     */
    private final PlayerPresenter presenter = new PlayerPresenter();
    private ExoPlayer player;
    private Media media;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The extra must be present; the same media is read again for the CLOSE report.
        media = (Media) getIntent().getSerializableExtra("media");
        player = new ExoPlayer(findViewById(R.id.player_view), findViewById(R.id.progress_player));
        player.setPlayerType(UriType.video, Uri.parse(media.mediaUrl));
        presenter.reportActivity(PlayerPresenter.ActivityType.OPEN, sourceType(), media.getId());
    }

    private PlayerPresenter.SourceType sourceType() {
        // A Channel reports as CHANNEL and every other Media as VOD.
        return (media instanceof Channel) ? PlayerPresenter.SourceType.CHANNEL : PlayerPresenter.SourceType.VOD;
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the CLOSE report goes out.
        player.release();
        presenter.reportActivity(PlayerPresenter.ActivityType.CLOSE, sourceType(), media.getId());
        super.onDestroy();
    }
}
