/*
 * Fetches the radio channel list through the shared API and reports the result to a RadioView.
 * Loading starts in the constructor and again on each loadChannels call, such as a retry. On
 * success the callback calls showChannels and then hideLoading; otherwise it goes through
 * onFailure. detachView clears the view so that late callbacks are dropped.
 */
package co.dalnetro.iptv.ui.radio

import co.dalnetro.iptv.app.AppManager
import co.dalnetro.iptv.models.RadioChannel

import com.crashlytics.android.Crashlytics

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RadioPresenter internal constructor(private var view: RadioView?) {

    init {
        loadChannels()
    }

    fun loadChannels() {
        // Calling this after detachView throws, because the view is dereferenced here without a
        // null check.
        view!!.showLoading()
        AppManager.getInstance().api
                .getRadioChannels().enqueue(object : Callback<List<RadioChannel>> {
            override fun onResponse(call: Call<List<RadioChannel>>, response: Response<List<RadioChannel>>) {
                if (view == null) return
                val list = response.body()
                // A successful status with a null body is treated as a failure, the same as an
                // HTTP error.
                if (list != null && response.isSuccessful ) {
                    view!!.showChannels(list.toMutableList())
                    view!!.hideLoading()
                } else {
                    try {
                        // The error is routed into onFailure, so both outcomes share the hide, log
                        // and display steps; if building the message throws, that exception is
                        // reported instead.
                        onFailure(call, Exception(response.message() + " - " + response.toString()))
                    } catch (e: Exception) {

                        onFailure(call, e)
                    }

                }
            }

            // A reply after detachView leaves the view alone.
            override fun onFailure(call: Call<List<RadioChannel>>?, e: Throwable?) {
                if (view == null) return
                view!!.hideLoading()
                if(e == null)
                    return
                Crashlytics.logException(e)
                // A ConnectException shows the no-internet text; any other error shows its
                // message, or an empty string if it has none.
                if(e is ConnectException){
                    view!!.showNoInternet()
                    return
                }
                view!!.showError(e.message?:"")
                e.printStackTrace()
            }
        })
    }

    fun detachView() {
        this.view = null
    }
}
