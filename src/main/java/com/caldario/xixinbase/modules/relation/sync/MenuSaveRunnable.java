/*
 * Stores the menu returned for one public account and records progress for its tracker type. It
 * takes the "data" array from the reply. Under the shared "ASYNC_REFRESH_DB" lock, which
 * PublicAccountSaveRunnable also takes, it writes the menu to RelationDB, stamps a per-user,
 * per-account preference with the current time, and records a success in the tracker. After
 * leaving the lock it may complete the type, and it finishes the task key on every normal exit.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.util.CrashReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MenuSaveRunnable implements Runnable
{
    final PublicAccountMenuCallback callback;
    final JSONObject data;

    MenuSaveRunnable(PublicAccountMenuCallback callback, JSONObject data)
    {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run()
    {
        JSONArray menus = null;
        try
        {
            menus = data.getJSONArray("data");
        }
        catch (JSONException e)
        {
            // The exception is printed and saved to the crash report, and the run continues, so
            // the tracker and the task are still closed.
            e.printStackTrace();
            CrashReporter.saveExceptionReport(e, getClass().getName());
        }
        boolean done;
        // String literals are interned, so every synchronized block on this literal in the process
        // shares one monitor.
        synchronized("ASYNC_REFRESH_DB")
        {
            // menus stays null when the response carries no "data" array
            if (menus != null)
            {
                RelationDB.getInstance().updatePublicAccountMenu(callback.accountId, menus.toString());

                // For logged-in user 7 and account 42 the key is
                // "SP_FLAG_PUBLIC_ACCOUNT_MENU7|42"; the user part falls back to 0 when no int is
                // stored.
                AppStorage.putLongPref("SP_FLAG_PUBLIC_ACCOUNT_MENU" + AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0) + "|" + callback.accountId, System.currentTimeMillis());
            }
            // The result is recorded as true even when menus is null.
            callback.tracker.addResult(callback.type, true);
            done = callback.needCallback || callback.tracker.isComplete(callback.type);
        }

        // Decided inside the lock; the type is completed when needCallback is set or every account
        // of this type has its result.
        if (done)
        {
            // This call runs outside the lock, so the owner's completion work does not hold the
            // database monitor.
            callback.owner.onRequestDone(callback.tracker, callback.type);
        }
        callback.owner.finishTask(callback.key);
    }
}
