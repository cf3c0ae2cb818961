package com.fenvono.api.config;

import android.os.AsyncTask;

import com.fenvono.api.curl.HTTPHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Named config values: defaults put by the app, replaced by those of the config document that
 * load fetches.
 */
public class LoadConfig {
    public interface OnSuccessListener {
        void onSuccess();
    }

    private final Map<String, Object> values = new HashMap<>();

    public LoadConfig putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public LoadConfig putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public String getString(String key, String defValue) {
        Object value = values.get(key);
        return value == null ? defValue : value.toString();
    }

    public void load(HTTPHelper helper) {
        load(helper, null);
    }

    /**
     * Fetches the document off the main thread; on the main thread puts each of its values over
     * the current ones and calls the listener. When the fetch or the JSON fails, the values stay
     * and nothing is called.
     */
    public void load(final HTTPHelper helper, final OnSuccessListener listener) {
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... params) {
                try {
                    return new JSONObject(helper.get());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject document) {
                if (document == null)
                    return;
                for (Iterator<String> keys = document.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, document.opt(key));
                }
                if (listener != null)
                    listener.onSuccess();
            }
        }.execute();
    }
}
