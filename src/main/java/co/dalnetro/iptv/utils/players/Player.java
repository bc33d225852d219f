package co.dalnetro.iptv.utils.players;

import android.net.Uri;

/**
 * A media player the screens drive: one uri plays at a time, and the status listener hears when it
 * starts showing and when it comes to its end.
 */
public interface Player {

    interface StatusListener {
        /**
         * Called once per uri, when it is first ready to play.
         */
        void onRenderedFirstFrame();

        /**
         * Called when the uri has played to its end.
         */
        void onPlayerStopped();
    }

    /**
     * Starts playing the uri, replacing whatever played before.
     */
    void setPlayerType(UriType type, Uri uri);

    void setStatusListener(StatusListener statusListener);

    void resumePlayback();

    void pausePlayback();

    /**
     * True while playback is wanted (also while it buffers).
     */
    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /**
     * The length in ms, or 0 while it is not known.
     */
    long getDuration();

    void release();
}
