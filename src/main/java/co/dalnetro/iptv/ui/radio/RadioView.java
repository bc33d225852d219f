/*
 * Callbacks through which the radio screen shows progress, errors, lost connection and channels.
 */
package co.dalnetro.iptv.ui.radio;

import co.dalnetro.iptv.models.RadioChannel;

import java.util.List;

public interface RadioView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showNoInternet();

    void showChannels(List<RadioChannel> items);
}
