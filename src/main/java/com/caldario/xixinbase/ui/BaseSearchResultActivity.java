/*
 * Search result screen built on a SearchPanel from a fixed layout, which supplies the edit text,
 * result list and search button. Panel searches are forwarded to searchCallback, and a touch-down
 * reported by the panel finishes the screen. init hides the title bar, turns off the common
 * background and fling finishing, and sets RESULT_OK.
 */
package com.caldario.xixinbase.ui;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.utils.ResourceUtils;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.widget.SearchPanel;
import com.caldario.xixinbase.widget.SearchPanelCallback;

public class BaseSearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener, SearchPanelCallback {

    protected SearchPanel searchPanel;
    protected EditText searchEditText;
    protected ListView resultListView;
    protected Button searchButton;
    protected SearchResultListener searchCallback;

    @Override
    protected int setView() {
        return LayoutIds.activity_search_result;
    }

    @Override
    protected void findViews() {
        // The panel id is resolved by its name, search_panel, so the layout must contain a
        // SearchPanel with that id.
        this.searchPanel = (SearchPanel) findViewById(ResourceUtils.getIdId("search_panel"));
        this.searchEditText = this.searchPanel.getSearchEditText();
        this.resultListView = this.searchPanel.getResultListView();
        this.searchButton = this.searchPanel.getSearchBtn();

        this.searchPanel.setSearchListener(this);
        this.resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    @Override
    protected void initEvent() {
        this.searchEditText.setOnEditorActionListener(this);
    }

    @Override
    protected void init() {
    	            // The background and fling flags set here take effect because BaseActivity
    	            // reads both only after init returns in onCreate.
    	            observerTitleBar();
                this.setUseCommonBG(false);
                this.setFlingFinish(false);
                    this.hideTitleBar();
                // Set here, as finish() hands the result to the caller before onDestroy runs.
                this.setResult(RESULT_OK);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSearch(String query) {
        // When no callback has been set, the query is dropped.
        if (this.searchCallback != null) {
            this.searchCallback.onQueryChanged(query);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onTouchDown() {
        this.finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // A keyword that is empty after trimming shows the input alert; for example, "   " trims
        // to "". Any other keyword just hides the keyboard. Returning true always consumes the
        // editor action.
        String keyword = textView.getText().toString().trim();
        if ("".equals(keyword) || keyword.length() == 0) {
            showToastAlert(StringResIds.input_condition);
        } else {
            hideSoftInput(textView);
        }
        return true;
    }
}
