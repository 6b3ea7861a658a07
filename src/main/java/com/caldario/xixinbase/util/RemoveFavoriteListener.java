/*
 * Dialog OK handler that queues deletion of the favorite at its path on the activity's database
 * thread. The context must be a BaseActivity, or the cast throws.
 */
package com.caldario.xixinbase.util;

import android.content.Context;
import android.content.DialogInterface;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ui.BaseActivity;

final class RemoveFavoriteListener implements DialogInterface.OnClickListener {
    final Context context;
    final String path;

    RemoveFavoriteListener(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * The success toast shows at once, before the queued delete has run.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) context).executeDBThread(new RemoveFavoriteTask(this), 1);
        ((BaseActivity) context).showToastSuccess(StringResIds.del_success);
    }
}
