package com.caldario.msgcloud.bean;

/**
 * A message handed to MessageListener.onSent.
 */
public class SendMessage {
}
