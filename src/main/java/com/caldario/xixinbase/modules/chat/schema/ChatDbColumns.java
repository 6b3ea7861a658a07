/*
 * Marker interface that gives the chat table schemas the _ID column constant from BaseColumns.
 */
package com.caldario.xixinbase.modules.chat.schema;

import android.provider.BaseColumns;

public interface ChatDbColumns extends BaseColumns{
}
