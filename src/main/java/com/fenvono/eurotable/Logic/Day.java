/*
 * Gives a match day its display label, read from the string resource named Day plus the ID, such
 * as Day3.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public class Day extends BaseObject {
    public Day(Context context, int ID) {
        super(context, ID);
    }

    @Override
    public String getName() {
        String day_name = "Day" + ID;
        int resourceId = context.getResources().getIdentifier(day_name, "string", context.getApplicationContext().getPackageName());
        return context.getApplicationContext().getResources().getString(resourceId);
    }
}
