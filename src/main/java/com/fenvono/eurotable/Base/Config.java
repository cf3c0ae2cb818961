/*
 * Keeps one shared LoadConfig seeded with default values, such as 4 CommandsInGroup and
 * DefaultIsTable false. Both load overloads pass it an HTTPHelper built from the given context.
 */
package com.fenvono.eurotable.Base;

import android.content.Context;

import com.fenvono.api.config.LoadConfig;
import com.fenvono.api.curl.HTTPHelper;

public final class Config {
    private static LoadConfig config = new LoadConfig().
            putInt("CommandsInGroup", 4).putInt("Stadions", 10).
            putInt("Times", 3).putInt("Days", 23).putBoolean("DefaultIsTable",false);

    public static LoadConfig getConfig() {
        return config;
    }

    public static void load(Context context,LoadConfig.OnSuccessListener lst) {
        getConfig().load(new HTTPHelper(context), lst);
    }
    public static void load(Context context) {
        getConfig().load(new HTTPHelper(context));
    }
}
