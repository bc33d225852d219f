/*
 * Shows a dialog for managing either favourite or protected channels, chosen by the mode. When no
 * list is passed, it shows a blocking progress dialog, fetches the channels through the app's API
 * and calls show again with the result. The list's ChannelsAdapter is kept in the object's single
 * adapter field, which the reorder button and the dismiss listener both read. When the dialog
 * closes, favourite mode saves the adapter's changes and every mode posts a
 * FavChannelsChangedEvent.
 */
package co.dalnetro.iptv.ui.channelsControl

import android.app.ProgressDialog
import android.content.Context
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import co.dalnetro.iptv.app.AppManager
import co.dalnetro.iptv.customViews.SpaceItemDecoration
import co.dalnetro.iptv.models.Channel
import co.dalnetro.iptv.models.events.FavChannelsChangedEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sy.e_lcom.iptv.R

object ChannelsDialog {

    /**
     * lateinit, so reading it before show has run with a non-null list throws
     * UninitializedPropertyAccessException; each such call replaces it.
     */
    private lateinit var adapter: ChannelsAdapter

    fun show(channels: List<Channel>?, context: Context, mode: DialogMode) {

        // A null list means the channels are not loaded yet; this call only starts the request,
        // and the callback shows the real dialog.
        if (channels == null) {
            val progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_wait), true).apply {
                show()
            }
            loadChannels(context, mode, progressDialog)
            return
        }

        val builder = AlertDialog.Builder(context).apply {
            setView(R.layout.view_channels_control)
        }
        // Showing first installs the layout, so the findViewById calls below can find its views.
        val dialog = builder.show()

        adapter = ChannelsAdapter(mode, channels)
        dialog.findViewById<RecyclerView>(co.dalnetro.iptv.R.id.recycler_channels)?.apply {
            layoutManager = LinearLayoutManager(context)
            val itemSpace = context.resources.getDimensionPixelSize(R.dimen.recyclerView_item_space)
            addItemDecoration(SpaceItemDecoration(itemSpace))
            itemAnimator = DefaultItemAnimator()
            // Qualified to pick the object's field, because inside apply a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@ChannelsDialog.adapter
            requestFocus()
            // Lets the list's rows take focus before the RecyclerView itself, for key-based
            // navigation.
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }

        if (mode == DialogMode.FAV) {
            // In favourite mode this button puts the adapter into reorder mode, hides itself and
            // retitles the dialog.
            dialog.findViewById<Button>(co.dalnetro.iptv.R.id.ib_reorder)?.setOnClickListener(View.OnClickListener { view ->
                adapter.enableReorder()
                view.isEnabled = false
                view.visibility = View.GONE
                dialog.findViewById<Button>(co.dalnetro.iptv.R.id.ib_reorder)?.text = context.getString(R.string.cancel)
                dialog.findViewById<TextView>(co.dalnetro.iptv.R.id.text_title)?.text = context.getString(R.string.manage_fav_channels_order)
            })
        } else {
            // Reordering applies only to favourites, so the button is hidden in other modes.
            dialog.findViewById<Button>(co.dalnetro.iptv.R.id.ib_reorder)?.visibility = View.GONE
        }

        dialog.findViewById<Button>(co.dalnetro.iptv.R.id.btn_close)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(co.dalnetro.iptv.R.id.text_title)?.text = context.getString(
                if (mode == DialogMode.FAV)
                    R.string.manage_fav_channels
                else
                    R.string.manage_protected_channels
        )

        // Favourite order changes are saved only when the dialog closes, whether by the close
        // button or any other dismissal, and then listeners are told through EventBus (also of
        // protected-channel changes, so the channel grid's locks follow).
        dialog.setOnDismissListener {
            if (mode == DialogMode.FAV) {
                adapter.saveChanges()
            }
            EventBus.getDefault().post(FavChannelsChangedEvent())
        }
    }

    private fun loadChannels(context: Context, mode: DialogMode, dialog: ProgressDialog) {
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread,
        // where the dialogs can be touched.
        AppManager.getInstance().api.getChannels().enqueue(object : Callback<List<Channel>> {
            override fun onResponse(call: Call<List<Channel>>, response: Response<List<Channel>>) {
                val data = response.body()

                // A successful response with a null body counts as failure; passing nulls prints
                // no stack trace and gives handleError a null.
                if (data != null && response.isSuccessful) {
                    dialog.dismiss()
                    // Re-enters show with a non-null list, taking the display path.
                    show(data, context, mode)
                } else {
                    onFailure(null, null)
                }
            }

            override fun onFailure(call: Call<List<Channel>>?, t: Throwable?) {
                t?.printStackTrace()
                // The progress dialog is closed on both the success and failure paths.
                dialog.dismiss()
                handleError(t)
            }
        })
    }

    private fun handleError(t: Throwable?) {
    }

}
