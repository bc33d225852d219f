package co.dalnetro.iptv.customViews;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import co.dalnetro.iptv.BackManager;
import co.dalnetro.iptv.adapters.ChannelsMediaAdapter;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.events.FavChannelsChangedEvent;
import co.dalnetro.iptv.presenters.ChannelsMenuPresenter;
import co.dalnetro.iptv.ui.channelsControl.ChannelsAdapter;
import co.dalnetro.iptv.ui.channelsControl.ChannelsDialog;
import co.dalnetro.iptv.ui.channelsControl.DialogMode;
import co.dalnetro.iptv.ui.channelsControl.PasswordDialog;
import co.dalnetro.iptv.views.ChannelsMenuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sy.e_lcom.iptv.R;

/**
 * The channels menu of the channels screen: a grid of the channels (favourites first, in their
 * saved order) with the favourites and parental-control buttons. Its menu panel is BackManager's
 * anchor and the layout itself the container of the two loading views.
 */
public class ChannelsMenuLayout extends FrameLayout implements ChannelsMenuView {

    public interface OnChannelSelectedListener {
        void onChannelSelected(Channel channel);
    }

    private List<Channel> channels;
    private ChannelsMediaAdapter adapter;
    private OnChannelSelectedListener listener;

    public ChannelsMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        BackManager.getInstance().setAnchorView(findViewById(R.id.view_menu));
        BackManager.getInstance().setContainerView(this);
        findViewById(R.id.btn_fav_channels).setOnClickListener(v -> ChannelsDialog.INSTANCE.show(channels, getContext(), DialogMode.FAV));
        findViewById(R.id.btn_parental_control).setOnClickListener(v -> openParentalControl(getContext(), channels));
        new ChannelsMenuPresenter(this);
    }

    /**
     * The protected channels are managed after the parental password is given, or set when there
     * is none yet. The channels may be null: the dialog then loads them itself.
     */
    public static void openParentalControl(Context context, List<Channel> channels) {
        Function0<Unit> open = () -> {
            ChannelsDialog.INSTANCE.show(channels, context, DialogMode.PROTECTED);
            return Unit.INSTANCE;
        };
        if (AppManager.getInstance().getPreferences().hasPassword())
            PasswordDialog.INSTANCE.showCheckPasswordDialog(context, open);
        else
            PasswordDialog.INSTANCE.showSetPasswordDialog(context, open);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        BackManager.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.loading_2).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loading_1).setVisibility(View.GONE);
        findViewById(R.id.loading_2).setVisibility(View.GONE);
    }

    @Override
    public void showChannels(List<Channel> channels) {
        this.channels = channels;
        GridView grid = findViewById(R.id.grid_channels);
        adapter = new ChannelsMediaAdapter((Activity) getContext(), ChannelsAdapter.byFavOrder(channels), grid);
        grid.setOnItemClickListener((parent, view, position, id) -> listener.onChannelSelected((Channel) adapter.getItem(position)));
        grid.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavChannelsChanged(FavChannelsChangedEvent event) {
        // A new adapter also reads the protected channels again.
        if (channels != null)
            showChannels(channels);
    }
}
