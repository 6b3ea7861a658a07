/*
 * Reacts to replies and finished writes on one task's upload connection; the task arrives as
 * attach. In the start state, a zero-result reply either finishes the task, if it names a remote
 * file, or opens the file at the reported offset and sends the first chunk. Each later write
 * completion sends the next chunk, then the type 3 command once all data is out, and a zero-result
 * reply to that finishes the task. A nonzero result goes to the manager's retry-or-fail path.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.upload.protocol.TransferFileResponse;
import com.caldario.msgcloud.upload.protocol.FileNameProto;
import com.caldario.msgcloud.upload.protocol.FileNameProto.FileNameProtoBuilder;
import com.caldario.msgcloud.upload.protocol.FileCommandProto;
import com.caldario.msgcloud.upload.protocol.FileCommandProto.FileCommandBuilder;
import com.caldario.tcplib.nettao.NetSocketHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.SocketCommend;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.Adler32;

class ChunkCallBack extends SampleCmdHandler.CallBack
{
    final FileUploadManager manager;

    ChunkCallBack(FileUploadManager mgr)
    {
        this.manager = mgr;
    }

    @Override
    public void callBack(int error, NetPkg result, Object attach) throws IOException {

        UploadTask task = (UploadTask) attach;

        // 用户认证响应交给认证器处理
        if(result.getPkgHead().getCmd() == 4001) {
            task.authenticator.onResponse(error,result,attach);
            return;
        }

		TransferFileResponse transferFile = TransferFileResponse
				.parseFrom(result.getPkgData());

        System.out.println("FileUploadManager::transferFileCallback|"
                        + "fileName=" + task.filePath
                        + "|sendState=" + task.status
                        + "|IResult=" + transferFile.getResult()
                        + "|retFileName=" + transferFile.getFileName()
                        + "|existLength=" + transferFile.getExistLength());

        if (transferFile.getResult() == 0) {

            if (task.status == UploadTask.STATUS_START) {

                // Null, empty or all-space names switch to chunk sending instead.
                if(transferFile.getFileName() != null && !"".equals(transferFile.getFileName().trim())) {
                    task.remoteFileName = transferFile.getFileName();
                    //任务完成
                    manager.finishTask(task);
                    return;
                }else {
                    task.status = UploadTask.STATUS_SENDING_FILE_SIZE;
                }

				task.sendContext.isFile = true;
				FileInputStream fis = new FileInputStream(task.filePath);
				BufferedInputStream bis = new BufferedInputStream(fis);
				// This resumes mid-file: with existLength 16384, the first chunk starts at byte
				// 16384 and sentLength starts there too, so progress and the end check count those
				// bytes.
				bis.skip(transferFile.getExistLength());
				task.sentLength = transferFile.getExistLength();
                task.fileStream = bis;
                // The reply head's rnd_ver is kept in sess of the send context that later chunks
                // and the finishing command reuse.
                task.sendContext.sess = result.getPkgHead().getRnd_ver();
                manager.sendFileChunk(task);
            } else if (task.status == UploadTask.STATUS_SEND_FINISH) {
                task.remoteFileName = transferFile.getFileName();
                // 任务完成
                manager.finishTask(task);
            }
        } else {
            // A plain Exception with no cause or message classifies as reason 4, so it is retried
            // while retryCount is below 3.
            manager.handleException(new Exception(), task);
            return;
        }

	}

    @Override
    public void error(Exception e, Object attach) {
        manager.handleException(e, (UploadTask) attach);
    }

    @Override
    public synchronized void writeComplete(NetSocketHandler handler, final long length, Object attach) throws IOException {

        UploadTask task = (UploadTask) attach;

        if (task.status == UploadTask.STATUS_SENDING_FILE_SIZE) {

            System.err.println("writeComplete:" + task.sentLength);

            if (!manager.cancelled) {
                for (UploadListener listener : task.listeners) {
                    listener.onProgress(task.sentLength, task.totalLength, task);
                }
            }

            // 继续发送，每次发8K
            manager.sendFileChunk(task);
        }

        // This is not an else: the call that queues the last chunk sets STATUS_SENT_DATA_OK in
        // sendFileChunk and falls into this block, so the finishing command goes out without
        // waiting for that chunk's completion. Later completions see STATUS_SEND_FINISH and do
        // nothing.
        if (task.status == UploadTask.STATUS_SENT_DATA_OK) {
            task.status = UploadTask.STATUS_SEND_FINISH;

            File file = new File(task.filePath);
            System.out.println("FileUploadManager::transferFileCallback" +
                            "--writeComplete|fileName=" + task.filePath + "|fileSize=" + file.length());

            FileNameProtoBuilder fnpb = FileNameProto.newBuilder();
            fnpb.setFileName(file.getName());
            FileCommandBuilder subcmd = FileCommandProto.newBuilder();
            subcmd.setType(3);
            subcmd.setFileName(fnpb);
            byte[] pkgData = subcmd.build().toByteArray();

            Adler32 adler32 = new Adler32();
            adler32.update(pkgData);

            NetPkg pkg = new NetPkg();
            PkgHead head = new PkgHead();
            head.setCmd(100);
            head.setVer(1);
            head.setCrypto((byte) 1);
            pkg.setPkgHead(head);
            pkg.setPkgData(pkgData);

            SocketCommend.getInstance().sendPkg(pkg, task.sendContext,false);
            task.feedWatchdog();
        }
    }
}
