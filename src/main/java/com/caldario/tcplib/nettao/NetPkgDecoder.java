package com.caldario.tcplib.nettao;

import b.b.a.b.d;
import b.b.a.c.f;
import b.b.a.c.r;
import b.b.a.d.a.a.a_2;

import com.caldario.tcplib.nettao.pkg.NetPkg;

public class NetPkgDecoder extends LengthFieldBasedFrameDecoder {

    private SocketCommend.ContextPkg contextPkg;

    public NetPkgDecoder(int maxFrameLength, int lengthFieldOffset,int lengthFieldLength,
                         int lengthAdjustment, int initialBytesToStrip) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
    }

    @Override
    protected Object decode(r ctx, f channel, d buf) throws a_2 {
        setContextPkg(channel);
        // while a proxy handshake is in progress (status other than 6), frames are passed through raw
        if (contextPkg.socketProxy != null &&
                (contextPkg.socketProxy == null || contextPkg.socketProxy.getProxyStatus() != 6)) {
            needAppend(false, getHeadLength(), contextPkg.socketProxy.getProxyStatus());
        } else {
            needAppend(true, (byte) 0, (byte) 0);
        }

        d frame = (d) super.decode(ctx, channel, buf);
        if (frame == null) {
            return null;
        } else {
            NetPkg pkg = new NetPkg();
            if (contextPkg.socketProxy != null && contextPkg.socketProxy.getProxyStatus() != 6) {
                pkg.setOriginalData(frame.j().array());
            } else {
                frame.g();
                pkg.setBytes(frame.j());
            }
            return pkg;
        }
    }

    @Override
    protected Object decodeLast(r ctx, f channel, d buf) throws a_2 {
        return decode(ctx, channel, buf);
    }

    private void setContextPkg(f channel) {
        if (contextPkg == null) {
            contextPkg = SocketCommend.getInstance().getContextPkg(channel);
        }
    }

    private byte getHeadLength() {
        if (contextPkg != null) {
            if (contextPkg.socketProxy.getProxyStatus() == 2) {
                return 0x03;
            } else if (contextPkg.socketProxy.getProxyStatus() == 4) {
                return 0x01;
            } else {
                return 0x05;
            }
        } else {
            return 0x04;
        }
    }
}
