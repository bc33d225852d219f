/*
 * Callbacks a screen implements to toggle loading and show a list of Subscription.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Subscription;

import java.util.List;

public interface SubscriptionsView {
    void showLoading();

    void hideLoading();

    void showSubscriptions(List<Subscription> subscriptions);
}
