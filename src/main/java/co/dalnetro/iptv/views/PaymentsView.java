/*
 * Callbacks a screen implements to toggle loading and show a list of Payment.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Payment;

import java.util.List;

public interface PaymentsView {
    void showLoading();

    void hideLoading();

    void showPayments(List<Payment> payments);
}
