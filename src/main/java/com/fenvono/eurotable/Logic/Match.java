/*
 * Base for a scheduled fixture that holds the day, time, stadium and two teams. It stores each
 * side's score in obscured shared preferences, keyed by the day, time and stadium IDs. Day, time
 * and stadion must be set before any score is read or written, because the keys dereference them.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvono.api.util.ObscuredSharedPreferences;

public abstract class Match {
    protected Context context;
    protected SharedPreferences SharedPrefs;

    protected Stadion stadion;
    protected Day day;
    protected Time time;
    /**
     * Either side may be null until assigned, and subclasses check for that before use.
     */
    protected Command first, second;

    public Match(Context context) {
        this.context = context;
        SharedPrefs = new ObscuredSharedPreferences(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The setters return this, so a fixture can be built in one chained call.
     */
    public Match setDay(Day day) {
        this.day = day;
        return this;
    }

    public Match setStadion(Stadion stadion) {
        this.stadion = stadion;
        return this;
    }

    public Match setTime(Time time) {
        this.time = time;
        return this;
    }

    public Day getDay() {
        return day;
    }

    public Stadion getStadion() {
        return stadion;
    }

    public Time getTime() {
        return time;
    }

    public void setFirstCommand(Command command) {
        this.first = command;
    }

    public void setSecondCommand(Command command) {
        this.second = command;
    }

    public Command getFirstCommand() {
        return this.first;
    }

    public Command getSecondCommand() {
        return this.second;
    }

    //Score methods

    public int getFirstScore() {
        // -1 means no score has been entered yet, and callers treat negative scores as unplayed.
        return SharedPrefs.getInt(getFirstScoreKey(), -1);
    }

    public int getSecondScore() {
        return SharedPrefs.getInt(getSecondScoreKey(), -1);
    }

    public void putFirstScore(int first_score) {
        SharedPrefs.edit().putInt(getFirstScoreKey(), first_score).apply();
    }

    public void putSecondScore(int second_score) {
        SharedPrefs.edit().putInt(getSecondScoreKey(), second_score).apply();
    }

    protected String getFirstScoreKey() {
        // Day 3, time 2 and stadium 5 give 1MatchScore_day3_time2_stadion5; two matches sharing
        // all three IDs would share this key.
        return "1MatchScore_day"+day.getID()+"_time"+time.getID()+"_stadion"+stadion.getID();
    }

    protected String getSecondScoreKey() {
        return "2MatchScore_day"+day.getID()+"_time"+time.getID()+"_stadion"+stadion.getID();
    }
}
