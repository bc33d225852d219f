/*
 * Shows singers in a horizontal carousel stepped through with the D-pad, puts the centred singer's
 * photo in the background, and opens SongsActivity for a clicked centre item. onCreate wires the
 * adapter, presenter and carousel layout manager. The presenter calls the SingersView methods to
 * toggle the spinner and fill the adapter.
 */
package co.dalnetro.iptv.ui.activities;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.adapters.SingersAdapter;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.presenters.SingersPresenter;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.SingersView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SingersActivity extends AppActivity implements SingersView {
  @BindView(R.id.loading)
  ProgressBar loading;
  @BindView(R.id.singers_list)
  RecyclerView singers_list;
  @BindView(R.id.empty_view)
  TextView empty_view;
  @BindView(R.id.bg)
  ImageView bg;

  SingersAdapter adapter;
  CarouselLayoutManager layoutManager;
  SingersPresenter presenter;

  /**
   * Only dispatchKeyEvent changes this index; the carousel's selection listener does not update
   * it.
   */
  int position = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(sy.e_lcom.iptv.R.layout.activity_singers);
    ButterKnife.bind(this);

    adapter = new SingersAdapter(this, new ArrayList<Singer>(), singers_list, bg);
    presenter = new SingersPresenter(this);

    layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
    Display display = getWindowManager().getDefaultDisplay();
    Point displaySize = new Point();
    display.getSize(displaySize);
    layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
    int displayWidth = displaySize.x;
    float displayWidthDp = Helpers.pxToDp(displayWidth, this);
    float itemWidth = Helpers.pxToDp(getResources().getDimensionPixelSize(sy.e_lcom.iptv.R.dimen.singer_item_width), this);
    // Screen width in dp is divided by the item dimension, doubled and rounded up to cap how many
    // items the carousel shows; e.g. 960 / 240 * 2 = 8, while 1000 / 240 * 2 = 8.33 becomes 9.
    int itemsOnScreen = (int) Math.ceil(displayWidthDp / itemWidth * 2);
    layoutManager.setMaxVisibleItems(itemsOnScreen);
    singers_list.setLayoutManager(layoutManager);
    singers_list.setHasFixedSize(true);
    singers_list.setAdapter(adapter);
    singers_list.addOnScrollListener(new CenterScrollListener());
    // The callback only receives clicks on the centred child, and it opens that singer's songs.
    DefaultChildSelectionListener.initCenterItemListener((recyclerView, carouselLayoutManager, view) -> SingersActivity.this.onChildSelected(recyclerView, carouselLayoutManager, view), singers_list, layoutManager);
    layoutManager.addOnItemSelectionListener(newPosition -> SingersActivity.this.loadBackground(newPosition));
  }

  private void onChildSelected(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View child) {
    // The Singer is found by the child's layout position and passed whole as a serializable
    // 'singer' extra.
    int position = recyclerView.getChildLayoutPosition(child);
    Singer singer = adapter.getItem(position);
    Intent intent = new Intent(this, SongsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("singer", singer);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void loadBackground(int position) {
    // A position of -1 maps to no item and is skipped; otherwise Glide loads that singer's photo
    // into bg.
    if (-1 != position) {
      Singer newSinger = adapter.getItem(position);
      Glide.with(this)
              .load(newSinger.photoUrl)
              .into(bg);
    }
  }

  @Override
  public void showLoading() {
    loading.setVisibility(View.VISIBLE);

  }

  @Override
  public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  @Override
  public void showSingers(List<Singer> singers) {
    // An empty list changes nothing, so the empty view and any earlier adapter data are left as
    // they are.
    if (singers.size() <= 0) {
      return;
    }
    empty_view.setVisibility(View.GONE);
    adapter.setSingers(singers);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only key-down events move the cursor, so one press steps once; every other action takes the
    // default dispatch.
    if (event.getAction() != KeyEvent.ACTION_DOWN) {
      return super.dispatchKeyEvent(event);
    }

    int keyCode = event.getKeyCode();

    switch (keyCode) {
      case KeyEvent.KEYCODE_DPAD_LEFT:
        position--;
        // Left from index 0 wraps to the last item; with 5 items, 0 becomes -1 and then 4.
        if (position < 0) {
          position = adapter.getItemCount() - 1;
        }
        layoutManager.scrollToPosition(position);
        if (layoutManager.findViewByPosition(position) != null) {
          layoutManager.findViewByPosition(position).requestFocus();
        }
        return true;
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        position++;
        // Right past the last item wraps to 0; with 5 items, 4 becomes 5 and then 0.
        if (position > adapter.getItemCount() - 1) {
          position = 0;
        }
        layoutManager.scrollToPosition(position);
        if (layoutManager.findViewByPosition(position) != null) {
          layoutManager.findViewByPosition(position).requestFocus();
        }
        return true;
      // These codes are not consumed here but passed on to the default dispatch.
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_ENTER:
        return super.dispatchKeyEvent(event);
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_ESCAPE:
        onBackPressed();
        return true;
      default:
        return false;
    }
  }
}
