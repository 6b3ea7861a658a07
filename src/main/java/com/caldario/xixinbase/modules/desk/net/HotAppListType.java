package com.caldario.xixinbase.modules.desk.net;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

final class HotAppListType extends com.a.a.c.a_2<List<AppInfo>> {
}
