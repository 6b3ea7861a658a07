/*
 * Two static helpers. The first moves a file by renaming it when source and target share a
 * directory, and otherwise copies it through a 1024-byte buffer. The second returns the lowercase
 * hex MD5 of a string's UTF-8 bytes. Both print failures instead of throwing them.
 */
package com.caldario.msgcloud.file.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件处理
 */
public class FileUtils {

	/**
	 * 移动文件：同一目录下重命名，否则复制到目标位置
	 * 
	 * @param srcPath
	 *            源文件
	 * @param targetPath
	 *            目标文件
	 */
	public static void moveOrCopyFile(String srcPath, String targetPath) {
		File srcFile = new File(srcPath).getAbsoluteFile();
		File targetFile = new File(targetPath).getAbsoluteFile();
		// A missing, unreadable or non-file source makes the call a silent no-op.
		if (!srcFile.exists() || !srcFile.isFile() || !srcFile.canRead()) {
			return;
		}
		//没有目标文件的父文件夹，创建文件夹
		if(!targetFile.getParentFile().exists()) {
		    targetFile.getParentFile().mkdirs();
		}
		String srcFilePath = srcFile.getParent();
		String targetFilePath = targetFile.getParent();

		// Only the same-directory case moves the file; the copy branch leaves the source in place.
		if (srcFilePath.equals(targetFilePath)) {
			srcFile.renameTo(targetFile);
		} else {
			try (FileInputStream fi = new FileInputStream(srcFile);
					FileOutputStream fo = new FileOutputStream(targetFile)) {

				byte[] buff = new byte[1024];
				int readLen = 0;
				// read returns -1 at end of stream, which ends the loop; FileOutputStream
				// overwrites an existing target.
				while ((readLen = fi.read(buff)) > 0) {
					fo.write(buff, 0, readLen);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String md5(String input) {
		String md5Code = null;
		// A null input returns an empty string rather than a digest.
		if (input == null) {
			md5Code = "";
		} else {
			MessageDigest mDigest = null;
			try {
				// If getInstance throws, mDigest stays null and the method returns null.
				mDigest = MessageDigest.getInstance("MD5");
				mDigest.reset();
				mDigest.update(input.getBytes("UTF-8"));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (mDigest != null) {
				byte[] bytes = mDigest.digest();
				StringBuffer md5code = new StringBuffer();
				for (int i = 0; i < bytes.length; i++) {
					// Pads one-digit bytes: 0x0A gives "a", so "0a" is written, and each byte adds
					// two characters, 32 in all.
					if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
						md5code.append("0").append(
								Integer.toHexString(0xFF & bytes[i]));
					} else {
						md5code.append(Integer.toHexString(0xFF & bytes[i]));
					}
				}
				md5Code = md5code.toString();
			}
		}
		return md5Code;
	}
}
