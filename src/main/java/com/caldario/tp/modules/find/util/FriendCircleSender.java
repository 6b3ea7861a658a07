/*
 * Dispatches a new post to the matching upload path. Friend-circle messages go to
 * FriendCircleMsgSender by resource type after MsgUtils.prepareMessage, while class-circle
 * ShuoShuo posts go to ShuoShuoManager by content type. Picture and audio ShuoShuo posts are
 * uploaded first. The wrapping ShuoShuoSendCallback or ShuoShuoAudioCallback then publishes the
 * post with the returned URLs and forwards the outcome to the caller's callback.
 */
package com.caldario.tp.modules.find.util;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;

public class FriendCircleSender {

	private static String TAG = FriendCircleSender.class.getSimpleName();

	public static void sendFriendCircleMsg(TPBaseActivity context, FriendGroupMsg groupMsg, final ResultCallback resultCallback){
		Logger.debug(TAG, "朋友圈发送中...");
		Resource resource = groupMsg.getResource();
		// Called before a send path is chosen, so it runs even for resource types that send
		// nothing.
		MsgUtils.prepareMessage(context, groupMsg, R.string.close);
		// A null resource and type 4 both publish directly. Type 1 goes to photos and type 2 to
		// audio. Any other type sends nothing and never calls the callback.
		if (resource == null) {
			FriendCircleMsgSender.getInstance().publishMessage(groupMsg,
					resultCallback);
		} else {
			switch (resource.getType()) {
			case 1:
				FriendCircleMsgSender.getInstance().sendPhotoMessage(
						groupMsg, resultCallback, context);
				break;
			case 2:
				FriendCircleMsgSender.getInstance().sendAudioMessage(
						groupMsg, resultCallback, context);
				break;
			case 4:
				FriendCircleMsgSender.getInstance().publishMessage(groupMsg,
						resultCallback);
				break;
			}
		}
	}

	public static void sendClassCircleShuoShuo(TPBaseActivity activity, ShuoShuo shuoShuo, final ResultCallback resultCallback){
		Logger.debug(TAG, "班级圈发送中...");
		String content = shuoShuo.getTxt();
		// Content types 1 and 5 post text only, 2 uploads pictures and 4 uploads audio; any other
		// type sends nothing and never calls the callback.
		switch (shuoShuo.getContentType()) {
		case 1:
		case 5:
			ShuoShuoManager.getInstance().addShuoShuo(content, resultCallback);
			break;
			
		case 2:
			sendShuoShuoPictures(activity, shuoShuo, resultCallback);
			break;

		case 4:
			sendShuoShuoAudio(activity, shuoShuo, resultCallback);
			break;
		default:
			break;
		}
		
	}
	
	private static void sendShuoShuoPictures(TPBaseActivity context, ShuoShuo shuoShuo, final ResultCallback resultCallback){
			// Uploads all pictures under the current user's id; ShuoShuoSendCallback then posts
			// the text with the joined URLs.
			ShuoShuoManager.getInstance().uploadPics(shuoShuo.getPictures(),
					context.getUserInfo().getUserId(),
					1,
					new ShuoShuoSendCallback(shuoShuo, resultCallback),
					context);			
	}

	private static void sendShuoShuoAudio(TPBaseActivity context, ShuoShuo shuoShuo, final ResultCallback resultCallback){
		// Reuses the picture upload, with the single audio path wrapped in an array and 3 in place
		// of 1; ShuoShuoAudioCallback then publishes with the first returned URL.
		ShuoShuoManager.getInstance().uploadPics(new String[]{shuoShuo.getAudio()},
				context.getUserInfo().getUserId(),
				3,
				new ShuoShuoAudioCallback(shuoShuo, resultCallback),
				context);
	}
}
