/*
 * Binds forex rows, each with a flag, name, buy and sell price, in a RecyclerView and paints the
 * row at selectedPosition with the account colour while every other row is transparent.
 */
package co.dalnetro.iptv.adapters;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.models.Forex;

import java.util.ArrayList;
import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * RecyclerView adapter that moves a highlight to the next forex row every 3 seconds and scrolls to
 * it. The loop starts in the constructor and keeps rescheduling itself on the handler until the
 * activity is destroyed.
 */
public class ForexAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<Forex> items;
    private Activity activity;
    private RecyclerView recyclerView;

    /**
     * Index of the highlighted row; autoScroll advances it and onBindViewHolder reads it.
     */
    private int selectedPosition = 0;
    /**
     * Created on the thread that builds the adapter, so the scroll loop runs on that thread's
     * looper.
     */
    private final Handler handler = new Handler();

    public ForexAdapter(Activity activity, List<Forex> forex, RecyclerView recyclerView) {

        // The constructor copies the list, while setItems below keeps the caller's list.
        this.items = new ArrayList<>(forex);
        this.activity = activity;
        this.recyclerView = recyclerView;

        scheduleAutoScroll();
    }

    public void setItems(List<Forex> forex) {
        this.items = forex;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_forex, parent, false);

        return new RowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RowViewHolder rowHolder = (RowViewHolder) holder;

        if (selectedPosition == position)
            rowHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.account));
        else
            rowHolder.itemView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

        Forex forex = items.get(position);
        // The row's position is stored as its tag and the adapter is set as its click handler.
        rowHolder.itemView.setTag(position);
        rowHolder.itemView.setOnClickListener(this);
        rowHolder.icon.setImageResource(forex.getFlagResId());
        rowHolder.name.setText(forex.name);
        rowHolder.buy.setText(String.valueOf(forex.buy));
        rowHolder.sell.setText(String.valueOf(forex.sell));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class RowViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView buy;
        TextView sell;

        RowViewHolder(View rowView) {
            super(rowView);
            icon = rowView.findViewById(co.dalnetro.iptv.R.id.icon);
            name = rowView.findViewById(co.dalnetro.iptv.R.id.name);
            buy = rowView.findViewById(co.dalnetro.iptv.R.id.buy);
            sell = rowView.findViewById(co.dalnetro.iptv.R.id.sell);
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void scheduleAutoScroll() {

        handler.postDelayed(() -> autoScroll(), 3000);
    }

    /**
     * Exits without rescheduling once the activity is destroyed, which is the only way the loop
     * stops.
     */
    private void autoScroll() {
        if (activity.isDestroyed()) return;

        if (getItemCount() != 0) {
            final int lastSelectedPosition = selectedPosition;
            // Wraps around to the first row: with 4 rows and row 3 selected, 4 % 4 gives 0.
            selectedPosition = ++selectedPosition % getItemCount();

            recyclerView.smoothScrollToPosition(selectedPosition);
            // Rebinding both rows moves the colour, since onBindViewHolder paints a row by
            // comparing its position with selectedPosition.
            notifyItemChanged(lastSelectedPosition);// remove highlight on last selected position
            notifyItemChanged(selectedPosition);// add highlight on new selected position
        }
        // Rescheduled even when the list is empty, so the highlight starts moving once rows are
        // set.
        scheduleAutoScroll();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
