/*
 * Base for the app's fragments: every lifecycle callback logs itself when debug logging is on, and
 * data refreshes go through update, which forwards to the subclass hook UpdateFragment only while
 * a view exists. onViewCreated also hands the new view to MainActivity.setupUI, so subclasses that
 * override it must call super. onCreateView returns null here, so a subclass that shows content
 * supplies its own layout.
 */
package com.fenvono.eurotable.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvono.eurotable.MainActivity;

/**
 * Класс фрагментов проекта
 *
 */

public abstract class BaseFragment extends Fragment implements UpdateableFragment {

    /**
     * Static, so setDebug on any instance turns logging on or off for every fragment of this class
     * tree; GroupsFragment's constructor sets it to false.
     */
    protected static boolean DEBUG;
    protected final String LOG_TAG = "BaseFragment";
    /**
     * Public and set through setID; this class only stores it.
     */
    public int ID = 0;

    public void setDebug(boolean debug) {
        BaseFragment.DEBUG = debug;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onCreateView");
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onStop");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onDetach");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every subclass view passes through MainActivity.setupUI together with the hosting
        // activity.
        MainActivity.setupUI(view,getActivity());
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " onViewCreated");

    }

    @Override
    public void update(Bundle data) {
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " update");
        // Without a view, before onCreateView or after onDestroyView, the data is dropped, not
        // queued; a subclass must ask for a fresh update later, as GroupsFragment does from
        // onViewCreated with null.
        if (getView() != null) {
            UpdateFragment(data);
        }
    }

    /**
     * Called by {@link #update(Bundle)} once the fragment has a view; subclasses override it
     * to refresh their content.
     */
    protected void UpdateFragment(Bundle data) {
        if (DEBUG)
            Log.d(LOG_TAG, this.getClass().getName() + " UpdateFragment");
    }
}
