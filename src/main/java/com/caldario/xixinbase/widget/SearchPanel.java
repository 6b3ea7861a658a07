/*
 * Search bar widget that inflates its own layout and attaches key, text, click and touch listener
 * objects, each given this panel. It fades its translucent background in as soon as it is built.
 * startSearch creates a search thread bound to the panel when needed and starts it only if it is
 * not running yet. showSearchingState and showResultState switch which of the background, result
 * list, empty text, content frame and progress bar are visible.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.AppHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SearchPanel extends LinearLayout {

    EditText searchEditText;

    Button searchBtn;

    ImageView deleteIv;

    SearchPanelCallback searchListener;

    View translucenceBg;

    private ListView resultListView;

    private FrameLayout contentLayout;

    private ProgressBar progressBar;

    protected boolean searching;

    private TextView noDataTextView;

    /**
     * Unbounded, so offering a string to it never blocks or fails for lack of room.
     */
    protected BlockingQueue<String> pendingQueue = new LinkedBlockingQueue<String>();

    String keyword;

    boolean changingSearch = false;

    boolean cancelBtn = false;

    /**
     * Length in milliseconds of both the fade-in and fade-out animations.
     */
    private final int animDuration = 200;

    private AlphaAnimation fadeOutAnim;

    private AlphaAnimation fadeInAnim;

    /**
     * Null until the first startSearch call, and null again after a start that threw.
     */
    private Thread searchTask;

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Order matters: listeners need the views found here, and startFadeIn needs fadeInAnim, so
        // both animations are built before it.
        initViews();
        bindListeners();
        initFadeInAnim();
        initFadeOutAnim();
        startFadeIn();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.widget_search_panel, this);
        searchBtn = (Button) findViewById(ViewIds.search_panel_btn);
        deleteIv = (ImageView) findViewById(ViewIds.search_panel_delete_iv);
        searchEditText = (EditText) findViewById(ViewIds.search_panel_search_et);

        resultListView = (ListView) findViewById(ViewIds.search_panel_lv);
        noDataTextView = (TextView) findViewById(ViewIds.search_panel_nodata_tv);
        translucenceBg = findViewById(ViewIds.search_panel_bg);
        contentLayout = (FrameLayout) findViewById(ViewIds.search_panel_content_fl);
        progressBar = (ProgressBar) findViewById(ViewIds.search_panel_pb);
    }

    public void clearSearch() {
        // Emptying the field also goes through the text watcher registered in bindListeners; the
        // result frame is then hidden.
        searchEditText.setText("");
        contentLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Each listener is handed the panel itself, so it can call back into the panel's fields
        // and methods.
        searchEditText.setOnKeyListener(new SearchPanelKeyListener(this));

        searchEditText.addTextChangedListener(new SearchPanelTextWatcher(this));
        searchBtn.setOnClickListener(new CancelClickListener(this));
        deleteIv.setOnClickListener(new ClearClickListener(this));
        translucenceBg.setOnTouchListener(new SearchPanelTouchListener(this));
    }

    public void setChangingSearch(boolean changingSearch) {
        this.changingSearch = changingSearch;
    }

    public void setCancelBtn(boolean cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    final void startSearch(boolean newSearch) {
        // A Thread can be started only once, so a new one is built when none exists or the
        // previous one has terminated; a thread that is still running is kept.
        if (null == searchTask || searchTask.getState() == Thread.State.TERMINATED) {
            searchTask = new SearchTaskThread(this);
        }
        try {

            // Starting a thread that is already alive throws IllegalThreadStateException, so only
            // a thread that has not started yet is started here.
            if (!searchTask.isAlive())
                searchTask.start();
        } catch (Exception e) {
            Logger.error("ljp", "searchTask start Exception");
            // Dropping the reference makes the next call build a new thread rather than retry this
            // one.
            searchTask = null;
        }

    }

    /**
     * Leaving the window ends the search thread, which else waits in take() for good and keeps
     * the panel. The next keyword typed starts the search again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        searching = false;
        if (searchTask != null) {
            // The reference is kept; once this thread has ended, the TERMINATED check in
            // startSearch builds a new one instead of restarting it.
            searchTask.interrupt();
        }
    }

    public Button getSearchBtn() {
        return null;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public ListView getResultListView() {
        return resultListView;
    }

    public TextView getNoDataTextView() {
        return noDataTextView;
    }

    public View getTranslucenceBg() {
        return translucenceBg;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Shows the cancel label and the translucent background and hides every result view, including
     * the progress bar.
     */
    public void showSearchingState() {
        searchBtn.setText(StringResIds.cancel);
        translucenceBg.setVisibility(View.VISIBLE);
        noDataTextView.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The background is hidden and the content frame and progress bar are shown, while the list
     * and empty text stay hidden.
     */
    public void showResultState() {
        translucenceBg.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        noDataTextView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setSearchListener(SearchPanelCallback searchListener) {
        this.searchListener = searchListener;
    }

    private void initFadeOutAnim() {
        fadeOutAnim = new AlphaAnimation(1f, 0f);
        fadeOutAnim.setDuration(animDuration);
        fadeOutAnim.setAnimationListener(new FadeOutListener(this));
    }

    private void initFadeInAnim() {
        // Goes from fully transparent to opaque; its listener is given the panel.
        fadeInAnim = new AlphaAnimation(0, 1f);
        fadeInAnim.setDuration(animDuration);
        fadeInAnim.setAnimationListener(new FadeInListener(this));
    }

    public void focusSearch() {
        // Focus comes first, so the keyboard shown next types into the search field.
        searchEditText.requestFocus();
        AppHelper.showKeyboard(getContext());

    }

    public void startFadeIn() {
        // Clearing a running animation first makes a repeated call restart the fade from
        // transparent.
        translucenceBg.clearAnimation();
        translucenceBg.startAnimation(fadeInAnim);
    }

}
