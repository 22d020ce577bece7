package com.syretro.zhhc.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values out of JSON text.
 */
public class ParseJsonUtil {

    /** The value under key in a JSON object text, as text; "" when the text or the key is missing. */
    public static String getStringByKey(String json, String key) {
        if (json == null) {
            return "";
        }
        try {
            return new JSONObject(json).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }
}
