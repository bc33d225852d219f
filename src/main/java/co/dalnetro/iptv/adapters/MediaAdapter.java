/*
 * Fills a GridView of media items and marks the grid's selected cell by scaling it up, whitening
 * its text and giving it a background. Each cell is built in code: a 100-by-100 logo, a check
 * badge on videos that are purchased or free, and the name beside it. The constructor attaches the
 * adapter to the grid and wires selection and focus listeners that all feed highlightView, which
 * keeps the single highlighted cell in selectedView; the first selection event after construction
 * is skipped.
 */
package co.dalnetro.iptv.adapters;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.models.Video;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import sy.e_lcom.iptv.R;

public class MediaAdapter extends BaseAdapter {

    /**
     * The constructor stores a copy of the list it is given, while setMedia stores the caller's
     * list itself.
     */
    private List<Media> media;
    private Activity activity;
    private View selectedView;
    private boolean ignoreNextSelection;


    public MediaAdapter(Activity activity, List<Media> media, GridView mediaGridView) {

        this.media = new ArrayList<>(media);
        this.activity = activity;

        mediaGridView.setAdapter(this);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.grid_item_anim);
        // Each cell runs grid_item_anim, with every column and every row delayed by 0.2 of the
        // animation's length.
        mediaGridView.setLayoutAnimation(new GridLayoutAnimationController(animation, 0.2f, 0.2f));

        selectedView = null;
        // Starts true, so only the first onItemSelected after construction is skipped; the
        // listener then sets it false.
        ignoreNextSelection = true;

        mediaGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (ignoreNextSelection) {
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


        // Losing focus clears the highlight; regaining it highlights the grid's current selection
        // again.
        mediaGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // highlight null view when no focus
                    highlightView(null);
                } else {
                    // highlight selected view only if it has focus
                    highlightView(mediaGridView.getSelectedView());
                }
            }
        });

    }

    /**
     * Moves the highlight from the old cell to view: the old one scales out, its text turns light
     * gray and its background is cleared; the new one scales in with white text and the channel_bg
     * background. The text is found by the id that getView gives it. Passing null only removes the
     * highlight.
     */
    private void highlightView(View view) {
        if (selectedView != null) {

            final Animation scaleAnimation = AnimationUtils.loadAnimation(this.selectedView.getContext(), R.anim.scale_out_channels);
            selectedView.startAnimation(scaleAnimation);
            scaleAnimation.setFillAfter(true);


            if (selectedView.findViewById(co.dalnetro.iptv.R.id.text) != null) {

                final TextView name = selectedView.findViewById(co.dalnetro.iptv.R.id.text);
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


            if (selectedView.findViewById(co.dalnetro.iptv.R.id.text) != null) {

                final TextView name = selectedView.findViewById(co.dalnetro.iptv.R.id.text);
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
    public void setMedia(List<Media> medias) {

        this.media = medias;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null or empty list gives 0 cells.
        if (media == null || media.size() == 0)
            return 0;

        return media.size();
    }

    @Override
    public Object getItem(int position) {

        if (media == null || media.size() == 0)
            return null;

        // Any position outside the list makes List.get throw.
        return media.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int ii, View view, ViewGroup viewGroup) {

        // With no media, a bare empty View is returned in place of a cell.
        if (media == null || media.size() == 0)
            return new View(activity);


        // A new view tree is built on every call; the view passed in is not used.
        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        row.setOrientation(LinearLayout.HORIZONTAL);

        row.setGravity(Gravity.CENTER_VERTICAL);

        // Padding, sizes and margins in this method are raw pixels, so cells look smaller on
        // denser screens.
        row.setPadding(35, 5, 35, 5);


        //Media Logo
        final RelativeLayout mediaImageContainer = new RelativeLayout(activity);
        mediaImageContainer.setLayoutParams(new AbsListView.LayoutParams(100, 100));

        final ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the logo into the view; the view shows nothing until the load finishes.
        Glide.with(activity).load(media.get(ii).photoUrl).into(imageView);

        mediaImageContainer.addView(imageView);


        //if media is video
        if (media.get(ii) instanceof Video) {

            // The badge shows for a video that is purchased or has a daily cost of 0, so an
            // unpurchased free video still gets it; media that is not a Video never does.
            if (((Video) media.get(ii)).purchased || ((Video) media.get(ii)).costPerDay == 0) {

                //Check image
                final ImageView checkImageView = new ImageView(activity);
                checkImageView.setLayoutParams(new AbsListView.LayoutParams(75, 75));
                checkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                checkImageView.setImageResource(R.drawable.check);
                checkImageView.setPadding(10, 10, 10, 10);

                // These 50-by-50 params replace the 75-by-75 ones set above and pin the badge to
                // the bottom-right corner of the logo.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                checkImageView.setLayoutParams(lp);

                mediaImageContainer.addView(checkImageView);

            }


        }


        //TextView
        final TextView textView = new TextView(activity);
        // highlightView looks the name up by this id, so it must stay on the text view.
        textView.setId(co.dalnetro.iptv.R.id.text);
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        textView.setPadding(20, 2, 20, 2);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // setTextSize with a bare number uses sp, so this size follows the user's font scale.
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.light_gray));
        textView.setText(media.get(ii).getName());

        row.addView(mediaImageContainer);
        row.addView(textView);

        // An outer vertical layout wraps the row, so the grid cell and the view that highlightView
        // changes is this container, not the row.
        LinearLayout container = new LinearLayout(activity);

        container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);


        container.addView(row);

        return container;

    }

}
