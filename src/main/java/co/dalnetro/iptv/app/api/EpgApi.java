package co.dalnetro.iptv.app.api;

import co.dalnetro.iptv.models.epg.EPGChannel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EpgApi {

    @GET("epg")
    Call<List<EPGChannel>> getEpg();
}
