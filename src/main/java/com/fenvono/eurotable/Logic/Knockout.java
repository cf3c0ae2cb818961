package com.fenvono.eurotable.Logic;

import android.content.Context;

public class Knockout extends BaseObject {
    protected Knockouts knockout;

    public Knockout(Context context, Knockouts knockout) {
        super(context, 0);
        this.knockout = knockout;
    }

    @Override
    public String getName() {
        // ID is always 0 here, so every round resolves the string "Knockout_0".
        String knockout_name = "Knockout_"+ID;
        int resourceId = context.getResources().getIdentifier(knockout_name, "string", context.getApplicationContext().getPackageName());
        return context.getResources().getString(resourceId);
    }
}
