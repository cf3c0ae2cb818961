/*
 * Builds and holds one shared tournament model: groups, knockout stages, their commands, the
 * calendar of days, stadions and times, and every group and knockout match with its slot. The
 * private constructor creates all of it once, from Config counts and hard-coded fixtures. The
 * lookup methods then find items by enum constant or numeric id with linear scans. checkKnockout
 * fills the knockout bracket on demand: each later stage first recomputes the stage before it,
 * then copies winners forward by fixed positions in knockoutMatches, so the order in which the
 * constructor appends those matches is part of the contract. The opponents of four group winners
 * come from getBest3rdPlaces, which sorts the groups' third-placed commands with CommandComparator
 * and keeps the first four.
 */
package com.fenvono.eurotable.Logic;

import android.content.Context;

import com.fenvono.eurotable.Base.Config;
import com.fenvono.eurotable.Comparators.CommandComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Reached only through getInstance, so every caller shares the same lists. The getters return the
 * live objects and lists held here, not copies.
 */
public class LogicInitializer {

    /**
     * Set from the first getInstance call and handed to every model object the constructor
     * creates.
     */
    private Context context;
    /**
     * Holds ids 1 to the Config value "Days" in ascending order; getDay scans this list.
     */
    private List<Day> days = new ArrayList<>();
    /**
     * Holds ids 1 to the Config value "Stadions"; getStadion scans this list.
     */
    private List<Stadion> stadions = new ArrayList<>();
    /**
     * Holds ids 1 to the Config value "Times"; getTime scans this list.
     */
    private List<Time> times = new ArrayList<>();
    /**
     * Holds one Group per Groups constant, in enum declaration order; getGroups returns this same
     * list.
     */
    private List<Group> groups = new ArrayList<>();
    /**
     * Holds one Knockout per Knockouts constant; getKnockout finds entries by that constant.
     */
    private List<Knockout> knockouts = new ArrayList<>();
    /**
     * Holds six matches per group, appended group by group in the order the constructor writes
     * them.
     */
    private List<GroupMatch> groupMatches = new ArrayList<>();
    /**
     * A positional bracket: indices 0-7 are the FINAL_1_8 matches, 8-11 FINAL_1_4, 12-13 FINAL_1_2
     * and 14 the FINAL, exactly as appended in the constructor. checkKnockout addresses matches
     * only by these indices, so inserting or reordering entries rewires the bracket.
     */
    private List<KnockoutMatch> knockoutMatches = new ArrayList<>();

    /**
     * Delegates to each group in list order. Knockout matches are not touched here, so their
     * commands change only when checkKnockout is called.
     */
    public void refreshStats() {
        for (Group group : groups) {
            group.refreshStats();
        }
    }

    /**
     * This is the context from the first getInstance call, not from any later one.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list, so any change a caller makes is seen by every lookup in this class.
     */
    public List<Group> getGroups() {
        return groups;
    }

    /**
     * Compares by enum identity and returns the first hit, or null if no entry holds that
     * constant. Every Knockouts value gets an entry in the constructor, so a miss cannot come from
     * the shown setup.
     */
    public Knockout getKnockout(Knockouts knockout) {
        for (Knockout k : knockouts) {
            if (k.knockout == knockout) {
                return k;
            }
        }

        return null;
    }

    /**
     * Compares by enum identity and returns the first hit, or null. The constructor creates one
     * Group per Groups value.
     */
    public Group getGroup(Groups group) {
        for (Group g : groups) {
            if (g.group == group) {
                return g;
            }
        }

        return null;
    }

    /**
     * Matches the id given at construction, which runs from 1 to the configured count. Any other
     * id, including 0, gives null, and the constructor passes such a null straight to the match
     * setters.
     */
    public Day getDay(int id) {
        for (Day day : days) {
            if (day.getID() == id) {
                return day;
            }
        }

        return null;
    }

    /**
     * Same linear lookup as getDay; returns null for ids outside 1 to the configured Stadions
     * count.
     */
    public Stadion getStadion(int id) {
        for (Stadion stadion : stadions) {
            if (stadion.getID() == id) {
                return stadion;
            }
        }

        return null;
    }

    /**
     * Same linear lookup as getDay; returns null for ids outside 1 to the configured Times count.
     */
    public Time getTime(int id) {
        for (Time time : times) {
            if (time.getID() == id) {
                return time;
            }
        }

        return null;
    }

    /**
     * Filters by the Groups constant rather than by the Group object and keeps the constructor's
     * order. For group A that gives fixtures on days 1, 2, 6, 6, 10 and 10. Returns a new,
     * possibly empty list.
     */
    public List<GroupMatch> getMatches(Group group) {
        List<GroupMatch> toReturn = new ArrayList<>();

        for (GroupMatch match : groupMatches) {
            if (match.group.group == group.group) {
                toReturn.add(match);
            }
        }

        return toReturn;
    }

    /**
     * Uses the same filter on the Knockouts constant. FINAL_1_8 yields the eight matches at
     * bracket indices 0-7 in order; FINAL yields the single match at index 14.
     */
    public List<KnockoutMatch> getMatches(Knockout knockout) {
        List<KnockoutMatch> toReturn = new ArrayList<>();

        for (KnockoutMatch match : knockoutMatches) {
            if (match.knockout.knockout == knockout.knockout) {
                toReturn.add(match);
            }
        }

        return toReturn;
    }

    /**
     * Recomputes the commands of one stage and, through the recursive calls below, of every
     * earlier stage, so passing FINAL rebuilds the whole bracket from the current group places.
     * Each call overwrites the commands rather than merging with the old ones.
     */
    public void checkKnockout(Knockout knockout) {
        // The switch reads the enum field, so a null Knockout throws NullPointerException here.
        // Any constant without a case leaves every match unchanged.
        switch (knockout.knockout) {
            // Fills indices 0-7. Four matches pair group places directly, and four pair a group
            // winner with a third-placed command.
            case FINAL_1_8: {
                // Index 0 pairs the second of A with the second of C.
                knockoutMatches.get(0).setFirstCommand(getGroup(Groups.A).getPlace(Places.SECOND));
                knockoutMatches.get(0).setSecondCommand(getGroup(Groups.C).getPlace(Places.SECOND));

                // The second commands of indices 1-4 are cleared first. If fewer than four thirds
                // can be ranked, or no branch below matches, those winners keep a null opponent
                // instead of a stale one from an earlier call.
                knockoutMatches.get(1).setFirstCommand(getGroup(Groups.B).getPlace(Places.FIRST));
                knockoutMatches.get(1).setSecondCommand(null);
                knockoutMatches.get(2).setFirstCommand(getGroup(Groups.D).getPlace(Places.FIRST));
                knockoutMatches.get(2).setSecondCommand(null);
                knockoutMatches.get(3).setFirstCommand(getGroup(Groups.A).getPlace(Places.FIRST));
                knockoutMatches.get(3).setSecondCommand(null);
                knockoutMatches.get(4).setFirstCommand(getGroup(Groups.C).getPlace(Places.FIRST));
                knockoutMatches.get(4).setSecondCommand(null);

                // This map is empty unless at least four groups report a third place. Its keys are
                // the groups of the four chosen thirds.
                HashMap<Groups, Command> thirdPlaces = getBest3rdPlaces();
                // With an empty map, the four winners above keep null opponents and the
                // third-place lookups are skipped.
                if (thirdPlaces.size() > 0) {
                    // The thirds are read again from the groups rather than taken from the map.
                    // Only those whose group is a key in the map are assigned below.
                    Command _3A = getGroup(Groups.A).getPlace(Places.THIRD);
                    Command _3B = getGroup(Groups.B).getPlace(Places.THIRD);
                    Command _3C = getGroup(Groups.C).getPlace(Places.THIRD);
                    Command _3D = getGroup(Groups.D).getPlace(Places.THIRD);
                    Command _3E = getGroup(Groups.E).getPlace(Places.THIRD);
                    Command _3F = getGroup(Groups.F).getPlace(Places.THIRD);

                    // opponents of the group winners depend on which four groups the best third places come from
                    if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D)) {
                        // The fifteen branches cover every choice of four groups out of A-F. When
                        // the map holds four keys from those six, exactly one branch matches.
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3B);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3A);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.E)) {
                        // Example: thirds from A, B, C and E take this branch. Index 1 (winner of
                        // B) gets 3A, index 2 (winner of D) gets 3E, index 3 (winner of A) gets 3C
                        // and index 4 (winner of C) gets 3B.
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3D);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3D);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3E);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3A);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3A);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3F);
                    } else if (thirdPlaces.containsKey(Groups.A) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3A);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3D);
                        knockoutMatches.get(4).setSecondCommand(_3F);
                    } else if (thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3C);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3E);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.B) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3F);
                        knockoutMatches.get(3).setSecondCommand(_3E);
                        knockoutMatches.get(4).setSecondCommand(_3B);
                    } else if (thirdPlaces.containsKey(Groups.C) && thirdPlaces.containsKey(Groups.D) && thirdPlaces.containsKey(Groups.E) && thirdPlaces.containsKey(Groups.F)) {
                        knockoutMatches.get(1).setSecondCommand(_3D);
                        knockoutMatches.get(2).setSecondCommand(_3E);
                        knockoutMatches.get(3).setSecondCommand(_3C);
                        knockoutMatches.get(4).setSecondCommand(_3F);
                    }
                }

                // Indices 5-7 use no third places: 1F meets 2E, 1E meets 2D, and 2B meets 2F.
                knockoutMatches.get(5).setFirstCommand(getGroup(Groups.F).getPlace(Places.FIRST));
                knockoutMatches.get(5).setSecondCommand(getGroup(Groups.E).getPlace(Places.SECOND));

                knockoutMatches.get(6).setFirstCommand(getGroup(Groups.E).getPlace(Places.FIRST));
                knockoutMatches.get(6).setSecondCommand(getGroup(Groups.D).getPlace(Places.SECOND));

                knockoutMatches.get(7).setFirstCommand(getGroup(Groups.B).getPlace(Places.SECOND));
                knockoutMatches.get(7).setSecondCommand(getGroup(Groups.F).getPlace(Places.SECOND));

                break;
            }
            // Refreshes FINAL_1_8 first so its winners reflect current group places, then fills
            // indices 8-11 from those winners.
            case FINAL_1_4: {
                checkKnockout(getKnockout(Knockouts.FINAL_1_8));
                // Index 8 takes the winners of 0 and 2, index 9 those of 1 and 5, index 10 those
                // of 4 and 6, and index 11 those of 3 and 7. Each FINAL_1_8 match feeds exactly
                // one slot.
                knockoutMatches.get(8).setFirstCommand(knockoutMatches.get(0).getWinner());
                knockoutMatches.get(8).setSecondCommand(knockoutMatches.get(2).getWinner());

                knockoutMatches.get(9).setFirstCommand(knockoutMatches.get(1).getWinner());
                knockoutMatches.get(9).setSecondCommand(knockoutMatches.get(5).getWinner());

                knockoutMatches.get(10).setFirstCommand(knockoutMatches.get(4).getWinner());
                knockoutMatches.get(10).setSecondCommand(knockoutMatches.get(6).getWinner());

                knockoutMatches.get(11).setFirstCommand(knockoutMatches.get(3).getWinner());
                knockoutMatches.get(11).setSecondCommand(knockoutMatches.get(7).getWinner());

                break;
            }
            // Rebuilds FINAL_1_4, and through it FINAL_1_8, before pairing. Index 12 gets the
            // winners of 8 and 9; index 13 gets those of 10 and 11.
            case FINAL_1_2: {
                checkKnockout(getKnockout(Knockouts.FINAL_1_4));
                knockoutMatches.get(12).setFirstCommand(knockoutMatches.get(8).getWinner());
                knockoutMatches.get(12).setSecondCommand(knockoutMatches.get(9).getWinner());

                knockoutMatches.get(13).setFirstCommand(knockoutMatches.get(10).getWinner());
                knockoutMatches.get(13).setSecondCommand(knockoutMatches.get(11).getWinner());
                break;
            }
            // The full chain runs here: FINAL calls FINAL_1_2, which calls FINAL_1_4, which calls
            // FINAL_1_8. Only after that does index 14 receive the winners of 12 and 13.
            case FINAL: {
                checkKnockout(getKnockout(Knockouts.FINAL_1_2));
                knockoutMatches.get(14).setFirstCommand(knockoutMatches.get(12).getWinner());
                knockoutMatches.get(14).setSecondCommand(knockoutMatches.get(13).getWinner());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Collects the THIRD place of each group in group list order. Only when more than three are
     * found does it sort them with CommandComparator and keep the first four, keyed by the group
     * each command reports. With all six thirds known, four entries come back; with three or
     * fewer, the map is empty.
     */
    public HashMap<Groups, Command> getBest3rdPlaces() {
        HashMap<Groups, Command> toReturn = new HashMap<>();
        // This working list is local, so sorting it does not reorder anything held by the groups.
        List<Command> thirdPlaces = new ArrayList<>();

        for (Group group : groups) {
            Command c = group.getPlace(Places.THIRD);
            // Groups whose third-place lookup gives null are left out, so the test below counts
            // only known thirds.
            if (c != null) {
                thirdPlaces.add(c);
            }
        }

        // The threshold is four, not the number of groups, so a result can appear before every
        // group has a third place. With exactly four available, all four are returned whatever the
        // sort order.
        if (thirdPlaces.size() > 3) {
            Collections.sort(thirdPlaces, new CommandComparator());
            // The first four after sorting are taken, so the order CommandComparator defines
            // decides which thirds reach the bracket.
            for (int i = 0; i < 4; i++) {
                Command c = thirdPlaces.get(i);
                // Entries are keyed by the command's own group constant. If two commands reported
                // the same group, the later one would overwrite the earlier, and fewer than four
                // keys would match no branch in checkKnockout.
                toReturn.put(c.getGroup().group, c);
            }
        }

        // The result is a fresh HashMap whose iteration order carries no ranking; checkKnockout
        // uses it only through containsKey.
        return toReturn;
    }

    /**
     * Declared volatile so that other threads see a fully constructed instance once the
     * double-checked assignment completes.
     */
    private static volatile LogicInitializer instance = null;

    /**
     * Uses double-checked locking. The unsynchronized null test avoids taking the lock after the
     * instance exists, and the second test inside the lock stops two threads that both saw null
     * from building two instances. Whichever call creates the instance supplies the kept Context;
     * later arguments are ignored.
     */
    public static LogicInitializer getInstance(Context c) {
        if (instance == null) {
            synchronized (LogicInitializer.class) {
                if (instance == null) {
                    instance = new LogicInitializer(c);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the model in a fixed order: groups and knockouts first, because commands and matches
     * look them up; then commands, days, stadions and times from Config counts; then the group
     * fixtures and the knockout slots. Lookups that miss here return null and are stored without a
     * check.
     */
    private LogicInitializer(Context c) {
        context = c;

        // Group order follows Groups.values(), which is also the order getBest3rdPlaces scans.
        for (Groups g : Groups.values()) {
            groups.add(new Group(c, g));
        }

        // Each Knockouts value gets one stage object, so getKnockout never misses for these
        // constants.
        for (Knockouts k : Knockouts.values()) {
            knockouts.add(new Knockout(c, k));
        }

        // Commands are numbered from 1 up to the configured CommandsInGroup, the same count for
        // every group. The fixtures below ask for commands 1 to 4 of each group.
        for (Group group : groups) {
            for (int i = 1; i <= Config.getConfig().getInt("CommandsInGroup"); i++) {
                group.getCommands().add(new Command(c, group, i));
            }
        }

        // Day ids start at 1. The fixtures reference days 1 to 23, so getDay returns null for any
        // referenced day above the configured count.
        for (int i = 1; i <= Config.getConfig().getInt("Days"); i++) {
            Day day = new Day(c, i);
            days.add(day);
        }

        // Stadion ids start at 1; the fixtures reference ids 1 to 10.
        for (int i = 1; i <= Config.getConfig().getInt("Stadions"); i++) {
            Stadion stadion = new Stadion(c, i);
            stadions.add(stadion);
        }

        // Time ids start at 1; the fixtures reference ids 1 to 3.
        for (int i = 1; i <= Config.getConfig().getInt("Times"); i++) {
            Time time = new Time(c, i);
            times.add(time);
        }

        // Each fixture is built the same way: its group, two of that group's commands by number, a
        // time, a stadion and a day. Across a group's six fixtures, every pair of commands 1-4
        // meets exactly once; for A the pairs are 1-2, 3-4, 2-4, 1-3, 4-1 and 2-3.
        GroupMatch a_first = new GroupMatch(c, getGroup(Groups.A));
        a_first.setFirstCommand(getGroup(Groups.A).getCommand(1));
        a_first.setSecondCommand(getGroup(Groups.A).getCommand(2));
        a_first.setTime(getTime(3));
        a_first.setStadion(getStadion(1));
        a_first.setDay(getDay(1));
        groupMatches.add(a_first);

        // A's remaining fixtures fall on days 2, 6, 6, 10 and 10. Where two fall on the same day,
        // they are at different stadions.
        GroupMatch a_second = new GroupMatch(c, getGroup(Groups.A));
        a_second.setFirstCommand(getGroup(Groups.A).getCommand(3));
        a_second.setSecondCommand(getGroup(Groups.A).getCommand(4));
        a_second.setTime(getTime(1));
        a_second.setStadion(getStadion(2));
        a_second.setDay(getDay(2));
        groupMatches.add(a_second);

        GroupMatch a_third = new GroupMatch(c, getGroup(Groups.A));
        a_third.setFirstCommand(getGroup(Groups.A).getCommand(2));
        a_third.setSecondCommand(getGroup(Groups.A).getCommand(4));
        a_third.setTime(getTime(2));
        a_third.setStadion(getStadion(5));
        a_third.setDay(getDay(6));
        groupMatches.add(a_third);

        GroupMatch a_fourth = new GroupMatch(c, getGroup(Groups.A));
        a_fourth.setFirstCommand(getGroup(Groups.A).getCommand(1));
        a_fourth.setSecondCommand(getGroup(Groups.A).getCommand(3));
        a_fourth.setTime(getTime(3));
        a_fourth.setStadion(getStadion(4));
        a_fourth.setDay(getDay(6));
        groupMatches.add(a_fourth);

        GroupMatch a_fifth = new GroupMatch(c, getGroup(Groups.A));
        a_fifth.setFirstCommand(getGroup(Groups.A).getCommand(4));
        a_fifth.setSecondCommand(getGroup(Groups.A).getCommand(1));
        a_fifth.setTime(getTime(3));
        a_fifth.setStadion(getStadion(7));
        a_fifth.setDay(getDay(10));
        groupMatches.add(a_fifth);

        GroupMatch a_six = new GroupMatch(c, getGroup(Groups.A));
        a_six.setFirstCommand(getGroup(Groups.A).getCommand(2));
        a_six.setSecondCommand(getGroup(Groups.A).getCommand(3));
        a_six.setTime(getTime(3));
        a_six.setStadion(getStadion(9));
        a_six.setDay(getDay(10));
        groupMatches.add(a_six);

//group b matches
        GroupMatch b_first = new GroupMatch(c, getGroup(Groups.B));
        // Group B plays on days 2, 2, 6, 7, 11 and 11. Day 2 also holds a_second, and the three
        // day-2 matches use times 1, 2 and 3 at stadions 2, 3 and 4.
        b_first.setFirstCommand(getGroup(Groups.B).getCommand(3));
        b_first.setSecondCommand(getGroup(Groups.B).getCommand(4));
        b_first.setTime(getTime(2));
        b_first.setStadion(getStadion(3));
        b_first.setDay(getDay(2));
        groupMatches.add(b_first);

        GroupMatch b_second = new GroupMatch(c, getGroup(Groups.B));
        b_second.setFirstCommand(getGroup(Groups.B).getCommand(1));
        b_second.setSecondCommand(getGroup(Groups.B).getCommand(2));
        b_second.setTime(getTime(3));
        b_second.setStadion(getStadion(4));
        b_second.setDay(getDay(2));
        groupMatches.add(b_second);

        GroupMatch b_third = new GroupMatch(c, getGroup(Groups.B));
        b_third.setFirstCommand(getGroup(Groups.B).getCommand(2));
        b_third.setSecondCommand(getGroup(Groups.B).getCommand(4));
        b_third.setDay(getDay(6));
        b_third.setTime(getTime(1));
        b_third.setStadion(getStadion(7));
        groupMatches.add(b_third);

        GroupMatch b_fourth = new GroupMatch(c, getGroup(Groups.B));
        b_fourth.setFirstCommand(getGroup(Groups.B).getCommand(1));
        b_fourth.setSecondCommand(getGroup(Groups.B).getCommand(3));
        b_fourth.setDay(getDay(7));
        b_fourth.setTime(getTime(1));
        b_fourth.setStadion(getStadion(2));
        groupMatches.add(b_fourth);

        GroupMatch b_fifth = new GroupMatch(c, getGroup(Groups.B));
        b_fifth.setFirstCommand(getGroup(Groups.B).getCommand(4));
        b_fifth.setSecondCommand(getGroup(Groups.B).getCommand(1));
        b_fifth.setDay(getDay(11));
        b_fifth.setTime(getTime(3));
        b_fifth.setStadion(getStadion(10));
        groupMatches.add(b_fifth);


        GroupMatch b_six = new GroupMatch(c, getGroup(Groups.B));
        b_six.setFirstCommand(getGroup(Groups.B).getCommand(2));
        b_six.setSecondCommand(getGroup(Groups.B).getCommand(3));
        b_six.setDay(getDay(11));
        b_six.setTime(getTime(3));
        b_six.setStadion(getStadion(8));
        groupMatches.add(b_six);

//group c matches

        GroupMatch c_first = new GroupMatch(c, getGroup(Groups.C));
        // Group C plays on days 3, 3, 7, 7, 12 and 12. Its two day-12 fixtures share time 2 but
        // use stadions 5 and 4.
        c_first.setFirstCommand(getGroup(Groups.C).getCommand(3));
        c_first.setSecondCommand(getGroup(Groups.C).getCommand(4));
        c_first.setTime(getTime(2));
        c_first.setStadion(getStadion(6));
        c_first.setDay(getDay(3));
        groupMatches.add(c_first);

        GroupMatch c_second = new GroupMatch(c, getGroup(Groups.C));
        c_second.setFirstCommand(getGroup(Groups.C).getCommand(1));
        c_second.setSecondCommand(getGroup(Groups.C).getCommand(2));
        c_second.setTime(getTime(3));
        c_second.setStadion(getStadion(7));
        c_second.setDay(getDay(3));
        groupMatches.add(c_second);

        GroupMatch c_third = new GroupMatch(c, getGroup(Groups.C));
        c_third.setFirstCommand(getGroup(Groups.C).getCommand(2));
        c_third.setSecondCommand(getGroup(Groups.C).getCommand(4));
        c_third.setDay(getDay(7));
        c_third.setTime(getTime(2));
        c_third.setStadion(getStadion(9));
        groupMatches.add(c_third);

        GroupMatch c_fourth = new GroupMatch(c, getGroup(Groups.C));
        c_fourth.setFirstCommand(getGroup(Groups.C).getCommand(1));
        c_fourth.setSecondCommand(getGroup(Groups.C).getCommand(3));
        c_fourth.setDay(getDay(7));
        c_fourth.setTime(getTime(3));
        c_fourth.setStadion(getStadion(1));
        groupMatches.add(c_fourth);

        GroupMatch c_fifth = new GroupMatch(c, getGroup(Groups.C));
        c_fifth.setFirstCommand(getGroup(Groups.C).getCommand(4));
        c_fifth.setSecondCommand(getGroup(Groups.C).getCommand(1));
        c_fifth.setDay(getDay(12));
        c_fifth.setTime(getTime(2));
        c_fifth.setStadion(getStadion(5));
        groupMatches.add(c_fifth);

        GroupMatch c_six = new GroupMatch(c, getGroup(Groups.C));
        c_six.setFirstCommand(getGroup(Groups.C).getCommand(2));
        c_six.setSecondCommand(getGroup(Groups.C).getCommand(3));
        c_six.setDay(getDay(12));
        c_six.setTime(getTime(2));
        c_six.setStadion(getStadion(4));
        groupMatches.add(c_six);

//group d matches

        GroupMatch d_first = new GroupMatch(c, getGroup(Groups.D));
        // Group D often lists the higher number first (4-1, 3-2, 2-1). The six pairs still cover
        // every combination once, on days 3, 4, 8, 8, 12 and 12.
        d_first.setFirstCommand(getGroup(Groups.D).getCommand(4));
        d_first.setSecondCommand(getGroup(Groups.D).getCommand(1));
        d_first.setTime(getTime(1));
        d_first.setStadion(getStadion(5));
        d_first.setDay(getDay(3));
        groupMatches.add(d_first);

        GroupMatch d_second = new GroupMatch(c, getGroup(Groups.D));
        d_second.setFirstCommand(getGroup(Groups.D).getCommand(3));
        d_second.setSecondCommand(getGroup(Groups.D).getCommand(2));
        d_second.setTime(getTime(1));
        d_second.setStadion(getStadion(8));
        d_second.setDay(getDay(4));
        groupMatches.add(d_second);

        GroupMatch d_third = new GroupMatch(c, getGroup(Groups.D));
        d_third.setFirstCommand(getGroup(Groups.D).getCommand(2));
        d_third.setSecondCommand(getGroup(Groups.D).getCommand(1));
        d_third.setDay(getDay(8));
        d_third.setTime(getTime(2));
        d_third.setStadion(getStadion(10));
        groupMatches.add(d_third);

        GroupMatch d_fourth = new GroupMatch(c, getGroup(Groups.D));
        d_fourth.setFirstCommand(getGroup(Groups.D).getCommand(3));
        d_fourth.setSecondCommand(getGroup(Groups.D).getCommand(4));
        d_fourth.setDay(getDay(8));
        d_fourth.setTime(getTime(3));
        d_fourth.setStadion(getStadion(6));
        groupMatches.add(d_fourth);

        GroupMatch d_fifth = new GroupMatch(c, getGroup(Groups.D));
        d_fifth.setFirstCommand(getGroup(Groups.D).getCommand(1));
        d_fifth.setSecondCommand(getGroup(Groups.D).getCommand(3));
        d_fifth.setDay(getDay(12));
        d_fifth.setTime(getTime(3));
        d_fifth.setStadion(getStadion(3));
        groupMatches.add(d_fifth);

        GroupMatch d_six = new GroupMatch(c, getGroup(Groups.D));
        d_six.setFirstCommand(getGroup(Groups.D).getCommand(2));
        d_six.setSecondCommand(getGroup(Groups.D).getCommand(4));
        d_six.setDay(getDay(12));
        d_six.setTime(getTime(3));
        d_six.setStadion(getStadion(2));
        groupMatches.add(d_six);

//group e matches

        GroupMatch e_first = new GroupMatch(c, getGroup(Groups.E));
        // Group E plays on days 4, 4, 8, 9, 13 and 13, with the same pairing pattern as B and C.
        e_first.setFirstCommand(getGroup(Groups.E).getCommand(3));
        e_first.setSecondCommand(getGroup(Groups.E).getCommand(4));
        e_first.setDay(getDay(4));
        e_first.setTime(getTime(2));
        e_first.setStadion(getStadion(1));
        groupMatches.add(e_first);

        GroupMatch e_second = new GroupMatch(c, getGroup(Groups.E));
        e_second.setFirstCommand(getGroup(Groups.E).getCommand(1));
        e_second.setSecondCommand(getGroup(Groups.E).getCommand(2));
        e_second.setDay(getDay(4));
        e_second.setTime(getTime(3));
        e_second.setStadion(getStadion(9));
        groupMatches.add(e_second);

        GroupMatch e_third = new GroupMatch(c, getGroup(Groups.E));
        e_third.setFirstCommand(getGroup(Groups.E).getCommand(2));
        e_third.setSecondCommand(getGroup(Groups.E).getCommand(4));
        e_third.setDay(getDay(8));
        e_third.setTime(getTime(1));
        e_third.setStadion(getStadion(8));
        groupMatches.add(e_third);

        GroupMatch e_fourth = new GroupMatch(c, getGroup(Groups.E));
        e_fourth.setFirstCommand(getGroup(Groups.E).getCommand(1));
        e_fourth.setSecondCommand(getGroup(Groups.E).getCommand(3));
        e_fourth.setDay(getDay(9));
        e_fourth.setTime(getTime(1));
        e_fourth.setStadion(getStadion(3));
        groupMatches.add(e_fourth);

        GroupMatch e_fifth = new GroupMatch(c, getGroup(Groups.E));
        e_fifth.setFirstCommand(getGroup(Groups.E).getCommand(4));
        e_fifth.setSecondCommand(getGroup(Groups.E).getCommand(1));
        e_fifth.setDay(getDay(13));
        e_fifth.setTime(getTime(3));
        e_fifth.setStadion(getStadion(6));
        groupMatches.add(e_fifth);

        GroupMatch e_six = new GroupMatch(c, getGroup(Groups.E));
        e_six.setFirstCommand(getGroup(Groups.E).getCommand(2));
        e_six.setSecondCommand(getGroup(Groups.E).getCommand(3));
        e_six.setDay(getDay(13));
        e_six.setTime(getTime(3));
        e_six.setStadion(getStadion(7));
        groupMatches.add(e_six);

//group f matches

        GroupMatch f_first = new GroupMatch(c, getGroup(Groups.F));
        // Group F plays on days 5, 5, 9, 9, 13 and 13. Day 13 holds four fixtures from E and F,
        // using times 2 and 3 at four different stadions.
        f_first.setFirstCommand(getGroup(Groups.F).getCommand(1));
        f_first.setSecondCommand(getGroup(Groups.F).getCommand(2));
        f_first.setDay(getDay(5));
        f_first.setTime(getTime(2));
        f_first.setStadion(getStadion(3));
        groupMatches.add(f_first);

        GroupMatch f_second = new GroupMatch(c, getGroup(Groups.F));
        f_second.setFirstCommand(getGroup(Groups.F).getCommand(4));
        f_second.setSecondCommand(getGroup(Groups.F).getCommand(3));
        f_second.setDay(getDay(5));
        f_second.setTime(getTime(3));
        f_second.setStadion(getStadion(10));
        groupMatches.add(f_second);

        GroupMatch f_third = new GroupMatch(c, getGroup(Groups.F));
        f_third.setFirstCommand(getGroup(Groups.F).getCommand(3));
        f_third.setSecondCommand(getGroup(Groups.F).getCommand(2));
        f_third.setDay(getDay(9));
        f_third.setTime(getTime(2));
        f_third.setStadion(getStadion(4));
        groupMatches.add(f_third);

        GroupMatch f_fourth = new GroupMatch(c, getGroup(Groups.F));
        f_fourth.setFirstCommand(getGroup(Groups.F).getCommand(4));
        f_fourth.setSecondCommand(getGroup(Groups.F).getCommand(1));
        f_fourth.setDay(getDay(9));
        f_fourth.setTime(getTime(3));
        f_fourth.setStadion(getStadion(5));
        groupMatches.add(f_fourth);

        GroupMatch f_fifth = new GroupMatch(c, getGroup(Groups.F));
        f_fifth.setFirstCommand(getGroup(Groups.F).getCommand(3));
        f_fifth.setSecondCommand(getGroup(Groups.F).getCommand(1));
        f_fifth.setDay(getDay(13));
        f_fifth.setTime(getTime(2));
        f_fifth.setStadion(getStadion(1));
        groupMatches.add(f_fifth);

        GroupMatch f_six = new GroupMatch(c, getGroup(Groups.F));
        f_six.setFirstCommand(getGroup(Groups.F).getCommand(2));
        f_six.setSecondCommand(getGroup(Groups.F).getCommand(4));
        f_six.setDay(getDay(13));
        f_six.setTime(getTime(2));
        f_six.setStadion(getStadion(9));
        groupMatches.add(f_six);

        // Knockout slots are created without commands, and checkKnockout fills them later. Numbers
        // restart at 1 within each stage, and the append order fixes each slot's bracket index:
        // these eight become indices 0-7 and play on days 14 to 16.
        KnockoutMatch knockoutMatch_1 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 1);
        knockoutMatch_1.setDay(getDay(14));
        knockoutMatch_1.setTime(getTime(1));
        knockoutMatch_1.setStadion(getStadion(10));
        knockoutMatches.add(knockoutMatch_1);

        KnockoutMatch knockoutMatch_2 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 2);
        knockoutMatch_2.setDay(getDay(14));
        knockoutMatch_2.setTime(getTime(2));
        knockoutMatch_2.setStadion(getStadion(5));
        knockoutMatches.add(knockoutMatch_2);

        KnockoutMatch knockoutMatch_3 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 3);
        knockoutMatch_3.setDay(getDay(14));
        knockoutMatch_3.setTime(getTime(3));
        knockoutMatch_3.setStadion(getStadion(2));
        knockoutMatches.add(knockoutMatch_3);

        KnockoutMatch knockoutMatch_4 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 4);
        knockoutMatch_4.setDay(getDay(15));
        knockoutMatch_4.setTime(getTime(1));
        knockoutMatch_4.setStadion(getStadion(9));
        knockoutMatches.add(knockoutMatch_4);

        KnockoutMatch knockoutMatch_5 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 5);
        knockoutMatch_5.setDay(getDay(15));
        knockoutMatch_5.setTime(getTime(2));
        knockoutMatch_5.setStadion(getStadion(7));
        knockoutMatches.add(knockoutMatch_5);

        KnockoutMatch knockoutMatch_6 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 6);
        knockoutMatch_6.setDay(getDay(15));
        knockoutMatch_6.setTime(getTime(3));
        knockoutMatch_6.setStadion(getStadion(8));
        knockoutMatches.add(knockoutMatch_6);

        KnockoutMatch knockoutMatch_7 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 7);
        knockoutMatch_7.setDay(getDay(16));
        knockoutMatch_7.setTime(getTime(2));
        knockoutMatch_7.setStadion(getStadion(1));
        knockoutMatches.add(knockoutMatch_7);

        KnockoutMatch knockoutMatch_8 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_8), 8);
        knockoutMatch_8.setDay(getDay(16));
        knockoutMatch_8.setTime(getTime(3));
        knockoutMatch_8.setStadion(getStadion(6));
        knockoutMatches.add(knockoutMatch_8);

//1/4
        KnockoutMatch knockoutMatches_1_4_1 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_4), 1);
        knockoutMatches_1_4_1.setDay(getDay(17));
        knockoutMatches_1_4_1.setTime(getTime(3));
        knockoutMatches_1_4_1.setStadion(getStadion(4));
        knockoutMatches.add(knockoutMatches_1_4_1);

        KnockoutMatch knockoutMatches_1_4_2 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_4), 2);
        knockoutMatches_1_4_2.setDay(getDay(18));
        knockoutMatches_1_4_2.setTime(getTime(3));
        knockoutMatches_1_4_2.setStadion(getStadion(7));
        knockoutMatches.add(knockoutMatches_1_4_2);

        KnockoutMatch knockoutMatches_1_4_3 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_4), 3);
        knockoutMatches_1_4_3.setDay(getDay(19));
        knockoutMatches_1_4_3.setTime(getTime(3));
        knockoutMatches_1_4_3.setStadion(getStadion(3));
        knockoutMatches.add(knockoutMatches_1_4_3);

        KnockoutMatch knockoutMatches_1_4_4 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_4), 4);
        knockoutMatches_1_4_4.setDay(getDay(20));
        knockoutMatches_1_4_4.setTime(getTime(3));
        knockoutMatches_1_4_4.setStadion(getStadion(1));
        knockoutMatches.add(knockoutMatches_1_4_4);


//1/2
        KnockoutMatch knockoutMatches_1_2_1 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_2), 1);
        knockoutMatches_1_2_1.setDay(getDay(21));
        knockoutMatches_1_2_1.setTime(getTime(3));
        knockoutMatches_1_2_1.setStadion(getStadion(9));
        knockoutMatches.add(knockoutMatches_1_2_1);

        KnockoutMatch knockoutMatches_1_2_2 = new KnockoutMatch(c, getKnockout(Knockouts.FINAL_1_2), 2);
        knockoutMatches_1_2_2.setDay(getDay(22));
        knockoutMatches_1_2_2.setTime(getTime(3));
        knockoutMatches_1_2_2.setStadion(getStadion(4));
        knockoutMatches.add(knockoutMatches_1_2_2);

//final
        KnockoutMatch knockoutMatches_final = new KnockoutMatch(c, getKnockout(Knockouts.FINAL), 1);
        knockoutMatches_final.setDay(getDay(23));
        knockoutMatches_final.setTime(getTime(3));
        knockoutMatches_final.setStadion(getStadion(1));
        knockoutMatches.add(knockoutMatches_final);

    }

}
