/*
 * Launches the tapped school app through the SchoolAppAdapter's DeskActivity, using the AppInfo
 * captured when the row was bound.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class SchoolAppClickListener
  implements View.OnClickListener
{
  final SchoolAppAdapter adapter;
  final AppInfo app;

  SchoolAppClickListener(SchoolAppAdapter adapter, AppInfo app)
  {
    this.adapter = adapter;
    this.app = app;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.activity.launchApp(this.app);
  }
}
