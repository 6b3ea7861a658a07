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

  DownloadCallBack(DownloadManager paramDownloadManager)
  {
    this.manager = paramDownloadManager;
  }

  @Override
  public void callBack(int paramInt, NetPkg paramNetPkg, Object paramObject)
    throws IOException
  {
    DownloadTask localDownloadTask = (DownloadTask)paramObject;
    if (paramNetPkg.getPkgHead().getCmd() == 4001) {
      localDownloadTask.session.onResponse(paramInt, paramNetPkg, paramObject);
    } else {
      if (localDownloadTask.cancelled) {
        manager.releaseTask(localDownloadTask);
        return;
      }

      localDownloadTask.touch();
      if (paramNetPkg.getPkgHead().getCmd() == 107) {
        ChunkResponseProto localChunkResponseProto = ChunkResponseProto.parseFrom(paramNetPkg.getPkgData());
        localDownloadTask.downloadedBytes += localChunkResponseProto.getData().size();
        localDownloadTask.outputStream.write(localChunkResponseProto.getData().toByteArray());

        for (DownloadListener localDownloadListener2 : localDownloadTask.listeners) {
          localDownloadListener2.onProgress(localDownloadTask.downloadedBytes, localDownloadTask.totalBytes, localDownloadTask.userData);
        }

        if ((localChunkResponseProto.getEndFlag() == 1) || (localDownloadTask.downloadedBytes == localDownloadTask.totalBytes)) {
          System.out.println("FileDownloadManager::downloadCallback|complete->filename:" + localDownloadTask.fileName);
          localDownloadTask.outputStream.flush();
          localDownloadTask.outputStream.close();
          manager.commitFile(localDownloadTask);
          SocketCommend.getInstance().closeSocket(localDownloadTask.sendContext);
          synchronized (manager.activeTasks) {
            manager.activeTasks.remove(localDownloadTask);
          }
          localDownloadTask.detachTimer();
          for (DownloadListener localDownloadListener1 : localDownloadTask.listeners)
            localDownloadListener1.onComplete(localDownloadTask.userData);
          manager.startNextTask();
        }
      } else if (paramNetPkg.getPkgHead().getCmd() == 106) {
        HeadResponseProto localHeadResponseProto2 = HeadResponseProto.parseFrom(paramNetPkg.getPkgData());
        if (localHeadResponseProto2.getResponse() == 0) {
          System.out.println("FileDownloadManager::downloadCallback|headresponse|response=" + localHeadResponseProto2.getResponse() + "|fsize=" + localHeadResponseProto2.getFileSize());
          localDownloadTask.totalBytes = localHeadResponseProto2.getFileSize();
          localDownloadTask.sendContext.sess = paramNetPkg.getPkgHead().getRnd_ver();
        } else if (localHeadResponseProto2.getResponse() == 12) {
          manager.handleError((DownloadTask)paramObject, new Exception("4"));
        } else {
          manager.handleError((DownloadTask)paramObject, new Exception("5"));
        }
      } else if (paramNetPkg.getPkgHead().getCmd() == 112) {
        HeadResponseProto localHeadResponseProto1 = HeadResponseProto.parseFrom(paramNetPkg.getPkgData());

        System.out.println("FileDownloadManager::downloadCallback|headresponse|response=" + localHeadResponseProto1.getResponse() + "|fsize=" + localHeadResponseProto1.getFileSize());
        if (localHeadResponseProto1.getResponse() == 0) {
          localDownloadTask.outputStream.write(localHeadResponseProto1.getData().toByteArray());
          localDownloadTask.outputStream.flush();
          localDownloadTask.outputStream.close();
          manager.commitFile(localDownloadTask);
          SocketCommend.getInstance().closeSocket(localDownloadTask.sendContext);
          synchronized (manager.activeTasks) {
            manager.activeTasks.remove(localDownloadTask);
          }
          localDownloadTask.detachTimer();
          for (DownloadListener localDownloadListener3 : localDownloadTask.listeners)
            localDownloadListener3.onComplete(localDownloadTask.userData);
          manager.startNextTask();
        } else {
          manager.handleError((DownloadTask)paramObject, new Exception("5"));
        }
      }
    }
  }

  @Override
  public void error(Exception paramException, Object paramObject)
  {
    manager.handleError((DownloadTask)paramObject, paramException);
  }
}
