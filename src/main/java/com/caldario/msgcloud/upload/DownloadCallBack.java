/*
 * Handles the replies on one task's transfer connection, with the DownloadTask passed as the tag.
 * Authentication replies go to the task's authenticator. Other replies are dropped for cancelled
 * tasks and otherwise reset the idle timer. A header reply records the file size and session,
 * chunk replies append to the partial file until it is done, and a single-reply form writes the
 * whole body at once. Both completion paths commit the file, free the slot and start the next
 * waiting task, while failures go to DownloadManager.handleError.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.protocol.ChunkResponseProto;
import com.caldario.msgcloud.protocol.HeadResponseProto;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;

import java.io.IOException;

class DownloadCallBack extends SampleCmdHandler.CallBack
{
  final DownloadManager manager;

  DownloadCallBack(DownloadManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void callBack(int error, NetPkg pkg, Object tag)
    throws IOException
  {
    DownloadTask task = (DownloadTask)tag;
    // Command 4001 is checked before the cancelled flag, so the authenticator gets its reply even
    // for a cancelled task.
    if (pkg.getPkgHead().getCmd() == 4001) {
      task.authenticator.onResponse(error, pkg, tag);
    } else {
      if (task.cancelled) {
        manager.releaseTask(task);
        return;
      }

      // Any later reply resets the idle clock, so IdleCheckTask only fires when replies stop.
      task.touch();
      if (pkg.getPkgHead().getCmd() == 107) {
        ChunkResponseProto chunk = ChunkResponseProto.parseFrom(pkg.getPkgData());
        // The count is added before the write and the completion check; with totalBytes 10000 and
        // chunks of 4096, 4096 and 1808, the third chunk completes the task even without the end
        // flag.
        task.downloadedBytes += chunk.getData().size();
        task.outputStream.write(chunk.getData().toByteArray());

        for (DownloadListener listener : task.listeners) {
          listener.onProgress(task.downloadedBytes, task.totalBytes, task.userData);
        }

        if ((chunk.getEndFlag() == 1) || (task.downloadedBytes == task.totalBytes)) {
          System.out.println("FileDownloadManager::downloadCallback|complete->filename:" + task.fileName);
          // The stream must be flushed and closed before commitFile moves the hidden file.
          task.outputStream.flush();
          task.outputStream.close();
          manager.commitFile(task);
          SocketCommend.getInstance().closeSocket(task.sendContext);
          synchronized (manager.activeTasks) {
            manager.activeTasks.remove(task);
          }
          // Clearing the IdleTimer's references makes IdleCheckTask skip both the failure and the
          // reschedule for this task.
          task.detachTimer();
          for (DownloadListener listener : task.listeners)
            listener.onComplete(task.userData);
          manager.startNextTask();
        }
      } else if (pkg.getPkgHead().getCmd() == 106) {
        HeadResponseProto head = HeadResponseProto.parseFrom(pkg.getPkgData());
        if (head.getResponse() == 0) {
          System.out.println("FileDownloadManager::downloadCallback|headresponse|response=" + head.getResponse() + "|fsize=" + head.getFileSize());
          task.totalBytes = head.getFileSize();
          // The header's rnd_ver is stored as sess on the send context shared with the transfer.
          task.sendContext.sess = pkg.getPkgHead().getRnd_ver();
        } else if (head.getResponse() == 12) {
          manager.handleError(task, new Exception("4"));
        } else {
          manager.handleError(task, new Exception("5"));
        }
      } else if (pkg.getPkgHead().getCmd() == 112) {
        HeadResponseProto head = HeadResponseProto.parseFrom(pkg.getPkgData());

        System.out.println("FileDownloadManager::downloadCallback|headresponse|response=" + head.getResponse() + "|fsize=" + head.getFileSize());
        if (head.getResponse() == 0) {
          // This reply carries its body in one message, so it runs the same completion sequence as
          // the chunk path without any progress calls.
          task.outputStream.write(head.getData().toByteArray());
          task.outputStream.flush();
          task.outputStream.close();
          manager.commitFile(task);
          SocketCommend.getInstance().closeSocket(task.sendContext);
          synchronized (manager.activeTasks) {
            manager.activeTasks.remove(task);
          }
          task.detachTimer();
          for (DownloadListener listener : task.listeners)
            listener.onComplete(task.userData);
          manager.startNextTask();
        } else {
          manager.handleError(task, new Exception("5"));
        }
      }
    }
  }

  @Override
  public void error(Exception e, Object tag)
  {
    // Socket-level failures use the same error path as protocol errors.
    manager.handleError((DownloadTask)tag, e);
  }
}
