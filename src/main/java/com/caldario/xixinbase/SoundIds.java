/*
 * Holds seven named int constants with consecutive values from 2131099648 to 2131099654, read
 * directly by name and inlined into callers at compile time.
 */
package com.caldario.xixinbase;

public final class SoundIds {
	public static final int beep = 2131099648;
	public static final int focus_failure = 2131099649;
	public static final int focus_success = 2131099650;
	public static final int notification = 2131099651;
	public static final int shake_match = 2131099652;
	public static final int shake_nomatch = 2131099653;
	public static final int shake_sound_male = 2131099654;
}
