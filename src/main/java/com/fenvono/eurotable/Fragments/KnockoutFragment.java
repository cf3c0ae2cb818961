/*
 * Shows the matches of one knockout round grouped by day, lets the user type regular and penalty
 * scores, and writes them back into the shared match objects. onCreateView reads the round key
 * from the arguments, and onViewCreated starts the first refresh through the base class update. On
 * the first pass UpdateFragment builds the day headers and match rows. When they already exist, it
 * only rewrites names, flags and scores in place, finding each row by its index in the match list.
 * A penalty row is usable only while both regular scores are set and equal, and showPenaltyLayout
 * and hidePenaltyLayout switch it and keep the match's penalty scores in step.
 */
package com.fenvono.eurotable.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvono.api.BaseActivity;
import com.fenvono.api.util.Utils;
import com.fenvono.eurotable.Comparators.DayComparator;
import com.fenvono.eurotable.Logic.Day;
import com.fenvono.eurotable.Logic.KnockoutMatch;
import com.fenvono.eurotable.Logic.Knockouts;
import com.fenvono.eurotable.Logic.LogicInitializer;
import com.fenvono.eurotable.Logic.OnChangeScore;
import com.fenvono.eurotable.R;
import com.fenvono.eurotable.views.FocusHidedEditText;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KnockoutFragment extends BaseFragment {
    /**
     * Round key taken from the fragment arguments; it is used to look up the round in
     * LogicInitializer and also appears in the analytics screen name.
     */
    private Knockouts knockout;

    public KnockoutFragment() {
        setDebug(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment was created with arguments holding a serializable under "Knockout";
        // without arguments this throws.
        knockout = (Knockouts)getArguments().getSerializable("Knockout");

        return inflater.inflate(R.layout.content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes no data, and UpdateFragment treats null data as no screen-view hit.
        update(null);
    }


    @Override
    public void UpdateFragment(Bundle data) {
        super.UpdateFragment(data);


        // A hit is sent only for non-null data, and a missing "ToAnalytics" key counts as true, so
        // a caller must set it to false to suppress the hit.
        if ((data != null) && data.getBoolean("ToAnalytics", true)) {
            // Any failure here, such as a host activity that is not a BaseActivity, is swallowed
            // so an analytics problem does not stop the list refresh.
            try {
                Tracker mTracker = ((BaseActivity) getActivity()).getTracker();
                mTracker.setScreenName("Knockout " + knockout);
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            } catch (Exception e) {
            }
        }


        LinearLayout contentView = (LinearLayout) getView().findViewById(R.id.content);

        LogicInitializer logic = LogicInitializer.getInstance(getContext());

        // The round is checked before its matches are fetched, and both calls look it up again
        // from the same key.
        logic.checkKnockout(logic.getKnockout(knockout));

        final List<KnockoutMatch> matchList = logic.getMatches(logic.getKnockout(knockout));

        List<Day> dayList = new ArrayList<>();

        // Collects the distinct days in order of first appearance, deduplicated with contains
        // (equals), then sorts them with DayComparator; a null day can enter the list and is
        // skipped by both branches below.
        for (KnockoutMatch match : matchList) {
            if (!dayList.contains(match.getDay()))
                dayList.add(match.getDay());
        }

        Collections.sort(dayList, new DayComparator());

        // If the day views already exist, only refresh them; otherwise build the list from scratch
        TextView test = (TextView) contentView.findViewById(R.id.dayName);

        // A dayName view exists only after the build branch has run once, so finding one means
        // every match row is already inflated and carries its index as its view id.
        if (test != null) {
            for (Day day : dayList) {
                if (day != null) {
                    for (KnockoutMatch match : matchList) {
                        // Matches are assigned to a day by reference, not by equals.
                        if (match.getDay() == day) {
                            // Finds the row by the id the build branch gave it, which is the
                            // match's position in matchList; for example, the third match is found
                            // under id 2. This relies on the list order staying the same between
                            // refreshes.
                            LinearLayout matchLayout = (LinearLayout) contentView.findViewById(matchList.indexOf(match));
                            final EditText teamScore1 = (EditText) matchLayout.findViewById(R.id.team_score1);
                            final EditText teamScore2 = (EditText) matchLayout.findViewById(R.id.team_score2);

                            TextView team1 = (TextView) matchLayout.findViewById(R.id.team1);
                            team1.setText(match.getFirstCommandName());
                            TextView team2 = (TextView) matchLayout.findViewById(R.id.team2);
                            team2.setText(match.getSecondCommandName());

                            // The flag is shown only when the match already has that team, and is
                            // removed from the layout otherwise.
                            if (match.getFirstCommand() != null) {
                                matchLayout.findViewById(R.id.team_flag1).setVisibility(View.VISIBLE);
                                ImageView img1 = (ImageView) matchLayout.findViewById(R.id.team_flag1);
                                img1.setImageResource(match.getFirstCommand().getFlagResource());
                            } else
                                matchLayout.findViewById(R.id.team_flag1).setVisibility(View.GONE);

                            if (match.getSecondCommand() != null) {
                                matchLayout.findViewById(R.id.team_flag2).setVisibility(View.VISIBLE);
                                ImageView img2 = (ImageView) matchLayout.findViewById(R.id.team_flag2);
                                img2.setImageResource(match.getSecondCommand().getFlagResource());
                            } else
                                matchLayout.findViewById(R.id.team_flag2).setVisibility(View.GONE);


                            if (matchLayout != null) {
                                // A negative score means none has been entered, and then the field
                                // text is left as it is. The main score callbacks attached in the
                                // build branch stay in place here.
                                int score1 = match.getFirstScore();
                                if (((teamScore1 != null) && (score1 >= 0)))
                                    teamScore1.setText(score1 + "");
                                int score2 = match.getSecondScore();
                                if (((teamScore2 != null) && (score2 >= 0)))
                                    teamScore2.setText(score2 + "");

                                final LinearLayout penaltyLayout = (LinearLayout) matchLayout.findViewById(R.id.penaltyLayout);

                                // Penalties are shown only for a set draw: 1-1 shows them, while
                                // 2-1 or a missing score (-1) hides them, and hiding also resets
                                // the match's penalty scores to -1.
                                if ((score1>=0) && (score2>=0) && (score1==score2))
                                    showPenaltyLayout(penaltyLayout, match);
                                else
                                    hidePenaltyLayout(penaltyLayout, match);
                            }
                        }
                    }
                }
            }
        }
        else {
            // Clears any earlier children before inflating the day headers and match rows from
            // scratch.
            contentView.removeAllViews();

            for (Day day : dayList) {
                if (day != null) {
                    // Inflated without a parent and then added to contentView in sorted day order,
                    // so each day header is followed by its own matches.
                    LinearLayout dayLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.day, null);
                    TextView dayName = (TextView) dayLayout.findViewById(R.id.dayName);
                    dayName.setText(day.getName());

                    contentView.addView(dayLayout);

                    for (KnockoutMatch match : matchList) {
                        if (match.getDay() == day) {
                            LinearLayout matchLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.match, null);
                            // The row's id is the match's index in matchList, which the refresh
                            // branch uses to find it again.
                            matchLayout.setId(matchList.indexOf(match));
                            TextView team1 = (TextView) matchLayout.findViewById(R.id.team1);
                            team1.setText(match.getFirstCommandName());
                            TextView team2 = (TextView) matchLayout.findViewById(R.id.team2);
                            team2.setText(match.getSecondCommandName());

                            final LinearLayout penaltyLayout = (LinearLayout) matchLayout.findViewById(R.id.penaltyLayout);

                            final FocusHidedEditText teamScore1 = (FocusHidedEditText) matchLayout.findViewById(R.id.team_score1);

                            int score1 = match.getFirstScore();
                            if (score1 >= 0)
                                teamScore1.setText(score1 + "");

                            // Typing the first score stores it and checks for a draw against the
                            // stored second score. For example, with the second score at 2, typing
                            // 2 opens the penalty row, and typing 3 closes it and clears the
                            // penalty scores.
                            teamScore1.setChangeCallback(new OnChangeScore() {
                                @Override
                                public void OnChange(int value) {
                                    match.putFirstScore(value);

                                    if ((match.getSecondScore() >= 0) && (match.getSecondScore() == value))
                                        showPenaltyLayout(penaltyLayout, match);
                                    else hidePenaltyLayout(penaltyLayout, match);
                                }

                                @Override
                                public void OnRemove() {
                                    // A cleared field stores -1, which never counts as a draw, so
                                    // the penalties are hidden and reset.
                                    match.putFirstScore(-1);

                                    hidePenaltyLayout(penaltyLayout, match);
                                }
                            });

                            final FocusHidedEditText teamScore2 = (FocusHidedEditText) matchLayout.findViewById(R.id.team_score2);

                            int score2 = match.getSecondScore();
                            if (score2 >= 0)
                                teamScore2.setText(score2 + "");

                            // Mirrors the first-score callback, comparing the typed value against
                            // the stored first score.
                            teamScore2.setChangeCallback(new OnChangeScore() {
                                @Override
                                public void OnChange(int value) {
                                    match.putSecondScore(value);

                                    if ((match.getFirstScore() >= 0) && (match.getFirstScore() == value))
                                        showPenaltyLayout(penaltyLayout, match);
                                    else hidePenaltyLayout(penaltyLayout, match);
                                }

                                @Override
                                public void OnRemove() {
                                    match.putSecondScore(-1);

                                    hidePenaltyLayout(penaltyLayout, match);
                                }
                            });


                            if (match.getFirstCommand() != null) {
                                matchLayout.findViewById(R.id.team_flag1).setVisibility(View.VISIBLE);
                                ImageView img1 = (ImageView) matchLayout.findViewById(R.id.team_flag1);
                                img1.setImageResource(match.getFirstCommand().getFlagResource());
                            } else
                                matchLayout.findViewById(R.id.team_flag1).setVisibility(View.GONE);

                            if (match.getSecondCommand() != null) {
                                matchLayout.findViewById(R.id.team_flag2).setVisibility(View.VISIBLE);
                                ImageView img2 = (ImageView) matchLayout.findViewById(R.id.team_flag2);
                                img2.setImageResource(match.getSecondCommand().getFlagResource());
                            } else
                                matchLayout.findViewById(R.id.team_flag2).setVisibility(View.GONE);

                            // Stadium and time are set only here, so a refresh leaves them
                            // unchanged; getStadion and getTime must not return null, or this
                            // throws.
                            TextView stadion = (TextView) matchLayout.findViewById(R.id.stadion);
                            stadion.setText(match.getStadion().getName());
                            TextView stadion_city = (TextView) matchLayout.findViewById(R.id.stadion_city);
                            stadion_city.setText(match.getStadion().getCity());

                            TextView time = (TextView) matchLayout.findViewById(R.id.time);
                            time.setText(match.getTime().getName());

                            // The initial penalty state applies the same draw rule as the
                            // callbacks to the scores read above.
                            if ((score1 >= 0) && (score2 >= 0) && (score1 == score2))
                                showPenaltyLayout(penaltyLayout, match);
                            else hidePenaltyLayout(penaltyLayout, match);

                            contentView.addView(matchLayout);
                        }
                    }
                }
            }
        }

    }

    /**
     * Makes the penalty row visible and editable and fills in any penalty scores already stored,
     * leaving values of -1 blank. It then attaches callbacks that write penalty input straight
     * into the match, with a cleared field storing -1. The method runs again on each edit that
     * keeps the draw, which replaces the callbacks each time.
     */
    private void showPenaltyLayout(LinearLayout penaltyLayout, final KnockoutMatch match) {
        final FocusHidedEditText teamScore1 = (FocusHidedEditText) penaltyLayout.findViewById(R.id.team_score_pen1);
        final FocusHidedEditText teamScore2 = (FocusHidedEditText) penaltyLayout.findViewById(R.id.team_score_pen2);

        Utils.setAlpha(penaltyLayout, 1.0f);
        teamScore1.setEnabled(true);
        teamScore2.setEnabled(true);

        int score1 = match.getFirstPenScore();
        if (score1>=0)
            teamScore1.setText(score1+"");

        teamScore1.setChangeCallback(new OnChangeScore() {
            @Override
            public void OnChange(int value) {
                match.putFirstPenScore(value);
            }
            @Override
            public void OnRemove() {
                match.putFirstPenScore(-1);
            }
        });

        int score2 = match.getSecondPenScore();
        if (score2>=0)
            teamScore2.setText(score2+"");

        teamScore2.setChangeCallback(new OnChangeScore() {
            @Override
            public void OnChange(int value) {
                match.putSecondPenScore(value);
            }

            @Override
            public void OnRemove() {
                match.putSecondPenScore(-1);
            }

        });
    }

    /**
     * Hides the penalty fields by alpha only, so they stay in the layout, and disables them;
     * callbacks are cleared before the text so clearing it cannot write back to the match.
     */
    private void hidePenaltyLayout(LinearLayout penaltyLayout, KnockoutMatch match) {
        final FocusHidedEditText teamScore1 = (FocusHidedEditText) penaltyLayout.findViewById(R.id.team_score_pen1);
        final FocusHidedEditText teamScore2 = (FocusHidedEditText) penaltyLayout.findViewById(R.id.team_score_pen2);

        Utils.setAlpha(penaltyLayout, 0.0f);
        teamScore1.setEnabled(false);
        teamScore2.setEnabled(false);
        teamScore1.setChangeCallback(null);
        teamScore2.setChangeCallback(null);
        teamScore1.setText("");
        teamScore2.setText("");

        // Resets the stored penalty scores too, so moving from a draw to a decided score, or
        // clearing a regular score, discards any penalty result already entered.
        match.putFirstPenScore(-1);
        match.putSecondPenScore(-1);
    }

}
