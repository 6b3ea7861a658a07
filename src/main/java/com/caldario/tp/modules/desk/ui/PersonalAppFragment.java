/*
 * Shows the user's personal apps in a grid backed by appList, which is shared with
 * InteractAdapter. Loading happens in two stages. loadApps reads the stored list through
 * LoadPersonalAppsRunnable and UpdatePersonalAppsRunnable, which then calls loadAppsFromServer.
 * The server result is handled by PersonalAppLoadCallback, which replaces appList and saves it.
 * Edit mode is a static flag that is reset when the view is built, and PersonalAppTouchListener
 * leaves edit mode on taps.
 */
package com.caldario.tp.modules.desk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.adapter.InteractAdapter;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PersonalAppFragment extends Fragment {

    DeskActivity activity;

    MyGridView gridView;

    /**
     * The same list object is handed to the adapter, so callers mutate it in place rather than
     * replacing it.
     */
    final List<AppInfo> appList = new ArrayList<AppInfo>();

    public InteractAdapter adapter;

    /**
     * Captured in onCreate, which runs before onCreateView, so the adapter receives it.
     */
    int userId;

    private final int columns = 2;

    private final int requestLimit = 100;

    /**
     * This flag is static, so every instance of the fragment shares one value.
     */
    public static boolean editMode = false;

    private final int swipeThreshold = 30;

    /**
     * Written by PersonalAppTouchListener on touch down and touch up, to tell a tap from a swipe.
     */
    float downY, upY;

    private String tag = "InteractiveActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment assumes its host is a DeskActivity with user info available; any other host
        // fails at this cast.
        activity = (DeskActivity) getActivity();
        userId = activity.getUserInfo().getUserId();
    }

    private void initTouchListener() {
        gridView.setOnTouchListener(new PersonalAppTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the simple class name, so the start here and the end in onPause
        // must stay paired.
        StatService.onPageStart(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personalapp_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * The adapter must exist before loadApps, because UpdatePersonalAppsRunnable calls
     * notifyDataSetChanged on it.
     */
    private void initView(View rootView) {
        gridView = (MyGridView) rootView.findViewById(R.id.personalappgd);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new InteractAdapter(appList, this, userId);
        gridView.setAdapter(adapter);
        loadApps();
        initTouchListener();
        // Edit mode is forced off whenever the view is rebuilt, and the adapter is told so.
        editMode = false;
        setEditMode(editMode);
    }

    /**
     * The null check covers calls that arrive before onCreateView has created the adapter.
     */
    public void setEditMode(boolean isEditMode) {
        if (adapter != null) {
            adapter.setEditing(isEditMode);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadApps() {
        activity.runTaskOnUi(new LoadPersonalAppsRunnable(this), 10);
    }

    final void loadAppsFromServer() {
        // Requests up to requestLimit (100) entries for the current user; the answer arrives in
        // PersonalAppLoadCallback.
        AppInfoManager.getInstance().getNewApps(activity.getUserInfo(), 2, requestLimit,
                new PersonalAppLoadCallback(this));
    }
}
