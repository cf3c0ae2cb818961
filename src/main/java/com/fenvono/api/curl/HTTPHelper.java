package com.fenvono.api.curl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP GET of the config document. Its address is the app's string setting "config_url".
 */
public class HTTPHelper {
    private final String url;

    public HTTPHelper(Context context) {
        url = context.getString(context.getResources().getIdentifier("config_url", "string", context.getPackageName()));
    }

    /**
     * Returns the document's text; throws when there is no server or it answers with an error.
     */
    public String get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; )
                text.append(line).append('\n');
            return text.toString();
        } finally {
            connection.disconnect();
        }
    }
}
