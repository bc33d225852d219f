/*
 * Gson-mapped program-guide event whose start and end are compared with System.currentTimeMillis,
 * so they must be epoch milliseconds for isOnAir to give a right answer.
 */
package co.dalnetro.iptv.models.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EPGEvent implements Serializable {
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("start") public long start;
    @Expose @SerializedName("end") public long end;

    public boolean isOnAir()
    {
        long current = System.currentTimeMillis();
        // Both ends are inclusive.
        return current >= start && current <= end;
    }
}
