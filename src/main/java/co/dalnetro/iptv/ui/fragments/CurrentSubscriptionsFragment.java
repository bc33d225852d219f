/*
 * Shows a list of subscriptions as rows added to a plain ViewGroup, driven by the presenter
 * through the SubscriptionsView callbacks. The presenter is made with the key from
 * getSubscriptionKey when the view is created and detached when it is destroyed, so a subclass
 * picks another list by overriding that key. Each showSubscriptions call replaces all rows shown
 * before.
 */
package co.dalnetro.iptv.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalnetro.iptv.models.Subscription;
import co.dalnetro.iptv.presenters.SubscriptionsPresenter;
import co.dalnetro.iptv.views.SubscriptionsView;

import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * The account's tab of running subscriptions: name, period and amount of each.
 */
public class CurrentSubscriptionsFragment extends Fragment implements SubscriptionsView {

  ViewGroup list;
  View loading;

  SubscriptionsPresenter presenter;

  @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);
    list = view.findViewById(R.id.subscriptions_list);
    loading = view.findViewById(R.id.subscriptions_loading);
    // Created only after list and loading are found, so any callback it makes can use them.
    presenter = new SubscriptionsPresenter(this, getSubscriptionKey());
    return view;
  }

  @Override public void onDestroyView() {
    // Detached before the base class tears the view down.
    presenter.detachView();
    super.onDestroyView();
  }

  /**
   * The backend's key of this tab's list.
   */
  String getSubscriptionKey() {
    return "current";
  }

  @Override public void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  @Override public void showSubscriptions(final List<Subscription> subscriptions) {
    // Clears the earlier rows so repeated calls do not stack lists.
    list.removeAllViews();
    for (Subscription subscription : subscriptions) {
      // Inflated with the list as parent for its layout params but attached by addView below; the
      // amount is rounded to a whole number, e.g. 1499.6 shows as 1500 followed by the currency
      // string.
      View row = LayoutInflater.from(list.getContext()).inflate(R.layout.row_subscription, list, false);
      ((TextView) row.findViewById(R.id.subscription_name)).setText(subscription.getName());
      ((TextView) row.findViewById(R.id.subscription_period)).setText(
          row.getContext().getString(R.string.subscription_period, subscription.startDate, subscription.expiryDate));
      ((TextView) row.findViewById(R.id.subscription_amount)).setText(
          Math.round(subscription.amount) + " " + row.getContext().getString(R.string.syp));
      list.addView(row);
    }
  }
}
