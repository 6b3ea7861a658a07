package com.caldario.xixinbase.modules.desk.adapter;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Swaps a fetched profile into the adapter list and refreshes the rows.
 */
class ShakeFriendLoadCallback extends ResultCallback {
    final ShakeFriendAdapter adapter;

    ShakeFriendLoadCallback(ShakeFriendAdapter shakefriendadapter)
    {
        super();
        adapter = shakefriendadapter;
    }

    @Override
    public void onSuccess(Object obj1)
    {
        // The entry is found by UserInfo equality. If the list no longer holds it, the result is
        // dropped.
        int i = adapter.users.indexOf(obj1);
        if(i == -1){
            return;
        }else{
            UserInfo obj2 = (UserInfo)adapter.users.get(i);
            // Only an entry that is still unnamed is replaced, so a filled entry is never
            // overwritten.
            if(obj2.getUserName() == null || "".equals(obj2.getUserName()))
            {
                adapter.users.set(i, (UserInfo)obj1);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
