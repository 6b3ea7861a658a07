package com.caldario.msgcloud.bean;

/**
 * The state handed to MessageListener.onStateChanged.
 */
public class MessageState {
}
