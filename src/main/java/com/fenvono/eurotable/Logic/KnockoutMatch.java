/*
 * A knockout-round match that adds penalty-shootout scores to the regular ones and decides the
 * winner from both. Penalties are stored in the same preferences under keys prefixed pen1 and
 * pen2. When a slot's team is not yet known, its label comes from a placeholder string resource
 * built from the round, match number and side.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

public class KnockoutMatch extends Match {
    protected Knockout knockout;
    /**
     * Match number within the round, used in the placeholder resource names.
     */
    protected int matchID;

    public KnockoutMatch(Context context, Knockout knockout, int matchID) {
        super(context);
        this.knockout = knockout;
        this.matchID = matchID;
    }

    public String getFirstCommandName() {
        if (getFirstCommand() != null)
            return getFirstCommand().getName();
        else {
            // Placeholder label for a slot whose team is not yet known; the round's ID is its
            // ordinal plus one, for example "K_1_2_1".
            String command_name = "K_"+knockout.getID()+"_"+matchID+"_1";
            int resourceId = context.getResources().getIdentifier(command_name, "string", context.getApplicationContext().getPackageName());
            return context.getResources().getString(resourceId);
        }
    }

    public String getSecondCommandName() {
        if (getSecondCommand() != null)
            return getSecondCommand().getName();
        else {
            // Same placeholder scheme with side 2, for example K_1_2_2.
            String command_name = "K_"+knockout.getID()+"_"+matchID+"_2";
            int resourceId = context.getResources().getIdentifier(command_name, "string", context.getApplicationContext().getPackageName());
            return context.getResources().getString(resourceId);
        }
    }

    /**
     * Returns null while either regular score is unset, or when the regular scores tie and the
     * penalties are unset or also tie. For example, 1–1 with penalties 4–3 yields the first team.
     */
    public Command getWinner() {
        if(getFirstScore() >= 0 && getSecondScore() >= 0) {
            if(getFirstScore() > getSecondScore())
                return getFirstCommand();
            else if (getFirstScore() < getSecondScore())
                return getSecondCommand();
            else if(getFirstPenScore() >= 0 && getSecondPenScore() >= 0) {
                if(getFirstPenScore() > getSecondPenScore())
                    return getFirstCommand();
                else if(getFirstPenScore() < getSecondPenScore())
                    return getSecondCommand();
            }
        }

        return null;
    }

    /**
     * An unset penalty score reads as -1, matching the regular-score convention.
     */
    public int getFirstPenScore() {
        return SharedPrefs.getInt(getFirstPenScoreKey(), -1);
    }
    public int getSecondPenScore() {
        return SharedPrefs.getInt(getSecondPenScoreKey(), -1);
    }

    public void putFirstPenScore(int first_score) {
        SharedPrefs.edit().putInt(getFirstPenScoreKey(), first_score).apply();
    }
    public void putSecondPenScore(int second_score) {
        SharedPrefs.edit().putInt(getSecondPenScoreKey(), second_score).apply();
    }

    protected String getFirstPenScoreKey() {
        // Keyed by day, time and stadium like the regular scores, so day, time and stadion must be
        // set first.
        return "pen1MatchScore_day"+day.getID()+"_time"+time.getID()+"_stadion"+stadion.getID();
    }

    protected String getSecondPenScoreKey() {
        return "pen2MatchScore_day"+day.getID()+"_time"+time.getID()+"_stadion"+stadion.getID();
    }
}
