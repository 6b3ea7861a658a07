/*
 * Logs one debug line under the tag "debug" when it receives boot-completed, shutdown,
 * connectivity-change or either of two app-defined actions. Any other action is ignored, and none
 * of the branches does more than log.
 */
package com.caldario.tp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.caldario.libs.utils.Logger;

public class CWBroadcastReceiver extends BroadcastReceiver
{
    protected static final String TAG = "debug";
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
        {
            Logger.debug(TAG," completed...");
        }
        else if(intent.getAction().equals(Intent.ACTION_SHUTDOWN))
        {
            Logger.debug(TAG," shutdown...");
        }
        else if(intent.getAction().equals("com.caldario.onlineanswers.TAKE_PHOTO"))
        {
            Logger.debug(TAG," take_photo...");
            
        }
        else if(intent.getAction().equals("com.caldario.onlineanswers.ACTION_MAIN"))
        {
            Logger.debug(TAG," main...");
            
        }
        else if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
        	Logger.debug(TAG, " net_change...");
        }
    }

}
