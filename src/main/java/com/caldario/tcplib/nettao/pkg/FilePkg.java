package com.caldario.tcplib.nettao.pkg;

import java.nio.ByteBuffer;

/**
 * Body of a file request: the child command (4 bytes, big-endian) followed by the data.
 */
public class FilePkg
{
	private int childCmd;
	private byte[] data;

	public void setChildCmd(int childCmd)
	{
		this.childCmd = childCmd;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public ByteBuffer getBytes()
	{
		ByteBuffer bf = ByteBuffer.allocate(4 + data.length);
		bf.putInt(childCmd);
		bf.put(data);
		bf.flip();
		return bf;
	}
}
