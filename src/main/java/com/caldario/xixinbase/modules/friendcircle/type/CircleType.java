package com.caldario.xixinbase.modules.friendcircle.type;

/**
 * 内容从哪个圈子打开：班级圈的长文本分享时另有提示。
 */
public enum CircleType {
	CLASS_CIRCLE
}
