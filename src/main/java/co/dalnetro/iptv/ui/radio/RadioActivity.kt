/*
 * Shows a horizontal list of radio channels and plays the selected one through an ExoPlayer
 * wrapper. onCreate wires up the list, the scroll arrows, the retry button and the play/pause
 * button, then creates a RadioPresenter, whose constructor starts the first load. The presenter
 * answers through showLoading, showChannels, showError or showNoInternet. Picking a channel and
 * resuming both go through playCurrentChannel, which replaces the player, while stopPlayback only
 * pauses it. The playing flag and currentChannel are shared by the click handlers, the delayed
 * list fill and the pause and back paths.
 */
package co.dalnetro.iptv.ui.radio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.ButterKnife

import co.dalnetro.iptv.app.AppActivity
import co.dalnetro.iptv.app.AppExceptionsHandler
import co.dalnetro.iptv.app.AppManager
import co.dalnetro.iptv.customViews.SpaceItemDecoration
import co.dalnetro.iptv.models.RadioChannel
import co.dalnetro.iptv.utils.players.ExoPlayer
import co.dalnetro.iptv.utils.players.Player
import co.dalnetro.iptv.utils.players.UriType

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView

import sy.e_lcom.iptv.R

class RadioActivity : AppActivity() , RadioView {
    /**
     * Set to null in onDestroy after detaching, so later calls through the safe call do nothing.
     */
    private var presenter : RadioPresenter? = null
    private lateinit  var mAdapter : RadioAdapter
    /**
     * Null until the first playCurrentChannel; each later call releases it and replaces it.
     */
    private var player: ExoPlayer? = null

    private var playing = false
    private var currentChannel: RadioChannel? = null
    /**
     * After the RTL swap in onCreate, arrowStart is the arrow hidden when item 0 is in view, and
     * arrowEnd the one hidden when the last item is.
     */
    lateinit var arrowStart : ImageView
    lateinit var arrowEnd : ImageView
    private var autoPlay = true

    companion object {
        /**
         * Needs no extras, because the screen fetches its own channel list when it is created.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RadioActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radio)
        AppExceptionsHandler.attach(this)
        AppManager.getInstance().addActivity(this)

        Glide.with(this)
                .asBitmap()
                .load(R.drawable.radio_bg)
                .into(findViewById<View>(R.id.radio_bg) as ImageView)

        ButterKnife.bind(this)
        arrowStart = findViewById(R.id.image_arrow_start)
        arrowEnd = findViewById(R.id.image_arrow_end)
        // In RTL mode the start and end arrows swap roles
        if (AppManager.getInstance().isRtl()){
            val t = arrowStart
            arrowStart = arrowEnd
            arrowEnd = t
        }

        // The focus listener and the scroll listener both capture this same manager, so
        // updateArrows reads the list's actual visible range.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = RadioAdapter(View.OnFocusChangeListener { v, hasFocus ->
            if(v.tag == null)
                return@OnFocusChangeListener
            updateArrows(layoutManager)
        }, View.OnClickListener { v ->
            val channel = (v.tag as RadioAdapter.RadioChannelWrapper).channel
            mAdapter.notifyDataSetChanged()
            currentChannel = channel
            playCurrentChannel()

        })

        // The presenter's init block calls loadChannels, so this line starts the request and shows
        // the loading view; it must follow setContentView because those views are looked up by id.
        presenter = RadioPresenter(this)

        if (AppManager.getInstance().isRtl()){
            findViewById<TextView>(R.id.text_channel_name).gravity = Gravity.RIGHT
        }
        val retry = findViewById<Button>(R.id.btn_retry)
        retry.setOnClickListener {
            presenter?.loadChannels()
        }


        // The list is always laid out left to right; RTL order comes instead from reversing the
        // items in showChannels and starting at the last position.
        findViewById<RecyclerView>(R.id.recycler_nav).layoutDirection = View.LAYOUT_DIRECTION_LTR
        findViewById<RecyclerView>(R.id.recycler_nav).layoutManager = layoutManager
        val itemSpace = resources.getDimensionPixelSize(R.dimen.recyclerView_item_space)
        findViewById<RecyclerView>(R.id.recycler_nav).addItemDecoration(SpaceItemDecoration(itemSpace))
        findViewById<RecyclerView>(R.id.recycler_nav).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_nav).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recycler_nav).requestFocus()

        val dismiss = findViewById<Button>(R.id.btn_dismiss)
        dismiss.visibility = View.GONE

        // FOCUS_AFTER_DESCENDANTS lets item views take focus before the RecyclerView itself, and
        // item focus is what drives the focus listener.
        findViewById<RecyclerView>(R.id.recycler_nav)
                .descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS


        ViewCompat.setNestedScrollingEnabled(findViewById<RecyclerView>(R.id.recycler_nav), false)



        // Starts on the pause icon because showChannels begins playback on its own once the list
        // is filled.
        findViewById<ImageButton>(R.id.ib_playpause).setImageResource(R.drawable.ic_pause_black_24dp)

        // The playing flag follows playCurrentChannel and stopPlayback, so each press toggles.
        findViewById<ImageButton>(R.id.ib_playpause).setOnClickListener {
            if(playing) {
                stopPlayback()
                playing = false
            }else{
                playCurrentChannel()
                playing = true
            }
        }

        // Scrolling also recomputes the arrows, which covers movement that focus changes do not
        // cause.
        findViewById<RecyclerView>(R.id.recycler_nav).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateArrows(layoutManager)

            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Failures here are swallowed so that onPause always completes.
        try {
            stopPlayback()
        } catch (e: Exception) {
        }

    }

    /**
     * Detaching keeps a late network callback from reaching this destroyed activity; the player is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        presenter = null
        player?.release()
    }

    /**
     * Any earlier error view is hidden first, so a retry replaces the error with the spinner.
     */
    override fun showLoading() {
        findViewById<LinearLayout>(R.id.error).visibility = View.GONE
        findViewById<LinearLayout>(R.id.loading2).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.loading2).visibility = View.GONE
    }

    override fun showError(message: String) {
        // Hiding the spinner first means the spinner and the error view are never shown together.
        hideLoading()
        findViewById<LinearLayout>(R.id.error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_error).text = message
    }

    override fun showNoInternet() {
        showError(getString(R.string.no_internet_connection))
    }

    override fun showChannels(items: MutableList<RadioChannel>) {
        if (AppManager.getInstance().isRtl())
            // The caller's list is reversed in place. For example, server order A, B, C becomes C,
            // B, A.
            items.reverse()
        findViewById<FrameLayout>(R.id.view_nav).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.view_player).visibility = View.VISIBLE


        // The list is filled after a 500 ms delay; currentChannel stays null until then, so the
        // play/pause button does nothing before the first load. An empty list leaves it null.
        // Skipped once the screen is destroyed, so a left screen neither loads nor plays.
        findViewById<RecyclerView>(R.id.recycler_nav).postDelayed( {
            if (isDestroyed) return@postDelayed
            mAdapter.setData(items)
            findViewById<RecyclerView>(R.id.recycler_nav).requestFocus()
            currentChannel = items.firstOrNull()
            if (AppManager.getInstance().isRtl()){
                // With three items, index 2 now holds A, the server's first channel, so RTL
                // scrolls to it, focuses it and plays it.
                findViewById<RecyclerView>(R.id.recycler_nav).scrollToPosition(items.size - 1)
                mAdapter.setFocused(items.size - 1)
                currentChannel = items.lastOrNull()
            }

            // Starts playback automatically once the list is filled.
            playCurrentChannel()

        } , 500)
    }

    /**
     * Returns early with no channel; otherwise it stops and releases the old player, builds a new
     * one and keeps the button disabled until the first frame renders.
     */
    fun playCurrentChannel() {

        if(currentChannel == null)
            return

        findViewById<TextView>(R.id.text_channel_name).text = currentChannel!!.displayName
        Glide.with(this).load(currentChannel!!.photoUrl).into(findViewById<ImageView>(R.id.image_radio_image))

        try {
            // This pauses the old player and shows the play icon; any exception is ignored so the
            // switch to the new channel still goes ahead.
            stopPlayback()
        } catch (e: Exception) { }
        // Set before the stream renders; the button stays disabled until the first frame arrives,
        // so it cannot be toggled in between.
        playing = true


        // A channel whose mediaUrl is null throws a NullPointerException here.
        val mediaUrl = currentChannel?.mediaUrl!!
        // Each call replaces the previous player instance, which is released first.
        player?.release()
        // Built on the application context rather than on this activity.
        player = ExoPlayer( PlayerView(applicationContext),View(applicationContext))
        player?.setPlayerType(UriType.video, Uri.parse(mediaUrl))
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.ib_playpause).isEnabled = false
        // onRenderedFirstFrame undoes stopPlayback's play icon and re-enables the button;
        // onPlayerStopped does nothing.
        player?.setStatusListener( object :Player.StatusListener{
            override fun onRenderedFirstFrame() {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                findViewById<ImageButton>(R.id.ib_playpause).setImageResource(R.drawable.ic_pause_black_24dp)
                findViewById<ImageButton>(R.id.ib_playpause).isEnabled = true
            }

            override fun onPlayerStopped() {
            }

        })
    }

    private fun stopPlayback() {

        // Only pauses: the player stays allocated until the next playCurrentChannel or onDestroy
        // releases it.
        player?.pausePlayback()
        playing = false
        findViewById<ImageButton>(R.id.ib_playpause).setImageResource(R.drawable.ic_play_arrow_black_24dp)
    }

    override fun onBackPressed() {
        try {
            // finally makes back always close the screen, even if stopping throws.
            stopPlayback()
        } catch (e: Exception) {
        }finally {
            finish()
        }
    }

    /**
     * Both arrows are shown first, then each end that is in view hides its arrow; when every item
     * fits on screen both are hidden.
     */
    private fun updateArrows(layoutManager: LinearLayoutManager){
        arrowEnd.visibility = View.VISIBLE
        arrowStart.visibility = View.VISIBLE
        // For example, with 10 items and positions 6 to 9 visible, arrowEnd is hidden and
        // arrowStart stays shown.
        if(layoutManager.findLastVisibleItemPosition() == mAdapter.itemCount - 1){
            arrowEnd.visibility = View.GONE
        }
        if(layoutManager.findFirstVisibleItemPosition() == 0){
            arrowStart.visibility = View.GONE
        }
    }

}
