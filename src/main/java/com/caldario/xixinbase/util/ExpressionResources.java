/*
 * Holds two parallel tables of expression images: drawable resource ids and their code strings.
 * Index i in one array matches index i in the other.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.DrawableIds;

public class ExpressionResources {

	/**
	 * Sixty resource ids: f000 to f048, then g000 to g010. ExpressionSpanHelper pairs each id with
	 * the entry at the same index of the expNames string array, so that array must hold at least
	 * this many names, in the same order.
	 */
	public static int[] expressionResIds = new int[] {
		DrawableIds.f000, DrawableIds.f001,DrawableIds.f002, DrawableIds.f003,
		DrawableIds.f004, DrawableIds.f005,DrawableIds.f006, DrawableIds.f007,
		DrawableIds.f008, DrawableIds.f009, DrawableIds.f010,DrawableIds.f011,
		DrawableIds.f012, DrawableIds.f013,DrawableIds.f014, DrawableIds.f015,
		
		DrawableIds.f016, DrawableIds.f017,DrawableIds.f018, DrawableIds.f019,
		DrawableIds.f020, DrawableIds.f021,DrawableIds.f022, DrawableIds.f023,
		DrawableIds.f024, DrawableIds.f025, DrawableIds.f026,DrawableIds.f027,
		DrawableIds.f028, DrawableIds.f029,DrawableIds.f030, DrawableIds.f031,
		
		DrawableIds.f032, DrawableIds.f033,DrawableIds.f034, DrawableIds.f035,
		DrawableIds.f036, DrawableIds.f037,DrawableIds.f038, DrawableIds.f039,
		DrawableIds.f040, DrawableIds.f041, DrawableIds.f042,DrawableIds.f043,
		DrawableIds.f044, DrawableIds.f045,DrawableIds.f046, DrawableIds.f047,
		DrawableIds.f048,
		
		DrawableIds.g000, DrawableIds.g001,
		DrawableIds.g002, DrawableIds.g003,
		DrawableIds.g004, DrawableIds.g005,
		DrawableIds.g006, DrawableIds.g007,
		DrawableIds.g008, DrawableIds.g009,
		DrawableIds.g010};

	/**
	 * The same sixty codes in the same order as expressionResIds. Adding or removing an image
	 * means changing both arrays at the same position, or every later index pairs with the wrong
	 * image.
	 */
	public static String[] expressionCodes = new String[] {
		"f000", "f001","f002", "f003", "f004", "f005","f006", "f007", "f008",
		"f009", "f010", "f011", "f012", "f013","f014", "f015", "f016",
		"f017", "f018", "f019", "f020", "f021","f022", "f023", "f024",
		"f025", "f026", "f027", "f028", "f029","f030", "f031", "f032",
		"f033", "f034", "f035", "f036", "f037","f038", "f039", "f040",
		"f041", "f042", "f043", "f044", "f045","f046", "f047", "f048",
		
		
		"g000", "g001", "g002", "g003", "g004", "g005","g006", "g007", "g008",
		"g009", "g010"};
}
