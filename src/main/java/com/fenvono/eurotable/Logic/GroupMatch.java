/*
 * A group-stage match that, after storing either side's score, makes every team in that side's
 * group recount its record, so the table keeps step with entered results.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public class GroupMatch extends Match {
    protected Group group;

    public GroupMatch(Context context, Group group) {
        super(context);
        this.group = group;
    }

    @Override
    public void putFirstScore(int first_score) {
        super.putFirstScore(first_score);
        if(getFirstCommand() != null)
            getFirstCommand().getGroup().refreshStats();
    }

    @Override
    public void putSecondScore(int second_score) {
        super.putSecondScore(second_score);
        if(getSecondCommand() != null)
            getSecondCommand().getGroup().refreshStats();
    }

    public Group getGroup() {
        return group;
    }
}
