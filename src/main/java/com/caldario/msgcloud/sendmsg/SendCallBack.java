/*
 * Dispatches packets arriving on the send channel by their head cmd. Message, batch, query and
 * pull results are parsed from protobuf bytes and passed to the matching TcpSendMsgService
 * handler. The login reply stores the session and then goes to the authenticator. Errors also go
 * to the authenticator, and a socket close returns the service to the disconnected state with no
 * send context.
 */
package com.caldario.msgcloud.sendmsg;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.message.BatchResult;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.PullResult;
import com.caldario.tcplib.nettao.NetSocketHandler;
import com.caldario.tcplib.nettao.SampleCmdHandler;
import com.caldario.tcplib.nettao.pkg.NetPkg;

class SendCallBack extends SampleCmdHandler.CallBack {
    final TcpSendMsgService service;

    SendCallBack(TcpSendMsgService service) {
        this.service = service;
    }

    @Override
    public void callBack(int ret, NetPkg netPkg, Object callbackObj) throws InvalidProtocolBufferException {

        // A cmd outside these cases is ignored. A parse failure throws
        // InvalidProtocolBufferException back to the caller before any handler runs.
        switch (netPkg.getPkgHead().getCmd()) {
            case 5001:

                CloudMessage resultPkg = CloudMessage.parseFrom(netPkg.getPkgData());
                System.out.println("tcpSendMsgService sendmsg result=" + resultPkg.getType());
                // onMsgSendResult matches pending messages by the result's timestamp, not by this
                // rnd_num.
                service.onMsgSendResult(resultPkg, netPkg.getPkgHead().getRnd_num());
                break;
            case 5003:
            case 5009:
                BatchResult batchResult = BatchResult.parseFrom(netPkg.getPkgData());
                service.onBatchResult(batchResult);
                break;
            case 5005:
            case 5007:
                MessageQueryResult requestResultPkg = MessageQueryResult.parseFrom(netPkg.getPkgData());
                service.onRequestResult(requestResultPkg);
                break;
            case 5011:
                PullResult pullresultPkg = PullResult.parseFrom(netPkg.getPkgData());
                service.onPullResult(pullresultPkg);
                break;
            case 4001:
                // The session is stored before the authenticator sees the response, so it is
                // already set when login completes.
                service.sendContext.sess = netPkg.getPkgHead().getRnd_ver();
                service.loginHandler.onResponse(ret, netPkg, callbackObj);
                break;
        }
    }

    @Override
    public void error(Exception exception, Object attachment) {
        service.loginHandler.onError(exception, attachment);
    }

    @Override
    public void writeComplete(NetSocketHandler sh, long count, Object attachment) {

    }

    @Override
    public void socketClose(NetSocketHandler sh) {
        System.out.println("sendmsg channel close");
        // Pending lists are not cleared here, so their entries are only failed by run()'s timeout.
        // With the state at 0, the next send calls connect, which builds a new context.
        service.connectState = 0;
        service.sendContext = null;
    }
}
