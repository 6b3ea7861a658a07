/*
 * Gson TypeToken subclass whose getType() yields List<Topic>, which a plain Class cannot express.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import com.caldario.xixinbase.bean.Topic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HotTopicListToken extends TypeToken<List<Topic>> {
}
