/*
 * Contract for a chat message body: type code, description text, and byte conversion chosen by a
 * flag.
 */
package com.caldario.xixinbase.modules.chat.bean;

public interface MsgContent {

    int getContentType();

    /**
     * 消息描述
     * @return
     */
    String getDescriptionInfo();

    void setContentBytes(byte[] bytes, boolean isReadFromAuxAddr);

    byte[] getContentBytes(boolean isReadFromAuxAddr);
}
