/*
 * Generic envelope that pairs a response's data payload with its pagination. Gson can fill data as
 * T only when given the full parameterized type, because T is erased at runtime.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerResponse<T> {

    @SerializedName("data")
    @Expose
    private T data = null;
    @SerializedName("pagination")
    @Expose
    private Paginator pagination;


    public T getData() {
        return data;
    }


    @Override
    public String toString() {
        return "ServerResponse{" +
                "data=" + data +
                ", pagination=" + pagination +
                '}';
    }
}
