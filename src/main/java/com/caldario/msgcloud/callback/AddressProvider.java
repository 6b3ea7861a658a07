package com.caldario.msgcloud.callback;

/**
 * Supplies the server addresses. putFileServerAddress takes the address first and the file type
 * second.
 */
public interface AddressProvider {
    /**
     * 得到登录服务器地址
     */
    String getLoginAddress();

    /**
     * 根据文件类型得到文件服务器地址
     */
    String getFileServerAddress(String fileType);

    /**
     * 保存文件服务器地址
     */
    void putFileServerAddress(String address, String fileType);

    /**
     * 服务器列表地址
     */
    String getServerListAddress();

    /**
     * 机房地址
     */
    String getMachineRoomAddress();
}
