package com.caldario.tcplib.nettao;

import b.b.a.b.d;
import b.b.a.c.f;
import b.b.a.c.r;

import com.caldario.tcplib.nettao.pkg.NetPkg;

public class NetPkgEncoder extends LengthFieldPrepender {

    public NetPkgEncoder() {
        super(4, true);
    }

    @Override
    protected Object encode(r ctx, f channel, Object msg) {
        d buf = b.b.a.b.f.a(channel.j().a());
        NetPkg netPkg = ((NetPkg) msg);
        buf.a(netPkg.getBytes());
        appendLength(netPkg.getOriginalData() == null);
        return super.encode(ctx, channel, buf);
    }
}
