/*
 * Lists channels for the favourites or protected dialog and lets the user flip each channel's mark
 * or reorder the favourites. The constructor copies the given list, sorted by saved favourite
 * order in FAV mode. enableReorder narrows it to the favourites. onClick either toggles the stored
 * mark or runs a two-click swap through marked. saveChanges writes the list order back as the
 * favourites' order. onBindViewHolder reads the stored state on every bind, so a notifyItemChanged
 * after a toggle is what refreshes the check or lock icon.
 */
package co.dalnetro.iptv.ui.channelsControl;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.realm.FavChannel;
import co.dalnetro.iptv.models.realm.ProtectedChannel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * Rows of ChannelsDialog. A click marks or unmarks the channel as favourite (FAV) or protected
 * (PROTECTED) at once; in reorder mode only the favourites are listed, one click marks a row and
 * the next swaps it with the clicked one. The favourites' order is written by saveChanges.
 */
public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {

    private final DialogMode mode;
    private List<Channel> channels;
    private boolean reorder;
    /**
     * Position of the first click of a pending swap in reorder mode, or -1 when none is pending.
     */
    private int marked = -1;

    public ChannelsAdapter(DialogMode mode, List<Channel> channels) {
        this.mode = mode;
        // Either branch builds a new list, so later swaps and filtering leave the caller's list as
        // it is, though byFavOrder still sets the order on the shared Channel objects.
        this.channels = (mode == DialogMode.FAV) ? byFavOrder(channels) : new ArrayList<>(channels);
    }

    /**
     * A sorted copy: favourites first in their saved order, then the others in the given order.
     */
    public static List<Channel> byFavOrder(List<Channel> channels) {
        List<Channel> sorted = new ArrayList<>(channels);
        for (Channel channel : sorted) {
            FavChannel fav = FavChannel.findByItemId(channel.getId());
            // Non-favourites get Integer.MAX_VALUE, the largest order, so sorted by order they
            // follow every favourite; Collections.sort is stable, so channels with equal orders
            // keep the order they were given in.
            channel.setOrder(fav == null ? Integer.MAX_VALUE : fav.getOrder());
        }
        Collections.sort(sorted);
        return sorted;
    }

    public void enableReorder() {
        List<Channel> favs = new ArrayList<>();
        for (Channel channel : channels)
            if (FavChannel.findByItemId(channel.getId()) != null)
                favs.add(channel);
        // The favourites keep the order they had in the list, which in FAV mode is their saved
        // order.
        channels = favs;
        reorder = true;
        notifyDataSetChanged();
    }

    /**
     * Stores the favourites in the listed order.
     */
    public void saveChanges() {
        List<FavChannel> items = new ArrayList<>();
        for (Channel channel : channels)
            if (FavChannel.findByItemId(channel.getId()) != null)
                items.add(new FavChannel(channel.getId(), items.size()));
        FavChannel.saveAll(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_control, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.name.setText(channel.getName());
        Glide.with(holder.itemView).load(channel.photoUrl).into(holder.image);
        // State is read from storage on each bind rather than cached, which is why onClick only
        // needs to toggle and then notify.
        boolean checked = (mode == DialogMode.FAV) ? FavChannel.findByItemId(channel.getId()) != null : ProtectedChannel.isProtected(channel.getId());
        holder.state.setImageResource((mode == DialogMode.FAV) ? R.drawable.check : R.drawable.ic_lock);
        holder.state.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        // Highlights the row picked as the first half of a swap.
        holder.itemView.setSelected(position == marked);
        // The position is read when the click happens, not captured at bind time, because swaps
        // move rows after they are bound.
        holder.itemView.setOnClickListener(v -> onClick(holder.getAdapterPosition()));
    }

    private void onClick(int position) {
        if (!reorder) {
            if (mode == DialogMode.FAV)
                FavChannel.toggle(channels.get(position).getId());
            else
                ProtectedChannel.toggle(channels.get(position).getId());
            // Redraws the row so its icon follows the toggled state.
            notifyItemChanged(position);
        } else if (marked == -1) {
            marked = position;
            notifyItemChanged(position);
        } else {
            // Second click: swaps the marked row with the clicked one; clicking the marked row
            // again swaps it with itself and only clears the mark.
            Collections.swap(channels, marked, position);
            notifyItemChanged(marked);
            notifyItemChanged(position);
            marked = -1;
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image, state;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_channel);
            state = itemView.findViewById(R.id.image_state);
            name = itemView.findViewById(R.id.text_channel_name);
        }
    }
}
