/*
 * Reads a stadium's two-line string resource, named Stadion plus the ID, and returns either the
 * first line as the name or the second line as the city.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public class Stadion extends BaseObject {
    public Stadion(Context context, int ID) {
        super(context, ID);
    }

    @Override
    public String getName() {
        String stadion_name = "Stadion" + ID;
        int resourceId = context.getResources().getIdentifier(stadion_name, "string", context.getApplicationContext().getPackageName());
        return context.getResources().getString(resourceId).split("\\n")[0];
    }

    public String getCity() {
        String stadion_name = "Stadion" + ID;
        int resourceId = context.getResources().getIdentifier(stadion_name, "string", context.getApplicationContext().getPackageName());
        // Index 1 requires the resource text to contain a newline.
        return context.getResources().getString(resourceId).split("\\n")[1];
    }
}
