/*
 * Builds intents that open PublishActivity in different publishing modes, each carrying its inputs
 * as named extras such as INTENT_FLAG_TYPE, INTENT_FLAG_OBJ and photo_list. Methods that use
 * startActivityForResult let the caller match the reply by request code, while the others get no
 * result back. The INTENT_FLAG_TYPE value comes from the request code, the state argument or a
 * fixed constant, depending on the method.
 */
package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.modules.find.ui.PublishActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

import java.util.ArrayList;

public class FindJumpManager extends BaseJumpManager {
    /**
     * Passes requestCode both as the INTENT_FLAG_TYPE extra and as the result request code, so
     * onActivityResult sees the same value the screen was opened with.
     */
    public static void jumpToPublishWithPhotosAndTopic(Activity activity, int requestCode, ArrayList<String> photos, String topic){
        Intent intent = createIntent(0, activity, PublishActivity.class);
        intent.putStringArrayListExtra("photo_list", photos);
        intent.putExtra("INTENT_FLAG_TYPE", requestCode);
        intent.putExtra("INTENT_FLAG_TOPIC_NAME", topic);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jumpToPublishWithPhotoType(Activity activity, int requestCode, ArrayList<String> photos, int type){
        Intent intent = createIntent(0, activity, PublishActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE", requestCode);
        intent.putStringArrayListExtra("photo_list", photos);
        intent.putExtra("type",type);
        // Uses startActivity, so requestCode only travels as an extra and no result comes back to
        // the caller.
        activity.startActivity(intent);
    }

    public static void jumpToPublicWithArticle(Activity activity, int requestCode, int tag, ArticlesInfo articlesInfo) {
        // Here requestCode goes to createIntent rather than into the extras, and the type extras
        // are fixed at 100 and 5 whatever the caller passes.
        Intent intent = createIntent(requestCode, activity, PublishActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE", 100);
        intent.putExtra("type",5);
        intent.putExtra("INTENT_FLAG_OBJ", articlesInfo);
        activity.startActivity(intent);
    }

    public static void jumpToPublishFromFragment(TPBaseFragment fragment, int state, String resource, int tag, int publishType, ArticlesInfo info) {
        Intent intent = createIntent(0, fragment.getActivity(), PublishActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE", state);
        intent.putExtra("text_content", resource);
        intent.putExtra("type",publishType);
        intent.putExtra("INTENT_FLAG_OBJ", info);
        // Started through the fragment with startActivity, so no result is returned.
        fragment.startActivity(intent);
    }
    public static void jumpToCommentReply(Activity activity, String userName,
			FriendGroupMsg friendGroupMsg, String toReplyId,
			long toReplyUserId, boolean isRelay) {
		// Picks 22 for a plain reply and 33 when isRelay is set; the same number serves as the
		// INTENT_FLAG_TYPE extra and as the request code.
		int type = 22;
		if (isRelay) {
			type = 33;
		}
		Intent intent = createIntent(0, activity, PublishActivity.class);
		intent.putExtra("INTENT_FLAG_TYPE", type);
		intent.putExtra("friend_comment_user", userName);
		intent.putExtra("INTENT_FLAG_OBJ", friendGroupMsg);
		intent.putExtra("friend_child_msg_id", toReplyId);
		intent.putExtra("friend_child_user_id",  toReplyUserId);
		activity.startActivityForResult(intent, type);
	}

    public static void jumpToShuoShuoPublish(Activity activity, ShuoShuo shuoShuo,int requestCode){
        Intent intent = createIntent(0,activity, PublishActivity.class);
        intent.putExtra("INTENT_FLAG_TYPE",requestCode);
        intent.putExtra("INTENT_FLAG_OBJ",shuoShuo);
        activity.startActivityForResult(intent,requestCode);
    }
}
