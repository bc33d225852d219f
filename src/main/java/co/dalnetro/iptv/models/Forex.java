/*
 * Gson-mapped exchange-rate row with buy and sell prices that maps its currency pair name to a
 * flag drawable.
 */
package co.dalnetro.iptv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sy.e_lcom.iptv.R;

public class Forex implements Serializable {
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("buy") public float buy;
    @Expose @SerializedName("sell") public float sell;
    public int getFlagResId()
    {
        // A switch on a String throws NullPointerException when name is null; SYP and USD pairs
        // share one flag, e.g. "GBP-USD" gives the gbp drawable.
        switch (name)
        {
            case "USD-SYP":
                return R.drawable.usd;
            case "EUR-SYP":
            case "EUR-USD":
                return R.drawable.eur;
            case "GBP-SYP":
            case "GBP-USD":
                return R.drawable.gbp;
            case "JPY-SYP":
            case "JPY-USD":
                return R.drawable.jpy;
            case "CAD-SYP":
            case "CAD-USD":
                return R.drawable.cad;
            case "CNH-SYP":
            case "CNH-USD":
                return R.drawable.cnh;
        }
        // Any pair not listed falls back to the usd flag.
        return R.drawable.usd;
    }
}
