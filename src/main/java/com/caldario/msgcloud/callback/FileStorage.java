package com.caldario.msgcloud.callback;

/**
 * Supplies the storage directories and file paths. moveFile takes the source first and the
 * destination second.
 */
public interface FileStorage {
    /**
     * 得到根目录地址
     */
    String getRootDir();

    /**
     * 根据文件名生成文件路径
     */
    String getFilePath(String fileName);

    /**
     * 移动文件
     */
    void moveFile(String srcFile, String destFile);

    /**
     * 缓存路径
     */
    String getTempDir();

    /**
     * 缓存路径
     */
    String getCacheDir();
}
