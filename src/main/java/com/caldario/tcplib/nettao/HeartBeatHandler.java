package com.caldario.tcplib.nettao;

import b.b.a.c.r;
import b.b.a.d.b.a_2;
import b.b.a.d.b.b_2;

public class HeartBeatHandler extends a_2 {
    @Override
    public void channelIdle(r ctx, b_2 e) {
        System.out.println("HeartBeatHandler::channelIdle");
        super.channelIdle(ctx, e);
    }
}
