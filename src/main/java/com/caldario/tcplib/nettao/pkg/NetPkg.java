/*
 * Holds one network packet as a header object plus payload bytes and converts it to and from a
 * byte buffer. When building a packet, getBytes stamps an Adler-32 checksum of the payload into
 * the header, serializes the header and appends the payload. When parsing, setBytes keeps the raw
 * array, decodes the header from the front of the buffer and copies what follows as the payload.
 * Once raw bytes are stored, getBytes returns a copy of them rather than re-serializing, so later
 * header or payload changes do not reach the output.
 */
package com.caldario.tcplib.nettao.pkg;

import java.nio.ByteBuffer;
import java.util.zip.Adler32;

public class NetPkg
{
	private PkgHead pkgHead;
	private byte[] pkgData;
	private byte[] originalData;
	
	public PkgHead getPkgHead()
	{
		return pkgHead;
	}
	
	public void setSess(short sess)
	{
		pkgHead.setSess(sess);
	}

	public void setPkgHead(PkgHead pkgHead)
	{
		this.pkgHead = pkgHead;
	}

	public byte[] getPkgData()
	{
		return pkgData;
	}

	public void setPkgData(byte[] pkgData)
	{
		this.pkgData = pkgData;
	}

	public ByteBuffer getBytes()
	{
		// Raw bytes take precedence over the header and payload fields whenever they are set.
		if(originalData != null)
		{
			ByteBuffer bf = ByteBuffer.allocate(originalData.length);
			bf.put(originalData);
			bf.flip();
			return bf;
		}
		else
		{
			int dataLength = 0;
			if(pkgData != null)
			{
				Adler32 a32 = new Adler32();
				a32.update(pkgData);
				// Adler32 values fit in 32 bits, so the cast to int keeps every bit, though large
				// values come out negative.
				pkgHead.setAlderVal((int)a32.getValue());
				dataLength = pkgData.length;
			}
			ByteBuffer headBf = pkgHead.getBytes();
			// PkgHead.getBytes allocates exactly its own length, so limit equals the array length;
			// for example a 17-byte header and a 10-byte payload give a 27-byte buffer.
			ByteBuffer bf = ByteBuffer.allocate(dataLength+headBf.limit());
			bf.put(headBf.array());
			if(pkgData != null)
			{
				bf.put(pkgData);
			}
			bf.flip();
			return bf;
		}
	}
	
	public void setBytes(ByteBuffer bf)
	{
		// The whole backing array is kept, whatever the buffer's position and limit are.
		originalData = bf.array();
		try
		{
			pkgHead = new PkgHead();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		pkgHead.setBytes(bf);
		// The header read has advanced the position past its 17 bytes, so everything remaining is
		// payload.
		pkgData = new byte[bf.remaining()];
		bf.get(pkgData);
	}

	public void setOriginalData(byte[] originalData)
	{
		this.originalData = originalData;
	}
	
	public byte[] getOriginalData()
	{
		return originalData;
	}

	@Override
	public String toString()
	{
		if(pkgHead != null && pkgData != null)
		{
			StringBuffer sb = new StringBuffer();
			byte[] pkgHbytes = pkgHead.getBytes().array();
			byte[] pkgData = this.pkgData;
			for(int i=0;i<pkgHbytes.length;i++){
				sb.append(pkgHbytes[i]+",");
			}
			for(int i=0;i<pkgData.length;i++){
				sb.append(pkgData[i]+",");
			}
			return sb.toString();
		}
		else
		{
			return super.toString();
		}
	}
	
}
