/*
 * Shows main navigation items in a RecyclerView and supports two click modes. Normally a click
 * goes to the click listener given to the constructor; in edit mode every row shows an order icon
 * and clicks reorder the list: the first marks a row in swapPosition, the second swaps it with the
 * clicked row. Each item's own id serves as its stable id and view type. A focus position set with
 * setPendingFocus is requested when that row is bound.
 */
package co.dalnetro.iptv.adapters;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.models.MainNavItem;
import co.dalnetro.iptv.utils.Helpers;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import sy.e_lcom.iptv.R;

public class MainNavAdapter extends RecyclerView.Adapter {

    private View.OnFocusChangeListener focusListener;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MainNavViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Keyed by view type, which is the item id, so it keeps the last holder created for each item.
     */
    HashMap<Integer, MainNavViewHolder> holders = new HashMap<>();

    public MainNavAdapter(View.OnFocusChangeListener focusListener, View.OnClickListener clickListener) {

        this.focusListener = focusListener;
        this.clickListener = clickListener;
        // Stable ids come from getItemId, which returns the item id, so items in the list need
        // distinct ids.
        setHasStableIds(true);
    }

    /**
     * Set as each row's tag so click handlers know the item and the position it was bound at.
     */
    public static class MainNavItemWrapper {

        public MainNavItem item;
        public int position;

        public MainNavItemWrapper(MainNavItem mainNavItem, int itemPosition) {
            this.item = mainNavItem;
            position = itemPosition;
        }
    }

    static class MainNavViewHolder extends RecyclerView.ViewHolder {

        @BindView(co.dalnetro.iptv.R.id.image_main_nav_item)
        ImageView image;
        @BindView(co.dalnetro.iptv.R.id.image_order)
        AppCompatImageView orderImage;
        @BindView(co.dalnetro.iptv.R.id.text_main_nav_item)
        TextView name;

        View itemView;

        public MainNavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    private List<MainNavItem> items = new LinkedList<>();
    private boolean editMode;
    /**
     * -1 means no row is marked for swapping.
     */
    private int swapPosition = -1;
    /**
     * Starts at 0, so binding row 0 requests focus once unless setPendingFocus set another value
     * first; after that it is reset to -1.
     */
    private int pendingFocusPosition;

    @Override
    public int getItemViewType(int position) {

        // Returns the item id as the view type, so items only share a type when they share an id.
        return items.get(position).getItemId();
    }

    @NonNull
    public MainNavViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_nav_row, parent, false);

        final MainNavViewHolder holder = new MainNavViewHolder(view);
        holders.put(viewType, holder);

        return holder;
    }

    public void bindHolder(@NonNull MainNavViewHolder holder, int position) {

        final MainNavItem item = items.get(position);

        // Holders are never recycled, so each row keeps its own holder.
        holder.setIsRecyclable(false);

        Helpers.setFocusListener(holder.itemView, focusListener);


        holder.name.setText(item.getDisplayName());

        holder.itemView.setTag(new MainNavItemWrapper(item, position));


        // Clears any background and resets the name colour, so each bind starts from the
        // unhighlighted look.
        holder.itemView.findViewById(co.dalnetro.iptv.R.id.image_main_nav_item).setBackground(null);
        holder.name.setTextColor(ContextCompat.getColor(holder.name.getContext(), R.color.normal_main_nav_text_color));


        Glide.with(holder.itemView.getContext()).load(item.getBackground()).into(holder.image);

        // The click handler is chosen when the row is bound, so switching modes only takes effect
        // for rows bound after setEditMode.
        if (editMode) {
            holder.itemView.setOnClickListener(view -> onItemClick(view));
        } else {
            holder.itemView.setOnClickListener(view -> {
                dispatchClick(view);
            });
        }

        holder.orderImage.setVisibility((editMode) ? View.VISIBLE : View.GONE);

        if (position == swapPosition) {
            holder.orderImage.setImageResource(R.drawable.ic_swap_horiz_black_24dp);
        } else {
            holder.orderImage.setImageResource(R.drawable.ic_view_headline_black_24dp);
        }

        if (position == pendingFocusPosition) {

            holder.itemView.requestFocus();
            pendingFocusPosition = -1;
        }
    }

    private void onItemClick(View view) {

        final MainNavItemWrapper wrapper = (MainNavItemWrapper) view.getTag();
        // Two-step swap: clicking row 2 marks it and rebinds all rows so row 2 shows the swap
        // icon; clicking row 5 then swaps rows 5 and 2 and clears the mark. Clicking the marked
        // row again swaps it with itself, which just clears the mark.
        if (swapPosition == -1) {
            swapPosition = wrapper.position;
            notifyDataSetChanged();
        } else {
            swapItems(wrapper.position, swapPosition);
        }
    }

    private void dispatchClick(View view) {

        clickListener.onClick(view);
    }

    private void swapItems(int position, int swapPosition) {

        this.swapPosition = -1;
        // Reorders the list set through setItems in place, so the caller's list and getItems see
        // the new order.
        Collections.swap(items, position, swapPosition);
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int i) {
        return items.get(i).getItemId();
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;

        return items.size();
    }

    public int indexOfItem(MainNavItem item) {
        return items.indexOf(item);
    }

    /**
     * Stores the caller's list itself; it is not copied.
     */
    public void setItems(List<MainNavItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Leaving or entering edit mode also drops any row marked for swapping.
     */
    public void setEditMode(boolean editModeEnabled) {
        editMode = editModeEnabled;
        notifyDataSetChanged();
        swapPosition = -1;
    }

    public List<MainNavItem> getItems() {
        return items;
    }

    /**
     * Use -1 to request no focus, since bound positions are never negative.
     */
    public void setPendingFocus(int pendingFocusPosition) {

        this.pendingFocusPosition = pendingFocusPosition;
    }
}
