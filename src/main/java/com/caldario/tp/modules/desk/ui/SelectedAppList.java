/*
 * A Serializable wrapper around a list of selected apps; the list is null until it is assigned.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.io.Serializable;
import java.util.List;

public class SelectedAppList implements Serializable {

    List<AppInfo> selectedApps;

    SelectedAppList() {
    }

}
