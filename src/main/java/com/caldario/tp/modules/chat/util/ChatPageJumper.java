/*
 * Static helpers that build an intent with createIntent(0, ...) for a chat-related activity and
 * start it for a result with the caller's request code. The Activity variant delivers the result
 * to that activity, and fragment variants deliver it to the fragment's own onActivityResult.
 */
package com.caldario.tp.modules.chat.util;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.chat.ui.MyFavoriteActivity;
import com.caldario.tp.modules.chat.ui.MyLocationActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;

public class ChatPageJumper extends BaseJumpManager {
    public static void openFavorite(Activity activity, int requestCode,
            boolean fromChat) {
        Intent intent = createIntent(0, activity, MyFavoriteActivity.class);
        // INTENT_FLAG_CHAT carries whether the favorites screen was opened from a chat; the
        // fragment variant sets the same extra.
        intent.putExtra("INTENT_FLAG_CHAT", fromChat);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openFavoriteFromFragment(TPBaseFragment fragment,
            int requestCode, boolean fromChat) {
        Intent intent = createIntent(0, fragment.getActivity(),
                MyFavoriteActivity.class);
        intent.putExtra("INTENT_FLAG_CHAT", fromChat);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openChooseCard(TPBaseFragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(0,
                fragment.getActivity(), ChooseCardActivity.class), requestCode);
    }

    /**
     * type travels as INTENT_FLAG_TYPE.
     */
    public static void openLocation(TPBaseFragment fragment, int requestCode,
            int type, LocationInfo locationInfo) {
        Intent intent = createIntent(0, fragment.getActivity(),
                MyLocationActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE", type);
        // The location travels as INTENT_FLAG_OBJ alongside the type, and either may be read back
        // by the started activity.
        intent.putExtra("INTENT_FLAG_OBJ", locationInfo);
        fragment.startActivityForResult(intent, requestCode);
    }
}
