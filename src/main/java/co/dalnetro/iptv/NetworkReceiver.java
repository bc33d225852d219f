/*
 * Forwards each broadcast it receives, whatever the context or intent holds, to the default
 * EventBus as a new NetworkChangeEvent for its subscribers.
 */
package co.dalnetro.iptv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.dalnetro.iptv.models.events.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, final Intent intent) {
        EventBus.getDefault().post(new NetworkChangeEvent());
    }
}
