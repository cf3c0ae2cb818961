/*
 * Gives a match's time slot its label from the string resource named Time plus the ID, for example
 * Time2.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public class Time extends BaseObject {
    public Time(Context context, int ID) {
        super(context, ID);
    }

    @Override
    public String getName() {
        String time_name = "Time" + ID;
        int resourceId = context.getResources().getIdentifier(time_name, "string", context.getApplicationContext().getPackageName());
        return context.getResources().getString(resourceId);
    }
}
