/*
 * Timer job that fails a task after 60 seconds without activity and keeps checking while the task
 * stays attached.
 */
package com.caldario.msgcloud.upload;

import com.caldario.tcplib.nettao.SocketCommend;

import java.util.TimerTask;

class IdleCheckTask extends TimerTask
{
  final IdleTimer owner;

  IdleCheckTask(IdleTimer owner)
  {
    this.owner = owner;
  }

  // Fails the task when nothing happened for 60 seconds, then checks again later.
  @Override
  public void run() {
    synchronized (this.owner.lock) {
      // Checks fall every 60 seconds while activity is measured from the last touch, so detection
      // can take longer: a touch 10 seconds after scheduling leaves 50 seconds idle at the next
      // check, and the one after sees 110.
      if (System.currentTimeMillis() - this.owner.lastActive >= 60000L) {
        if ((this.owner.task != null) && (this.owner.timer != null)) {
          // handleError receives a ServerTimeoutException, which classifyError maps to code 7, and
          // code 7 stops this timer.
          SocketCommend.getInstance().closeSocket(this.owner.task.sendContext);

          this.owner.manager.handleError(this.owner.task, new ServerTimeoutException(this.owner.manager, "server not response"));
        }

      }

      if ((this.owner.timer != null) && (this.owner.task != null))
        this.owner.timer.schedule(new IdleCheckTask(this.owner), 60000L);
    }
  }
}
