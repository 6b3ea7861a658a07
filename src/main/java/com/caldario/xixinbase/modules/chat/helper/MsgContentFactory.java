/*
 * Maps a numeric content type to a new MsgContent implementation; PublicAccountMsgUtil relies on
 * it to build content parsed from public-account XML.
 */
package com.caldario.xixinbase.modules.chat.helper;

import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;
import com.caldario.xixinbase.modules.chat.bean.EventInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.PaiYiPaiInfo;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.WorkNoticeInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

/**
 * MsgContent工厂类
 * 
 * 
 */
public class MsgContentFactory {

	public static MsgContent createContent(int iType) {
		MsgContent msgContent = null;
		switch (iType) {
		case 0:
			msgContent = new TextInfo();
			break;
		// Media types 1 to 3, and article types 5 and 13, each share one class and pass iType to
		// its constructor.
		case 1:
		case 2:
		case 3:
			msgContent = new MediaInfo(iType);
			break;
		case 5:
		case 13:
			msgContent = new ArticleListInfo(iType);
			break;
		case 6:
			msgContent = new LocationInfo();
			break;
		case 8:
			msgContent = new LinkInfo();
			break;
		case 9:
		case 11:
			msgContent = new EventInfo();
			break;
		case 10:
			msgContent = new CardInfo();
			break;
		case 12:
			msgContent = new PaiYiPaiInfo();
			break;
		case 14:
			msgContent = new WorkNoticeInfo();
			break;
		// Any value without a case, such as 4 or 7, returns null, so callers must check the result
		// before using it.
		default:
			break;
		}
		return msgContent;
	}

}
