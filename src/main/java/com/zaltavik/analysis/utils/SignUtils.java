/*
 * Joins map entries into a "k=v&k=v" string for signing, with nothing encoded.
 */
package com.zaltavik.analysis.utils;

import java.util.Map;

public class SignUtils {
    /**
     * "k=v" pairs joined with "&" in the map's own order.
     */
    public static String buildSignString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Null values appear as "null"; a HashMap has no fixed order, so pass an ordered map
            // when the string must be reproducible.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
