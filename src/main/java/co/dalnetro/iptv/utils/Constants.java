package co.dalnetro.iptv.utils;

import android.content.Intent;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * The seven VOD content types, in the order of the VOD tabs. A type travels between screens in
     * an intent extra keyed by this class's name.
     */
    public enum VodType {
        MOVIES,
        SERIES,
        PROGRAMMES,
        ARABIC_MOVIES,
        ARABIC_SERIES,
        PLAYS,
        SHORT_MOVIES;

        /**
         * Null when the intent carries no type.
         */
        public static VodType fromIntent(Intent intent) {
            return (VodType) intent.getSerializableExtra(VodType.class.getName());
        }

        public void addTo(Intent intent) {
            intent.putExtra(VodType.class.getName(), this);
        }
    }
}
