package com.caldario.xixinbase.modules.chat.bean;

/**
 *	接受消息时提示音的类型
 *
 */
public class SessionHistory$ISPLAYMUSIC {
	//无提示音
    public static final int PLAY_MUSIC_NO = 0;
	//全部提示
    public static final int PLAY_MUSIC_ALL = 1;
  //震动提示
    public static final int PLAY_MUSIC_VIBRATION = 2;
  //音乐提示
    public static final int PLAY_MUSIC_MUSIC = 3;
}
