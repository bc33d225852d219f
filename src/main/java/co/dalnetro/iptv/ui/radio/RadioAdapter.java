/*
 * Binds radio channels to item views and tracks two positions: selectedPosition, drawn as
 * selected, and pendingFocusPosition, the row to take focus the next time it is bound. Clicks
 * update the selection and then go on to the caller's listener. setFocused sets both positions and
 * rebinds every row. Each row's tag carries its channel and position for the caller's focus and
 * click listeners.
 */
package co.dalnetro.iptv.ui.radio;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.models.RadioChannel;
import co.dalnetro.iptv.utils.Helpers;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * Horizontal strip of radio channels. The playing channel is drawn selected; it follows the clicks
 * and setFocused, and starts at the first row, which also takes focus on its first bind.
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RadioViewHolder> {

    private final View.OnFocusChangeListener focusListener;
    private final View.OnClickListener clickListener;
    private List<RadioChannel> channels = new ArrayList<>();
    /**
     * Row drawn selected; 0 until a click or setFocused changes it.
     */
    private int selectedPosition;
    /**
     * Row to be focused on its next bind, or -1 once that has happened.
     */
    private int pendingFocusPosition;

    public RadioAdapter(View.OnFocusChangeListener focusListener, View.OnClickListener clickListener) {
        this.focusListener = focusListener;
        this.clickListener = clickListener;
    }

    /**
     * Set as each row's tag so the listeners can tell which channel and row fired.
     */
    public static class RadioChannelWrapper {

        public RadioChannel channel;
        public int position;

        public RadioChannelWrapper(RadioChannel channel, int position) {
            this.channel = channel;
            this.position = position;
        }
    }

    static class RadioViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        RadioViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_radio_item);
            name = itemView.findViewById(R.id.text_radio_item);
        }
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        final RadioChannel channel = channels.get(position);
        holder.itemView.setTag(new RadioChannelWrapper(channel, position));
        holder.name.setText(channel.getDisplayName());
        Glide.with(holder.itemView.getContext()).load(channel.getPhotoUrl()).into(holder.image);
        holder.itemView.setSelected(position == selectedPosition);
        Helpers.setFocusListener(holder.itemView, focusListener);
        holder.itemView.setOnClickListener(view -> {
            // Takes the position from the tag set at the latest bind, then hands the click on to
            // the caller.
            selectedPosition = ((RadioChannelWrapper) view.getTag()).position;
            clickListener.onClick(view);
        });

        // Focus is taken once the row is attached, and only once.
        if (position == pendingFocusPosition) {
            holder.itemView.post(holder.itemView::requestFocus);
            pendingFocusPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Uses the given list itself, not a copy, and keeps selectedPosition, so the same index stays
     * selected in the new data.
     */
    public void setData(List<RadioChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Marks the row as the playing one and gives it the focus.
     */
    public void setFocused(int position) {
        selectedPosition = position;
        pendingFocusPosition = position;
        // A full rebind, so the old row loses its highlight and the new row is focused when it is
        // bound.
        notifyDataSetChanged();
    }
}
