/*
 * Gson TypeToken subclass whose getType() yields List<ShuoShuo> for the reply list.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ReplyListToken extends TypeToken<List<ShuoShuo>> {
}
