/*
 * Zips and unzips with Apache Ant's Zip and Expand tasks, run outside an Ant build by giving each
 * task a new Project. zipFiles builds an include pattern from files in one directory and passes it
 * to zipWithFilter, which replaces any existing target archive. deleteFile and deleteFiles call
 * each other to remove whole directory trees.
 */
package com.caldario.zip;

import java.io.File;
import java.util.List;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;
import org.apache.tools.ant.taskdefs.Zip;

public class ZipUtils {
	public static boolean zipFiles(List<File> files, File targetZipFile) {
		if (!files.isEmpty()) {
			String filter = "";
			File parentDir = files.get(0).getParentFile();
			for (File f : files) {
				if (parentDir.getAbsolutePath().equals(f.getParent())) {
					filter = filter + "," + f.getName() + "/**";
				} else {
					return false;
				}
			}
			return zipWithFilter(parentDir, targetZipFile, filter.substring(1));
		}
		return false;
	}

	private static boolean zipWithFilter(File zipDir, File targetZipFile,
			String filter) {
		// if a zipfile already exists, delete it
		if (targetZipFile.exists()) {
			deleteFile(targetZipFile);
		}
		Zip zipFile = new Zip();
		zipFile.setBasedir(zipDir);
		// Entry names are encoded in GBK.
		zipFile.setEncoding("GBK");
		zipFile.setCompress(true);

		Project zipArchive = new Project();
		zipFile.setDestFile(targetZipFile);
		zipArchive.setBaseDir(zipDir);
		zipFile.setIncludes(filter);
		zipFile.setProject(zipArchive);
		// A failure raises Ant's BuildException rather than returning false, so true means the
		// task completed.
		zipFile.execute();
		return true;
	}

	public static boolean unzipFile(File zipFile,
			String targetDirName) {
		return unzipPath(zipFile.getAbsolutePath(), targetDirName);
	}

	/**
	 * Unpacks the zip file into the target directory. Always returns true. The zip file is not
	 * checked before use.
	 */
	public static boolean unzipPath(String zipFileName, String targetDirName) {
		Project project = new Project();
		Expand expand = new Expand();
		expand.setProject(project);
		expand.setSrc(new File(zipFileName));
		// Files that already exist under the target are overwritten.
		expand.setOverwrite(true);
		expand.setDest(new File(targetDirName));
		expand.execute();
		return true;
	}

	/**
	 * delete all files
	 */
	public static boolean deleteFiles(File[] files) {
		// Returns false for a null array and true for an empty one; otherwise it stops at the
		// first file that can't be deleted and returns false.
		boolean result = false;
		if (files != null) {
			result = true;
			for (File f : files) {
				result = deleteFile(f);
				if (!result) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * delete a file
	 */
	public static boolean deleteFile(File file) {
		boolean result = false;
		// A file that doesn't exist gives false, not true.
		if (!file.exists()) {
			return result;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// Children are removed first because File.delete fails on a non-empty directory; their
			// results are ignored, so a child that is left over shows up as delete() returning
			// false.
			deleteFiles(files);
		}
		result = file.delete();
		return result;
	}

}
