/*
 * Turns a map into a URL query string whose values are encoded as UTF-8.
 */
package com.zaltavik.analysis.utils;

import java.net.URLEncoder;
import java.util.Map;

public class ConversionDataUtil {
    /**
     * "k=v&k=v" with the values URL-encoded; null values become "".
     */
    public static String toParamString(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow the map's iteration order; an empty map gives "".
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            Object value = entry.getValue();
            // Keys are appended without encoding; an exception skips the rest of that pair.
            try {
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            } catch (Exception ignore) {
            }
        }
        return sb.toString();
    }
}
