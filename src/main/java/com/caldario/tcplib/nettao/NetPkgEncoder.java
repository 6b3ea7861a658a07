/*
 * Turns a NetPkg into channel bytes by writing its getBytes() and then prefixing a 4-byte length,
 * unless the package carries original data.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.LengthFieldPrepender;

import com.caldario.tcplib.nettao.pkg.NetPkg;

public class NetPkgEncoder extends LengthFieldPrepender {

    public NetPkgEncoder() {
        // The true flag makes the length count the 4-byte field too, so a 10-byte body is sent
        // with length 14.
        super(4, true);
    }

    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel, Object msg) throws Exception {
        ChannelBuffer buf = ChannelBuffers.dynamicBuffer(channel.getConfig().getBufferFactory());
        NetPkg netPkg = ((NetPkg) msg);
        buf.writeBytes(netPkg.getBytes());
        // raw data (a proxy handshake) goes out without the length field
        if (netPkg.getOriginalData() != null) {
            return buf;
        }
        return super.encode(ctx, channel, buf);
    }
}
