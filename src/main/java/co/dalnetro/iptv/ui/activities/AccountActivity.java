/*
 * Shows the account screen: a balance line filled by MePresenter above a two-tab pager of current
 * and past subscriptions. onCreate binds the views, creates the presenter with this activity as
 * its MeView, and wires the tabs to the pager so the tab labels come from the adapter's page
 * titles. The presenter is detached in onDestroy, and the loading callbacks do nothing here.
 */
package co.dalnetro.iptv.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.presenters.MePresenter;
import co.dalnetro.iptv.ui.fragments.CurrentSubscriptionsFragment;
import co.dalnetro.iptv.ui.fragments.HistorySubscriptionsFragment;
import co.dalnetro.iptv.views.MeView;

public class AccountActivity extends AppActivity implements MeView {
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.tabs_subscriptions)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.image_bg)
    ImageView imageBg;

    MePresenter presenter;
    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(sy.e_lcom.iptv.R.layout.activity_account);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        presenter = new MePresenter(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the current list and any other position gives the history list;
                // getCount keeps positions to 0 and 1.
                return position == 0 ? new CurrentSubscriptionsFragment() : new HistorySubscriptionsFragment();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? getString(sy.e_lcom.iptv.R.string.current_subscriptions) : getString(sy.e_lcom.iptv.R.string.history_subscriptions);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Must follow setAdapter, because the tabs are built from the adapter's count and
        // getPageTitle.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBalance(int balanceAmount) {
        // With an amount of 150, the text is the balance label string followed by ": 150".
        balance.setText(TextUtils.concat(getString(sy.e_lcom.iptv.R.string.balance), ": ", String.valueOf(balanceAmount)));
    }

    /**
     * Passes the url as the "url" extra, which onCreate reads back into the url field.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
