package com.caldario.tp.modules.chat.util;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.chat.ui.MyFavoriteActivity;
import com.caldario.tp.modules.chat.ui.MyLocationActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;

/**
 * Each helper opens a page for a result; the int argument is the request code handed back in
 * onActivityResult.
 */
public class ChatPageJumper extends BaseJumpManager {
    public static void openFavorite(Activity paramActivity, int paramInt,
            boolean paramBoolean) {
        Intent localIntent = createIntent(0, paramActivity, MyFavoriteActivity.class);
        localIntent.putExtra("INTENT_FLAG_CHAT", paramBoolean);
        paramActivity.startActivityForResult(localIntent, paramInt);
    }

    public static void openFavoriteFromFragment(TPBaseFragment paramTPBaseFragment,
            int paramInt, boolean paramBoolean) {
        Intent localIntent = createIntent(0, paramTPBaseFragment.getActivity(),
                MyFavoriteActivity.class);
        localIntent.putExtra("INTENT_FLAG_CHAT", paramBoolean);
        // Starting from the fragment delivers the result to the fragment's onActivityResult rather
        // than the activity's.
        paramTPBaseFragment.startActivityForResult(localIntent, paramInt);
    }

    public static void openChooseCard(TPBaseFragment paramTPBaseFragment, int paramInt) {
        paramTPBaseFragment.startActivityForResult(createIntent(0,
                paramTPBaseFragment.getActivity(), ChooseCardActivity.class), paramInt);
    }

    /**
     * paramInt1 is the request code and paramInt2 travels as INTENT_FLAG_TYPE.
     */
    public static void openLocation(TPBaseFragment paramTPBaseFragment, int paramInt1,
            int paramInt2, LocationInfo paramLocationInfo) {
        Intent localIntent = createIntent(0, paramTPBaseFragment.getActivity(),
                MyLocationActivity.class);
        localIntent.putExtra("INTENT_FLAG_TYPE", paramInt2);
        localIntent.putExtra("INTENT_FLAG_OBJ", paramLocationInfo);
        paramTPBaseFragment.startActivityForResult(localIntent, paramInt1);
    }
}
