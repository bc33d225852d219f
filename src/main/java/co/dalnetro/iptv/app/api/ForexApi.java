package co.dalnetro.iptv.app.api;

import co.dalnetro.iptv.models.Forex;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ForexApi {

    @GET("forex")
    Call<List<Forex>> getForex();
}
