package co.dalnetro.iptv.ui.fragments;

/**
 * The account's tab of ended subscriptions, shown like the current ones.
 */
public class HistorySubscriptionsFragment extends CurrentSubscriptionsFragment {

  @Override String getSubscriptionKey() {
    return "history";
  }
}
