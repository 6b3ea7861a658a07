/*
 * Records one sent query or batch: the head rnd_num its reply is matched by, the listener, the
 * send time and the cmd.
 */
package com.caldario.msgcloud.sendmsg;

class PendingRequest
{
  int rndNum;
  Object callBack;
  long sentAt;
  int cmd;
  final TcpSendMsgService service;
  public PendingRequest(TcpSendMsgService service, int rndNum, Object callBack, int cmd)
  {
    this.service = service;
    this.rndNum = rndNum;
    this.callBack = callBack;
    this.sentAt = System.currentTimeMillis();
    this.cmd = cmd;
  }
}
