/*
 * Maps an id to a file type: "friendzone" gives "friendfile", and anything else gives "smallfile".
 */
package com.caldario.msgcloud.file.util;

public class FileTypes {

	public static String getFileType(String fzId) {
		if ("friendzone".equals(fzId)) {
			return "friendfile";
		}
		return "smallfile";
	}
}
