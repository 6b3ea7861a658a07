/*
 * Keeps references to the views a friend-circle item shows (text, send-failure text, share, voice
 * and picture grid) and numbers the item's content types.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

import android.widget.TextView;

import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.xixinbase.modules.friendcircle.widget.PublicShareView;

public class ViewHolderBase {
    /**
     * Equals the number of content types, TEXT through VIDEO (0 to 4). NONE_RES_TYPE, which is -1,
     * falls outside that range.
     */
    public static int ITEM_TYPE_COUT = 5;

    public TextView tvContentInfo;
    public TextView tvSendFail;
    public PublicShareView publicShar;
    public PlayVoiceView playVoiceView;
    public TextView tvTextContent;
    public MultyPicView viewMulPic;

    /**
     * Type ids run from 0 with no gaps, so each one can serve directly as an index below
     * ITEM_TYPE_COUT.
     */
    public class ItemType {
        public final static int NONE_RES_TYPE = -1;
        /**
         * 内容类型
         */
        public final static int TEXT = 0;
        public final static int IMAGE = 1;
        public final static int VOICE = 2;

        /**
         * 分享
         */
        public final static int SHARE = 3;
        /**
         * 视频
         */
        public final static int VIDEO = 4;
    }
}
