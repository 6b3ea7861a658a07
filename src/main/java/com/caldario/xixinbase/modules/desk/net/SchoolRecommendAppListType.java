/*
 * Gson type token for List<AppInfo>, used as requestSchoolRecommendApps' result type.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

final class SchoolRecommendAppListType extends com.google.gson.reflect.TypeToken<List<AppInfo>> {
}
