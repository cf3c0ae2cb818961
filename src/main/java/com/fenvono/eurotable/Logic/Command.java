/*
 * Tracks one team's group-stage record and rebuilds it from scratch from its group's stored match
 * scores each time refreshStats runs. It also looks up the team's name and flag from resources
 * keyed by group letter and ID. After refreshing, it marks the group dirty so the next placement
 * query re-sorts the table.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

import java.util.List;

public class Command extends BaseObject {
    private Group group;
    protected Places groupPlace;

    protected int Wins = 0;
    protected int Draws = 0;
    protected int Losts = 0;
    protected int F_Goals = 0;
    protected int A_Goals = 0;

    public Command(Context context, Group group, int ID) {
        super(context, ID);
        this.group = group;

        Wins = 0;
        Draws = 0;
        Losts = 0;
        F_Goals = 0;
        A_Goals = 0;
        groupPlace = Places.NO_PLACE;
    }

    public Group getGroup() {
        return group;
    }

    public Places getGroupPlace() {
        return groupPlace;
    }

    public void setGroupPlace(Places place) {
        groupPlace = place;
    }

    /**
     * Resets every tally before recounting, so repeated calls never double-count. Matches below
     * zero on either side (unplayed, -1 by default) or not involving this team are skipped.
     */
    public void refreshStats() {
        LogicInitializer li = LogicInitializer.getInstance(context);
        List<GroupMatch> matches = li.getMatches(group);

        Wins = 0;
        Draws = 0;
        Losts = 0;
        F_Goals = 0;
        A_Goals = 0;
        groupPlace = Places.NO_PLACE;

        for(GroupMatch match: matches) {
            if (match == null || (match.getFirstCommand().getID() != getID() && match.getSecondCommand().getID() != getID()) || match.getFirstScore() < 0 || match.getSecondScore() < 0) continue;
            int f_score = match.getFirstScore();
            int a_score = match.getSecondScore();
            // Orients the score to this team: if it is the second side in a 1–3 match, f_score
            // becomes 3 and a_score 1, which counts as a win.
            if(match.getSecondCommand().getID() == getID()) {
                f_score = match.getSecondScore();
                a_score = match.getFirstScore();
            }

            F_Goals += f_score;
            A_Goals += a_score;

            if(f_score > a_score) {
                Wins++;
            } else if(f_score < a_score) {
                Losts++;
            } else if(f_score == a_score) {
                Draws++;
            }
        }

        // Ranks may now be stale, so Group.getPlace will re-sort before answering.
        group.setNeedToRefresh(true);
    }

    /**
     * Three points per win and one per draw, so 2 wins and 1 draw give 7.
     */
    public int getPoints() {
        return Wins * 3 + Draws;
    }

    public int getPlays() {
        return Wins + Draws + Losts;
    }

    public int getWins() {
        return Wins;
    }

    public int getDraws() {
        return Draws;
    }

    public int getLosts() {
        return Losts;
    }

    public int getGoalDifference() {
        return F_Goals - A_Goals;
    }

    public int getForGoals() {
        return F_Goals;
    }

    public int getAgainstGoals() {
        return A_Goals;
    }

    @Override
    public String getName() {
        // Team 2 of group A resolves the string resource Group_A_2.
        String command_name = "Group_" + this.group.group + "_" + ID;
        int resourceId = context.getResources().getIdentifier(command_name, "string", context.getApplicationContext().getPackageName());
        return context.getResources().getString(resourceId);
    }

    public int getFlagResource() {
        // The group letter is lowercased, so the same team maps to the drawable flag_a_2;
        // getIdentifier returns 0 when no such drawable exists.
        String command_name = "flag_" + this.group.group.toString().toLowerCase() + "_" + ID;
        int resourceId = context.getResources().getIdentifier(command_name, "drawable", context.getApplicationContext().getPackageName());
        return resourceId;
    }
}
