/*
 * Lists payments as plain child rows built from the row_payment layout, rebuilt in full on each
 * showPayments call. PaymentsPresenter is created after the list and loading view are found and
 * reports loading state and the payments. Detaching from the window detaches the presenter.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dalnetro.iptv.models.Payment;
import co.dalnetro.iptv.presenters.PaymentsPresenter;
import co.dalnetro.iptv.views.PaymentsView;

import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * The account screen's payments: date and amount of each.
 */
public class PaymentsPanel extends LinearLayout implements PaymentsView {
    private final ViewGroup list;
    private final View loading;
    private final PaymentsPresenter presenter;

    public PaymentsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_payments_panel, this);
        list = findViewById(R.id.payments_list);
        loading = findViewById(R.id.payments_loading);
        // Created after the lookups, so the presenter's callbacks always find both views.
        presenter = new PaymentsPresenter(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Gone with its screen: the presenter's reloads end here.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    @Override
    public void showPayments(List<Payment> payments) {
        // Old rows go first, so a repeated call replaces them; an empty list leaves no rows.
        list.removeAllViews();
        for (Payment payment : payments) {
            // The amount is joined to the R.string.syp text with a space, e.g. 5000 becomes "5000"
            // followed by a space and that text.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.row_payment, list, false);
            ((TextView) row.findViewById(R.id.payment_date)).setText(payment.createdAt);
            ((TextView) row.findViewById(R.id.payment_amount)).setText(payment.amount + " " + getContext().getString(R.string.syp));
            list.addView(row);
        }
    }
}
