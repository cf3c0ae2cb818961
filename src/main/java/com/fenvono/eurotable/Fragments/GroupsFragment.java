/*
 * Shows one tournament group either as a standings table or as its matches listed by day, choosing
 * the mode from the "DefaultIsTable" config flag on every refresh. The group comes from the
 * "Group" argument in onCreateView; onViewCreated then calls update(null), which BaseFragment
 * forwards to UpdateFragment once the view exists. Each renderer builds its views into
 * R.id.content only when its marker view is absent, and otherwise reuses what is there.
 * LastIsTable remembers the mode last drawn so a mode switch can notify the parent MenuFragment.
 */
package com.fenvono.eurotable.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenvono.api.BaseActivity;
import com.fenvono.api.util.Utils;
import com.fenvono.eurotable.Base.Config;
import com.fenvono.eurotable.Comparators.DayComparator;
import com.fenvono.eurotable.Logic.Command;
import com.fenvono.eurotable.Logic.Day;
import com.fenvono.eurotable.Logic.GroupMatch;
import com.fenvono.eurotable.Logic.Groups;
import com.fenvono.eurotable.Logic.LogicInitializer;
import com.fenvono.eurotable.Logic.OnChangeScore;
import com.fenvono.eurotable.R;
import com.fenvono.eurotable.views.FocusHidedEditText;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Класс фрагментов групп
 *
 */

public class GroupsFragment extends BaseFragment {
    /**
     * Starts equal to the config flag, so the first render counts as no mode change; each loader
     * overwrites it with the mode it just drew.
     */
    private boolean LastIsTable = Config.getConfig().getBoolean("DefaultIsTable");
    /**
     * Deserialized from the arguments and passed to LogicInitializer.getGroup before use rather
     * than read directly.
     */
    private Groups group;
    public GroupsFragment(){
        // DEBUG is static in BaseFragment, so creating this fragment switches lifecycle logging
        // off for all fragments.
        setDebug(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         // Arguments must hold a Serializable Groups under "Group"; getArguments() returning null
         // would make this throw.
         group = (Groups) getArguments().getSerializable("Group");
        return inflater.inflate(R.layout.content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null data draws the current mode without sending an analytics hit or notifying the
        // parent.
        update(null);
    }


    /**
     * Функция, обновляющая фрагмент: показывает таблицу или список матчей группы.
     *
     * Переопределённая функция.
     */
    @Override
    public void UpdateFragment(final Bundle data) {
        super.UpdateFragment(data);
        // Read fresh on each update, so changing the flag takes effect on the next call without
        // recreating the fragment.
        if (Config.getConfig().getBoolean("DefaultIsTable")) {
            if (data != null) {
                // A hit is sent only with non-null data whose "ToAnalytics" is absent or true; any
                // exception from the BaseActivity cast or the tracker is swallowed, so drawing
                // still goes ahead.
                if (data.getBoolean("ToAnalytics", true)) {
                    try {
                        final Tracker t = ((BaseActivity) getActivity()).getTracker();
                        t.setScreenName("Table " + group);
                        t.send(new HitBuilders.ScreenViewBuilder().build());
                    } catch (Exception e) {
                    }
                }
            }
            // A switch from list to table with data present: after drawing, the parent gets data's
            // "ID" 1500 ms later, e.g. LastIsTable false, flag true, ID 3 gives loadTable then
            // updateGroups(3). getInt returns 0 when "ID" is missing.
            if (!LastIsTable && data != null) {
                loadTable();
                // The no-argument Handler uses the calling thread's Looper; getParentFragment()
                // must be a MenuFragment for the cast to succeed when the runnable fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MenuFragment)getParentFragment()).updateGroups(data.getInt("ID"));
                    }
                }, 1500);
            }else {
                loadTable();
            }
        } else {
            if (data != null) {
                if (data.getBoolean("ToAnalytics", true)) {
                    try {
                        Tracker t = ((BaseActivity) getActivity()).getTracker();
                        t.setScreenName("Group " + group);
                        t.send(new HitBuilders.ScreenViewBuilder().build());
                    } catch (Exception e) {
                    }
                }
            }
            // Mirror of the table branch: a switch from table to list with data present draws the
            // matches and notifies the parent after the same delay.
            if (LastIsTable && data != null) {
                loadMatches();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MenuFragment)getParentFragment()).updateGroups(data.getInt("ID"));
                    }
                }, 1500);
            }else {
                loadMatches();
            }
        }
    }
    /**
     *Загрузка списка матчей
     */
    private void loadMatches() {
        // Set before drawing, so the next update compares against list mode.
        LastIsTable = false;
        //Получаем view, в который будем вставлять все вьюхи с днями и матчами группы
        LinearLayout contentView = (LinearLayout) getView().findViewById(R.id.content);

        //используем LogicInitializer для получения группы и её матчей
        LogicInitializer logic = LogicInitializer.getInstance(getContext());

        //получаем список все матчей группы
        List<GroupMatch> matchList = logic.getMatches(logic.getGroup(group));

        //составляем список дней всех матчей.
        final List<Day> dayList = new ArrayList<Day>();

        // Collects each distinct day in match order; contains uses equals, while the per-day loops
        // below pair matches with days by reference.
        for (GroupMatch match : matchList) {
            if (!dayList.contains(match.getDay())) {
                dayList.add(match.getDay());
            }
        }
        //и сортируем их по ид
        Collections.sort(dayList, new DayComparator());
        //самая первая view имеет ид dayname
        TextView test = (TextView) contentView.findViewById(R.id.dayName);
        // The day header's presence means the list was built earlier, so only the score texts are
        // refreshed and the existing views and their callbacks are kept.
        if (test != null) {
            for (final Day day : dayList) {
                if (day != null) {
                    //если она найдена - идем по списку дней (они сами открыты с инфлейтом)
                    for (final GroupMatch match : matchList) {
                        if (match.getDay() == day) {
                            //ищем вьюху матча текущего дня по индексу матча
                            final LinearLayout matchLayout;
                            // Each match layout's view ID is the match's index in matchList, set
                            // when the list was first built, so the lookup relies on getMatches
                            // returning the same order.
                            matchLayout = (LinearLayout) contentView.findViewById(matchList.indexOf(match));
                            final EditText teamscore1 = (EditText) matchLayout.findViewById(R.id.team_score1);
                            final EditText teamscore2 = (EditText) matchLayout.findViewById(R.id.team_score2);
                            if (matchLayout != null) {
                                //и заполняем значения две счета, т.к. они там изначально пустые
                                int t = match.getFirstScore();

                                if (teamscore1 != null) {
                                    // A negative score means none was entered, since OnRemove
                                    // stores -1, and leaves the field's text untouched.
                                    if (t >= 0) {
                                        teamscore1.setText("" + t);
                                    }
                                }
                                t = match.getSecondScore();
                                if (teamscore2 != null) {
                                    if (t >= 0) {
                                        teamscore2.setText("" + t);
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } else {
            // First build: clear the container, then add each day's header followed by its matches
            // in matchList order.
            contentView.removeAllViews();
            for (final Day day : dayList) {
                if (day != null) {
                    //для каждого дня мы открываем лайоут day
                    final LinearLayout dayLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.day, null);

                    //и устанавливаем ему текст - имя дня.
                    final TextView dayName = (TextView) dayLayout.findViewById(R.id.dayName);

                    dayName.setText(day.getName());

                    contentView.addView(dayLayout);
                    for (final GroupMatch match : matchList) {
                        if (match.getDay() == day) {
                            final LinearLayout matchLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.match, null);
                            // The index becomes the view ID so the refresh branch above can find
                            // this layout again.
                            matchLayout.setId(matchList.indexOf(match));
                            ((TextView) matchLayout.findViewById(R.id.team1)).setText(match.getFirstCommand().getName());
                            ((TextView) matchLayout.findViewById(R.id.team2)).setText(match.getSecondCommand().getName());
                            final FocusHidedEditText teamscore1 = (FocusHidedEditText) matchLayout.findViewById(R.id.team_score1);
                            if (teamscore1 != null) {
                                int t = match.getFirstScore();
                                if (t >= 0) {
                                    teamscore1.setText(t + "");
                                }
                                // Edits write back into the GroupMatch at once; clearing a field
                                // stores -1, which the display code treats as no score.
                                teamscore1.setChangeCallback(new OnChangeScore() {
                                    @Override
                                    public void OnChange(int score) {
                                        match.putFirstScore(score);
                                    }

                                    @Override
                                    public void OnRemove() {
                                        match.putFirstScore(-1);
                                    }
                                });
                            }
                            final FocusHidedEditText teamscore2 = (FocusHidedEditText) matchLayout.findViewById(R.id.team_score2);
                            if (teamscore2 != null) {
                                int t = match.getSecondScore();
                                if (t >= 0) {
                                    teamscore2.setText(t + "");
                                }
                                teamscore2.setChangeCallback(new OnChangeScore() {
                                    @Override
                                    public void OnChange(int score) {
                                        match.putSecondScore(score);
                                    }

                                    @Override
                                    public void OnRemove() {
                                        match.putSecondScore(-1);
                                    }
                                });
                            }
                            ((ImageView) matchLayout.findViewById(R.id.team_flag1)).setImageResource(match.getFirstCommand().getFlagResource());
                            ((ImageView) matchLayout.findViewById(R.id.team_flag2)).setImageResource(match.getSecondCommand().getFlagResource());
                            ((TextView) matchLayout.findViewById(R.id.stadion)).setText(match.getStadion().getName());
                            ((TextView) matchLayout.findViewById(R.id.stadion_city)).setText(match.getStadion().getCity());
                            ((TextView) matchLayout.findViewById(R.id.time)).setText(match.getTime().getName());
                            // The shared match layout has penalty inputs; here they are disabled
                            // and passed alpha 0 through Utils.setAlpha.
                            final LinearLayout penaltyLayout = (LinearLayout) matchLayout.findViewById(R.id.penaltyLayout);

                            penaltyLayout.findViewById(R.id.team_score_pen1).setEnabled(false);
                            penaltyLayout.findViewById(R.id.team_score_pen2).setEnabled(false);
                            Utils.setAlpha(penaltyLayout,0);

                            contentView.addView(matchLayout);
                        }
                    }
                }
            }
        }

    }
    /**
     *Загрузка таблицы
     */
    private void loadTable() {
        // Set before drawing, so the next update compares against table mode.
        LastIsTable = true;
        LinearLayout contentView = (LinearLayout) getView().findViewById(R.id.content);
        // The header row marks a table that is already built; in that case the existing rows are
        // left as they are.
        TableRow test = (TableRow) contentView.findViewById(R.id.tableRow);
        LogicInitializer logic = LogicInitializer.getInstance(getContext());
        // Stats and places are recomputed on the logic's group before its commands are read for
        // rows.
        logic.getGroup(group).refreshStats();
        logic.getGroup(group).checkPlaces();
        if (test == null) {
            contentView.removeAllViews();
            TableLayout table = new TableLayout(getActivity());
            table.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            // This first table_row stays as inflated and serves as the header; each team row
            // reuses the same layout with its background cleared and its flag made visible.
            final TableRow tableRow = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.table_row, null);
            table.addView(tableRow);

            // Displayed position, starting at 1 and following the order getCommands returns.
            int c = 1;
            for (Command command : logic.getGroup(group).getCommands()) {
                TableRow commandRow = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.table_row, null);

                commandRow.setBackgroundResource(0);
                ((TextView) commandRow.findViewById(R.id.number)).setText(String.valueOf(c));
                ((TextView) commandRow.findViewById(R.id.country)).setText(command.getName());
                ((ImageView) commandRow.findViewById(R.id.flag)).setImageResource(command.getFlagResource());
                commandRow.findViewById(R.id.flag).setVisibility(View.VISIBLE);

                ((TextView) commandRow.findViewById(R.id.plays)).setText(String.valueOf(command.getPlays()));
                ((TextView) commandRow.findViewById(R.id.wins)).setText(String.valueOf(command.getWins()));
                ((TextView) commandRow.findViewById(R.id.draws)).setText(String.valueOf(command.getDraws()));
                ((TextView) commandRow.findViewById(R.id.losts)).setText(String.valueOf(command.getLosts()));

                ((TextView) commandRow.findViewById(R.id.goal_difference)).setText(String.valueOf(command.getGoalDifference()));
                ((TextView) commandRow.findViewById(R.id.points)).setText(String.valueOf(command.getPoints()));

                table.addView(commandRow);
                // A separator row from R.layout.hr follows every team row, including the last.
                TableRow hr = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.hr, null);
                table.addView(hr);
                c++;
            }
            contentView.addView(table);
        }
    }
}
