/*
 * Wraps one SimpleExoPlayer behind the Player interface and turns its state changes into the two
 * StatusListener calls. setPlayerType swaps in a new uri and clears the first-frame flag.
 * onPlaybackStateChanged then reports the first ready state once per uri and every end, and shows
 * the loading view while buffering. The wrapped player is built in the constructor and ends with
 * release.
 */
package co.dalnetro.iptv.utils.players;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Player on the ExoPlayer library. The loading view is shown while the stream buffers.
 */
public class ExoPlayer implements Player, com.google.android.exoplayer2.Player.Listener {

    private final PlayerView playerView;
    private final View loadingView;
    private final SimpleExoPlayer player;
    private StatusListener statusListener;
    /**
     * Set on the first ready state of the current uri and cleared by setPlayerType, so
     * onRenderedFirstFrame fires once per uri even when buffering returns to ready.
     */
    private boolean firstFrameReported;

    public ExoPlayer(PlayerView playerView, View loadingView) {
        this.playerView = playerView;
        this.loadingView = loadingView;
        player = new SimpleExoPlayer.Builder(playerView.getContext()).build();
        player.addListener(this);
    }

    @Override
    public void setPlayerType(UriType type, Uri uri) {
        // Only video is attached to the view; audio clears it.
        playerView.setPlayer(type == UriType.video ? player : null);
        firstFrameReported = false;
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        // Starts as soon as the media is prepared, with no separate resume needed.
        player.play();
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void resumePlayback() {
        // A song that played to its end starts again from the beginning.
        if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED)
            player.seekTo(0);
        player.play();
    }

    @Override
    public void pausePlayback() {
        player.pause();
    }

    @Override
    public boolean isPlaying() {
        // Play-when-ready counts as playing even while buffering, but not once the media has
        // ended.
        return player.getPlayWhenReady() && player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_ENDED;
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // The library answers C.TIME_UNSET (negative) while the length is unknown.
        return Math.max(0, player.getDuration());
    }

    @Override
    public void release() {
        // Detaches the view first, so it holds no player once that player is released.
        playerView.setPlayer(null);
        player.release();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The loading view follows every state change, even when no listener is set.
        loadingView.setVisibility(state == com.google.android.exoplayer2.Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (statusListener == null)
            return;
        if (state == com.google.android.exoplayer2.Player.STATE_READY && !firstFrameReported) {
            firstFrameReported = true;
            statusListener.onRenderedFirstFrame();
        } else if (state == com.google.android.exoplayer2.Player.STATE_ENDED) {
            // Every end is reported, not only the first.
            statusListener.onPlayerStopped();
        }
    }
}
