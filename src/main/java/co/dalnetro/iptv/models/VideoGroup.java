/*
 * Gson-mapped group record holding three strings, type, name and dir, with no logic of its own.
 */
package co.dalnetro.iptv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoGroup implements Serializable{
    @Expose @SerializedName("type") public String type;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("dir") public String dir;
}
