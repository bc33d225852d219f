/*
 * Gson-mapped payment record with an id, an integer amount and a creation time kept as the raw
 * JSON string.
 */
package co.dalnetro.iptv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable {
    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("amount") public int amount;
    @Expose @SerializedName("created_at") public String createdAt;
}
