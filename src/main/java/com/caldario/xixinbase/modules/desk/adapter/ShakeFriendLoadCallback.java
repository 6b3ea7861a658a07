/*
 * Finds the fetched user in the adapter's list with indexOf, so matching depends on UserInfo's
 * equals. If it is found and that entry still has no name, the entry is replaced and the list
 * refreshed; otherwise nothing changes.
 */
package com.caldario.xixinbase.modules.desk.adapter;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

class ShakeFriendLoadCallback extends ResultCallback {
    final ShakeFriendAdapter adapter;

    ShakeFriendLoadCallback(ShakeFriendAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Object result)
    {
        int i = adapter.users.indexOf(result);
        if(i == -1){
            return;
        }else{
            UserInfo user = adapter.users.get(i);
            if(user.getUserName() == null || "".equals(user.getUserName()))
            {
                adapter.users.set(i, (UserInfo)result);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
