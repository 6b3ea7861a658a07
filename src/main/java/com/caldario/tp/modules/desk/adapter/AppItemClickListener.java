/*
 * Handles a tap on an app tile in InteractAdapter. Outside delete mode it launches the app through
 * the DeskActivity. In delete mode it either removes a type-1 app with an animation or leaves
 * delete mode.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;

import com.caldario.tp.modules.desk.ui.PersonalAppFragment;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class AppItemClickListener
  implements View.OnClickListener
{
  final InteractAdapter adapter;
  final AppInfo app;
  final View itemView;

  AppItemClickListener(InteractAdapter adapter, AppInfo app, View itemView)
  {
    this.adapter = adapter;
    this.app = app;
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view)
  {
    // The flag is set on every tap, including a plain launch, so the adapter reports a pending
    // edit after any interaction.
    this.adapter.pendingEdit = true;
    if (this.adapter.isDeleteMode())
    {  
      // In delete mode, tapping an app whose type is not 1 leaves delete mode and re-binds the
      // grid. Only type-1 apps go on to the animated removal.
      if (this.app.getAppType() != 1){
    	  PersonalAppFragment.editMode = false;
    	  adapter.setDeleteModeAndRefresh(PersonalAppFragment.editMode);
      }else{
    	  adapter.playDeleteAnimation(itemView, app);
      }
      
      return;
    }
    this.adapter.activity.launchApp(this.app);
  }
}
