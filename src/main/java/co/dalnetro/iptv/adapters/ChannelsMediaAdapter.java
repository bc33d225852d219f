/*
 * Fills a GridView of channels, each with its logo, name and a lock icon for channels on the
 * protected list, and marks the grid's selected cell by scaling it up, whitening its name and
 * giving it a background. The constructor attaches the adapter to the grid and wires selection and
 * focus listeners that all feed highlightView, which keeps the single highlighted cell in
 * selectedView. The first selection event after construction is skipped, and losing focus clears
 * the highlight.
 */
package co.dalnetro.iptv.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.realm.ProtectedChannel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import sy.e_lcom.iptv.R;

public class ChannelsMediaAdapter extends BaseAdapter {

    /**
     * The constructor stores a copy of the list it is given, but setChannels stores the caller's
     * list itself.
     */
    private List<Channel> channels;
    private LayoutInflater inflater;
    private Activity activity;
    private View selectedView;
    /**
     * Starts true, so only the first onItemSelected after construction is skipped; the listener
     * then sets it false for good.
     */
    private boolean ignoreNextSelection;
    private List<ProtectedChannel> protectedChannels = new LinkedList<>();


    public ChannelsMediaAdapter(Activity activity, List<Channel> channels, GridView allChannelsGridView) {

        this.channels = new ArrayList<>(channels);
        this.activity = activity;

        // Loaded once here; isLocked checks every channel against this list.
        protectedChannels = ProtectedChannel.getAll();


        inflater = LayoutInflater.from(activity);

        allChannelsGridView.setAdapter(this);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.grid_item_anim);
        // Each cell runs grid_item_anim, with every column and every row delayed by 0.2 of the
        // animation's length.
        allChannelsGridView.setLayoutAnimation(new GridLayoutAnimationController(animation, 0.2f, 0.2f));

        selectedView = null;
        ignoreNextSelection = true;

        allChannelsGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (ignoreNextSelection) {
                    // Negating true sets the flag to false, so later selections fall through to
                    // highlightView.
                    ignoreNextSelection = !ignoreNextSelection;
                    return;
                }

                highlightView(view);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                highlightView(null);
            }
        });


        // On regaining focus, the grid's current selection is highlighted again, so the mark
        // follows the focus rather than staying on a grid the user has left.
        allChannelsGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // highlight null view when no focus
                    highlightView(null);
                } else {
                    // highlight selected view only if it has focus
                    highlightView(allChannelsGridView.getSelectedView());
                }
            }
        });

    }

    /**
     * Moves the highlight: the old cell scales out, its name turns light gray and its background
     * is cleared, then the new cell scales in with a white name and the channel_bg background.
     * setFillAfter keeps each cell at its animation's end scale. Passing null only removes the
     * current highlight.
     */
    private void highlightView(View view) {
        if (selectedView != null) {

            final Animation scaleAnimation = AnimationUtils.loadAnimation(this.selectedView.getContext(), R.anim.scale_out_channels);
            selectedView.startAnimation(scaleAnimation);
            scaleAnimation.setFillAfter(true);


            if (selectedView.findViewById(R.id.text_channel_name) != null) {

                final TextView name = selectedView.findViewById(R.id.text_channel_name);
                if (name != null) {
                    name.setTextColor(ContextCompat.getColor(selectedView.getContext(), R.color.light_gray));
                }

            }

            selectedView.setBackground(null);

        }
        selectedView = view;
        if (view != null) {

            final Animation scaleAnimation = AnimationUtils.loadAnimation(selectedView.getContext(), R.anim.scale_in_channels);
            selectedView.startAnimation(scaleAnimation);
            scaleAnimation.setFillAfter(true);


            if (selectedView.findViewById(R.id.text_channel_name) != null) {

                final TextView name = selectedView.findViewById(R.id.text_channel_name);
                if (name != null) {
                    name.setTextColor(ContextCompat.getColor(selectedView.getContext(), android.R.color.white));
                }

            }

            selectedView.setBackground(ContextCompat.getDrawable(selectedView.getContext(), R.drawable.channel_bg));


        }


    }

    /**
     * Keeps a reference to the caller's list, so later changes to it show after the next
     * notifyDataSetChanged.
     */
    public void setChannels(List<Channel> channels) {

        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null or empty list gives 0 cells.
        if (channels == null || channels.size() == 0)
            return 0;

        return channels.size();
    }

    @Override
    public Object getItem(int position) {

        if (channels == null || channels.size() == 0)
            return null;

        // Any position outside the list makes List.get throw.
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // With no channels, a bare empty View is returned in place of a channel cell.
        if (channels == null || channels.size() == 0)
            return new View(activity);


        // A recycled cell is reused as it is; every field below is set again so no value from its
        // last channel remains.
        if (view == null)
            view = inflater.inflate(R.layout.view_channel, viewGroup, false);


        Glide.with(activity).load(channels.get(position).photoUrl).into((ImageView) view.findViewById(co.dalnetro.iptv.R.id.image_channel));


        final View imageLock = view.findViewById(co.dalnetro.iptv.R.id.image_lock);
        imageLock.setVisibility((isLocked(channels.get(position))) ? View.VISIBLE : View.GONE);

        final TextView nameTextView = view.findViewById(R.id.text_channel_name);
        nameTextView.setText(channels.get(position).getName());


        return view;
    }

    /**
     * Scans the protected list in order and returns true at the first entry whose id matches the
     * channel's id; with an empty list every channel is unlocked.
     */
    boolean isLocked(Channel channel) {


        for (ProtectedChannel protectedChannel : protectedChannels) {

            if (protectedChannel.getItemId() == channel.getId()) {

                return true;
            }
        }

        return false;

    }

}
