/*
 * Sends a public-account message to the server as an XML body. The message content is turned into
 * an XML string, wrapped in a byte stream and posted by a background FileUploadTask. The upload
 * result goes to a SendResultCallback that holds the listener and the message.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.EventInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.publicaccount.PublicAccountUrls;
import com.caldario.xixinbase.util.FileUploadTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class PublicAccountMsgParser{

	public static void parseXmlMessage(MessageData msg, MessageListener listener){
		byte[] datas = null;
		String text = "";
		String uploadUri = PublicAccountUrls.addMsgUrl;

		// 菜单事件消息发往对应公众号的事件地址
		if(msg.getContentType() == 9){
			String pubUserId = "" + msg.getSession().getUserId();
			EventInfo eventInfo = (EventInfo) msg.getMsgContent();
			String eventKey = eventInfo.getEventKey();
			uploadUri = PublicAccountUrls.mpServerUrl + pubUserId + "/" + eventKey;
		}

		text = PublicAccountMsgUtil.getXmlValueFromMsgContent(msg);
		datas= text.getBytes();
		InputStream is = new ByteArrayInputStream(datas);
		FileUploadTask uploadTask = new FileUploadTask(is, uploadUri, 
				new SendResultCallback(listener, msg));
		uploadTask.setUseStream(true);
		uploadTask.setMimeType(2);
		uploadTask.prepare();
		uploadTask.setRunInBackground(true);
		uploadTask.start();
	}
}
