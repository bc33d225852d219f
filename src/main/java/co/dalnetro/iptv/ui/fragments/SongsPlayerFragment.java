/*
 * Audio player screen for one singer's songs. A PlaySongEvent supplies the song list and start
 * index, playSong loads a song into the ExoPlayer wrapper, and the buttons and slider drive that
 * player. position is -1 until the first event, and play, next, previous and seek do nothing until
 * then. A handler reruns updateProgress every second from view creation until onDestroyView; when
 * a song ends, the player's listener either starts nextPosition or shows the button as paused,
 * depending on autoPlay.
 */
package co.dalnetro.iptv.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.models.events.PlaySongEvent;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.models.music.Song;
import co.dalnetro.iptv.utils.players.ExoPlayer;
import co.dalnetro.iptv.utils.players.Player;
import co.dalnetro.iptv.utils.players.UriType;
import co.dalnetro.iptv.widgets.PlayPauseView;
import co.dalnetro.iptv.widgets.Slider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Plays the song chosen in the songs menu (PlaySongEvent) and the singer's other songs around it:
 * play/pause, next and previous, seek by ten seconds or on the slider, shuffle and auto-play of the
 * next song when one ends. Time and progress are refreshed every second.
 */
public class SongsPlayerFragment extends Fragment {

  /**
   * Step in ms for the fast forward and rewind buttons, ten seconds.
   */
  private static final long SEEK_STEP = 10000;

  @BindView(R.id.btn_play) PlayPauseView btn_play;
  @BindView(R.id.image_songAlbumArtBlur) ImageView image_songAlbumArtBlur;
  @BindView(R.id.slidepanel_time_progress) TextView time_progress_slide;
  @BindView(R.id.slidepanel_time_total) TextView time_total_slide;
  @BindView(R.id.audio_progress_control) Slider audioPg;
  @BindView(R.id.pgPlayPauseLayout) RelativeLayout pgPlayPauseLayout;
  @BindView(R.id.btn_backward) ImageButton btn_backward;
  @BindView(R.id.btn_forward) ImageButton btn_forward;
  @BindView(R.id.btn_fast_forward) ImageButton btn_fast_forward;
  @BindView(R.id.btn_fast_rewind) ImageButton btn_fast_rewind;
  @BindView(R.id.btn_shuffle) ImageButton btn_shuffle;
  @BindView(R.id.btn_auto_play) ImageButton btn_auto_play;
  @BindView(R.id.text_songName) TextView text_songName;
  @BindView(R.id.text_songAlb) TextView text_songAlb;

  private Unbinder unbinder;
  private ExoPlayer player;
  private List<Song> songs = new ArrayList<>();
  /**
   * Index into songs of the current song; -1 means none has been chosen yet.
   */
  private int position = -1;
  private boolean shuffle;
  private boolean autoPlay = true;
  private final Random random = new Random();
  private final Handler handler = new Handler();
  private final Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      updateProgress();
      // Reschedules itself, so the loop runs until onDestroyView removes the callback.
      handler.postDelayed(this, 1000);
    }
  };

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(sy.e_lcom.iptv.R.layout.fragment_songs_player, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The singer is read from the hosting activity's intent extra named singer and fills the
    // header name and blurred art.
    Singer singer = (Singer) getActivity().getIntent().getSerializableExtra("singer");
    text_songAlb.setText(singer.getName());
    Glide.with(this).load(singer.photoUrl).into(image_songAlbumArtBlur);

    // The PlayerView made here is not added to the layout, and audio uris are not attached to it
    // anyway; the progress view inside the play button layout serves as the buffering indicator.
    player = new ExoPlayer(new PlayerView(getContext()), pgPlayPauseLayout.findViewById(R.id.progress_song));
    player.setStatusListener(new Player.StatusListener() {
      @Override public void onRenderedFirstFrame() {
        updateProgress();
      }

      @Override public void onPlayerStopped() {
        // With autoPlay on, the end of a song starts the next one, shuffled or wrapping; otherwise
        // the button only switches to paused.
        if (autoPlay) {
          playSong(nextPosition());
        } else {
          btn_play.setPlaying(false);
        }
      }
    });
    // The slider value is taken as a position in ms, matching setMax(duration) in updateProgress.
    audioPg.setOnSlideListener(value -> {
      player.seekTo(value);
      updateProgress();
    });

    btn_shuffle.setAlpha(shuffle ? 1f : 0.5f);
    btn_auto_play.setAlpha(autoPlay ? 1f : 0.5f);
    // Draws 00:00 before any song, since getDuration gives 0 while the length is unknown.
    updateProgress();
    handler.post(progressUpdater);
    // Registered once the player exists, because onPlaySong goes straight to playSong and the
    // player.
    EventBus.getDefault().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    // Pauses when the screen leaves the foreground; nothing resumes it on return until the user
    // presses play.
    player.pausePlayback();
    btn_play.setPlaying(false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Events and the progress loop are stopped before the player is released, so neither reaches a
    // released player.
    EventBus.getDefault().unregister(this);
    handler.removeCallbacks(progressUpdater);
    player.release();
    unbinder.unbind();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPlaySong(PlaySongEvent event) {
    // The event's list is kept as it is, and its position must be a valid index into it for
    // songs.get to succeed.
    songs = event.songs;
    playSong(event.position);
  }

  private void playSong(int position) {
    this.position = position;
    Song song = songs.get(position);
    text_songName.setText(song.getName());
    player.setPlayerType(UriType.audio, Uri.parse(song.mediaUrl));
    // Shown as playing at once, since setPlayerType starts playback as soon as the media is
    // prepared.
    btn_play.setPlaying(true);
    updateProgress();
  }

  /**
   * With shuffle on, any other song; otherwise the following one, the first after the last.
   */
  private int nextPosition() {
    if (shuffle && songs.size() > 1) {
      // Draws among size-1 indexes and skips over the current one, so the current song never
      // repeats: with 5 songs at position 2, draws 0..3 map to 0, 1, 3, 4.
      int next = random.nextInt(songs.size() - 1);
      return next >= position ? next + 1 : next;
    }
    // Wraps past the end: with 5 songs, position 4 gives 0; a single song, even with shuffle on,
    // gives 0 again.
    return (position + 1) % songs.size();
  }

  private void seekBy(long offset) {
    if (position < 0)
      return;
    // Clamped at 0, so rewinding within the first ten seconds goes to the start; forward seeks are
    // not capped here.
    player.seekTo(Math.max(0, player.getCurrentPosition() + offset));
    updateProgress();
  }

  private void updateProgress() {
    long duration = player.getDuration();
    // Capped at the duration so the slider never passes its max; both values are 0 while the
    // length is unknown.
    long current = Math.min(player.getCurrentPosition(), duration);
    // Narrowed to int, which holds about 24 days of ms.
    audioPg.setMax((int) duration);
    audioPg.setProgress((int) current);
    time_progress_slide.setText(formatTime(current));
    time_total_slide.setText(formatTime(duration));
  }

  private static String formatTime(long ms) {
    // Minutes are not wrapped at 60, so 3725000 ms shows as 62:05.
    return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
  }

  @OnClick(R.id.btn_play)
  void onPlayClicked(PlayPauseView view) {
    if (position < 0)
      return;
    if (player.isPlaying()) {
      player.pausePlayback();
    } else {
      player.resumePlayback();
    }
    // The button shows what the player reports after the call, not an assumed toggle.
    view.setPlaying(player.isPlaying());
  }

  @OnClick(R.id.btn_forward)
  void onForwardClicked() {
    if (position >= 0)
      playSong(nextPosition());
  }

  @OnClick(R.id.btn_backward)
  void onBackwardClicked() {
    if (position >= 0)
      playSong((position - 1 + songs.size()) % songs.size());
  }

  @OnClick(R.id.btn_fast_forward)
  void onFastForwardClicked() {
    seekBy(SEEK_STEP);
  }

  @OnClick(R.id.btn_fast_rewind)
  void onFastRewindClicked() {
    seekBy(-SEEK_STEP);
  }

  @OnClick(R.id.btn_shuffle)
  void onShuffleClicked(ImageView view) {
    shuffle = !shuffle;
    // Full opacity means on, half means off, the same rule used when the view is created.
    view.setAlpha(shuffle ? 1f : 0.5f);
  }

  @OnClick(R.id.btn_auto_play)
  void onAutoPlayClicked(ImageView view) {
    autoPlay = !autoPlay;
    view.setAlpha(autoPlay ? 1f : 0.5f);
  }
}
