package co.dalnetro.iptv.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.models.music.Singer;

import com.bumptech.glide.Glide;

import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * Singer cards for the carousel. A card that takes focus puts its singer's photo into the
 * background; the first card takes focus when the list has none.
 */
public class SingersAdapter extends RecyclerView.Adapter<SingersAdapter.SingerViewHolder> {

    private final Activity activity;
    private List<Singer> singers;
    private final RecyclerView recyclerView;
    private final ImageView background;

    public SingersAdapter(Activity activity, List<Singer> singers, RecyclerView recyclerView, ImageView background) {
        this.activity = activity;
        this.singers = singers;
        this.recyclerView = recyclerView;
        this.background = background;
    }

    static class SingerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        SingerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_singer);
            name = itemView.findViewById(R.id.text_singer_name);
        }
    }

    @NonNull
    @Override
    public SingerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingerViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_singer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingerViewHolder holder, int position) {
        final Singer singer = singers.get(position);
        holder.name.setText(singer.getName());
        Glide.with(activity).load(singer.photoUrl).into(holder.image);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                Glide.with(activity).load(singer.photoUrl).into(background);
        });
        if (position == 0 && !recyclerView.hasFocus())
            holder.itemView.post(holder.itemView::requestFocus);
    }

    @Override
    public int getItemCount() {
        return singers.size();
    }

    public Singer getItem(int position) {
        return singers.get(position);
    }

    public void setSingers(List<Singer> singers) {
        this.singers = singers;
        notifyDataSetChanged();
    }
}
