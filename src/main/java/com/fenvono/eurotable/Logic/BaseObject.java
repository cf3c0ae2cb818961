/*
 * Base for named items, holding the context that subclasses use for resource lookups plus a
 * numeric ID.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public abstract class BaseObject {
    protected Context context;
    protected int ID;

    public BaseObject(Context context, int ID) {
        this.context = context;
        this.ID = ID;
    }

    public int getID() {
        return ID;
    }

    public abstract String getName();
}
