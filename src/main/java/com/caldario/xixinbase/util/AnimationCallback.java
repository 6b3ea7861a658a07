/*
 * Three no-argument callbacks an implementer receives at stages of an activity animation.
 */
package com.caldario.xixinbase.util;

public interface AnimationCallback
{
	void activityAnimationComplete();
	void activityAnimationReBack();
	void activityAnimationFinish();
}
