package com.fenvono.eurotable.Logic;

import android.content.Context;

public class Knockout extends BaseObject {
    protected Knockouts knockout;

    public Knockout(Context context, Knockouts knockout) {
        super(context, knockout.ordinal() + 1);
        this.knockout = knockout;
    }

    @Override
    public String getName() {
        // The ID is the round's ordinal plus one, so the rounds resolve "Knockout_1" to "Knockout_4".
        String knockout_name = "Knockout_"+ID;
        int resourceId = context.getResources().getIdentifier(knockout_name, "string", context.getApplicationContext().getPackageName());
        return context.getResources().getString(resourceId);
    }
}
