/*
 * Logs each idle event on a channel and then leaves it to the Netty superclass.
 */
package com.caldario.tcplib.nettao;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.timeout.IdleStateAwareChannelHandler;
import org.jboss.netty.handler.timeout.IdleStateEvent;

public class HeartBeatHandler extends IdleStateAwareChannelHandler {
    @Override
    public void channelIdle(ChannelHandlerContext ctx, IdleStateEvent e) throws Exception {
        System.out.println("HeartBeatHandler::channelIdle");
        // The superclass passes the idle event on upstream.
        super.channelIdle(ctx, e);
    }
}
