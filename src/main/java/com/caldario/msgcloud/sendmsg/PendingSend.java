/*
 * Records one sent message until its result arrives or run() fails it after the timeout; sentAt is
 * stamped at construction, and rndVersion holds the head rnd_num that is compared with the
 * result's timestamp.
 */
package com.caldario.msgcloud.sendmsg;

import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;

class PendingSend
{
  OutgoingMessage message;
  MessageSendListener callBack;
  int rndVersion;
  long sentAt;
  final TcpSendMsgService service;
  public PendingSend(TcpSendMsgService service, OutgoingMessage message, int rndVersion, MessageSendListener callBack)
  {
    this.service = service;
    this.message = message;
    this.rndVersion = rndVersion;
    this.callBack = callBack;
    this.sentAt = System.currentTimeMillis();
  }
}
