/*
 * Holds the teams of one lettered group and ranks them. Teams recount their records and set the
 * group's dirty flag, and getPlace then re-sorts the list and reassigns places while that flag is
 * set.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

import com.fenvono.eurotable.Comparators.CommandComparator;
import com.fenvono.eurotable.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Group extends BaseObject {
    protected Groups group;
    private List<Command> commands;
    private boolean needToRefresh;

    public Group(Context context, Groups group) {
        // All groups share ID 0; the letter tells them apart.
        super(context, 0);
        commands = new ArrayList<>();
        this.group = group;
        this.needToRefresh = true;
    }

    public Groups getGroupID() {
        return group;
    }

    /**
     * Returns the live list, which checkPlaces reorders in place.
     */
    public List<Command> getCommands() {
        return commands;
    }

    public Command getCommand(int id) {
        for(Command command: commands)
            if(command.getID() == id)
                return command;
        return null;
    }

    public Command getPlace(Places place) {
        if(needToRefresh) checkPlaces();

        for(Command command: commands)
            if(command.getGroupPlace() == place)
                return command;
        return null;
    }

    public void refreshStats() {
        for(Command command: commands)
            command.refreshStats();
    }

    /**
     * Does nothing until some team has played, leaving the dirty flag set so the next query tries
     * again.
     */
    public void checkPlaces() {
        boolean go_try = false;
        for(Command command: commands)
            if(command.getPlays() > 0) go_try = true;

        if(go_try) {
            Collections.sort(commands, new CommandComparator());

            // After sorting, FIRST through FOURTH go to list positions 0 to 3 by ordinal, so the
            // group needs at least four teams.
            for (Places place : Places.values())
                if (place != Places.NO_PLACE)
                    commands.get(place.ordinal()).setGroupPlace(place);

            needToRefresh = false;
        }
    }

    @Override
    public String getName() {
        return context.getString(R.string.Group) + " " + group;
    }

    public void setNeedToRefresh(boolean needToRefresh) {
        this.needToRefresh = needToRefresh;
    }
}
