/*
 * A Media item with an int sort position, so that sorting a list of channels orders them by that
 * position.
 */
package co.dalnetro.iptv.models;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class Channel extends Media implements Serializable, Comparable {
    private int order;
    public void setOrder(int order) {
        this.order = order;
    }
    @Override
    public int compareTo(@NonNull Object o) {
        // The cast makes comparison with anything but a Channel throw ClassCastException.
        return compareByOrder( (Channel) o);
    }
    public int compareByOrder(@NonNull Channel o) {
        return Integer.compare(order, o.order);
    }
}
