/*
 * Base activity that runs a fixed sequence of setup hooks in onCreate and wires the shared title
 * bar. After the content view is set, it finds the back button and title by TitleBarView ids,
 * attaches NavBackListener, and configures the back button from the GO_BACK intent extra. Titles
 * set before the title view exists are held in pendingTitle and applied during setupBackButton.
 * Subclasses supply the layout and the later steps through the abstract hooks.
 */
package com.caldario.mobilepay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.libs.widget.MarqueeTextView;
import com.caldario.mobilepay.callback.Callback;
import com.caldario.mobilepay.ui2.TitleBarView;

public abstract class MPBaseActivity extends Activity {

  /**
   * When true, onCreate skips finding and wiring the title bar views, so backButton and titleView
   * stay null.
   */
  protected boolean customTitleBar;
  protected Button backButton;
  protected MarqueeTextView titleView;
  Callback payListener;
  /**
   * Holds text passed to setTitleText while titleView is still null; setupBackButton copies it to
   * the title view.
   */
  private CharSequence pendingTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Runs before super.onCreate and before any view exists, so a subclass can set flags such as
    // customTitleBar here.
    initBeforeCreate();

    super.onCreate(savedInstanceState);

    // The title bar is looked up right after this, so the returned view must contain a
    // TitleBarView for the back button and title to be found.
    setContentView(createContentView());

    if (!customTitleBar) {
      bindViews();

      bindListeners();

      setupBackButton();
    }

    // These hooks run after the title bar is wired, so they can call setTitleText and reach
    // titleView directly.
    initData();

    bindEvents();

    loadContent();

    onContentReady();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  public void initBeforeCreate() {

  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  private void bindViews() {
    
    backButton = (Button) findViewById(TitleBarView.ID_BACK_BTN);

    titleView = (MarqueeTextView) findViewById(TitleBarView.ID_TITLE_TXT);

  }

  private void bindListeners() {
    if (backButton != null) {
      backButton.setOnClickListener(new NavBackListener(this));
    }
  }

  void setupBackButton() {
    if ((null == titleView || null == backButton) && !customTitleBar) {
      Log.e("debug", "没有引入布局title_bar.xml");
    }

    Intent intent = getIntent();
    if (intent != null && backButton != null) {
      // The extra defaults to 1 when absent. Values -1 and -2 hide the button, and 1 shows the
      // default label. Any other value goes to setText(int), which reads it as a string resource
      // id.
      int goBack = intent.getIntExtra("GO_BACK", 1);
      if (goBack == -2 || goBack == -1) {
        backButton.setVisibility(View.GONE);
      } else {
        if (goBack != 1) {
          backButton.setText(goBack);
        } else {
          backButton.setText("返回");
        }
      }
    }
    if (null != pendingTitle) {
      titleView.setText(pendingTitle);
    }
  }

  /**
   * Before bindViews has found the title view, the text is only stored, not shown.
   */
  protected void setTitleText(String text) {
    if (null != titleView) {
      titleView.setText(text);
    } else {
      this.pendingTitle = text;
    }
  }

  protected abstract View createContentView();

  protected abstract void initData();

  protected abstract void bindEvents();

  protected abstract void loadContent();

  protected abstract void onContentReady();

  public void setCustomTitleBar(boolean customTitleBar) {
    this.customTitleBar = customTitleBar;
  }

  public void showToast(String text) {

    CustomToast.makeText(this, text, Toast.LENGTH_LONG, true).setType(0).show();
  }
}
