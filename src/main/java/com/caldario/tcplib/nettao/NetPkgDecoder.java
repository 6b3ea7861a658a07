/*
 * Splits the incoming byte stream into NetPkg objects. When the channel has no proxy, or its proxy
 * has reached status 6, frames are cut by the length field configured in the constructor.
 * Otherwise every readable byte is passed on unframed as the package's original data.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;

import com.caldario.tcplib.nettao.pkg.NetPkg;

public class NetPkgDecoder extends LengthFieldBasedFrameDecoder {

    /**
     * Looked up from SocketCommend on the first decode and then cached, so an instance serves the
     * one channel it first sees.
     */
    private SocketCommend.ContextPkg contextPkg;

    public NetPkgDecoder(int maxFrameLength, int lengthFieldOffset,int lengthFieldLength,
                         int lengthAdjustment, int initialBytesToStrip) {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buf) throws Exception {
        setContextPkg(channel);
        ChannelBuffer frame;
        // while a proxy handshake is in progress (status other than 6), the bytes are passed through raw
        if (contextPkg.socketProxy != null && contextPkg.socketProxy.getProxyStatus() != 6) {
            // Takes all readable bytes at once; when none are readable it returns null and waits
            // for more.
            frame = buf.readable() ? buf.readBytes(buf.readableBytes()) : null;
        } else {
            // The superclass returns null until a whole frame has arrived.
            frame = (ChannelBuffer) super.decode(ctx, channel, buf);
        }
        if (frame == null) {
            return null;
        } else {
            NetPkg pkg = new NetPkg();
            if (contextPkg.socketProxy != null && contextPkg.socketProxy.getProxyStatus() != 6) {
                pkg.setOriginalData(frame.toByteBuffer().array());
            } else {
                // Skips the leading 4-byte int of the frame, so the package holds only the bytes
                // after it.
                frame.readInt();
                pkg.setBytes(frame.toByteBuffer());
            }
            return pkg;
        }
    }

    @Override
    protected Object decodeLast(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buf) throws Exception {
        // Bytes left over when the channel closes are decoded by the same rules.
        return decode(ctx, channel, buf);
    }

    private void setContextPkg(Channel channel) {
        if (contextPkg == null) {
            contextPkg = SocketCommend.getInstance().getContextPkg(channel);
        }
    }
}
