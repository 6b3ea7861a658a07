/*
 * Encodes and decodes a fixed 17-byte packet header. The first byte selects a key and is never
 * encrypted. The next 16 bytes hold cmd, ver, rnd_ver, rnd_num and the Adler value in ByteBuffer's
 * big-endian order, run through RC4 with the key chosen by that selector. Each new instance takes
 * the next value of a class-wide counter as its rnd_num, and setSess stores the session in
 * rnd_ver. When decoding, a selector of 16 means the 16 bytes are read as plain text.
 */
package com.caldario.tcplib.nettao.pkg;

import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;

import java.nio.ByteBuffer;

public class PkgHead
{
	/**
	 * 4 (cmd) + 4 (ver) + 2 (rnd_ver) + 2 (rnd_num) + 4 (alderVal) = 16, plus 1 for the crypto
	 * byte.
	 */
	public static final int PKG_HEAD_LENGTH = 16+1;//头字段数据数据长度 为 cmd+ver+sess+rnd_num+alderVal+crypto 
	public static final int LENGTH_FIELD_LENGTH = 4;
	/**
	 * Shared by all instances; as a short it wraps from 32767 to -32768.
	 */
	private static short nextRndNum;
	public short staitc_rnd_ver;
	
	private int cmd;
	private int ver;
	private short rnd_num;
	private short rnd_ver;
	private int alderVal = 1;
	private byte crypto = 0;
	
	public PkgHead()
	{
		// Post-increment, so the first header created gets 0, the next 1, and so on.
		rnd_num = nextRndNum++;
	}
	
	public int getCmd()
	{
		return cmd;
	}
	public void setCmd(int cmd)
	{
		this.cmd = cmd;
	}
	public void setSess(short sess)
	{
		this.rnd_ver = sess;
	}
	
	public int getVer()
	{
		return ver;
	}
	public void setVer(int ver)
	{
		this.ver = ver;
	}
	public short getRnd_num()
	{
		return rnd_num;
	}
	public void setRnd_num(short rnd_num)
	{
		this.rnd_num = rnd_num;
	}
	public short getRnd_ver()
	{
		return rnd_ver;
	}
	public void setRnd_ver(short rnd_ver)
	{
		this.rnd_ver = rnd_ver;
	}
	public int getAlderVal()
	{
		return alderVal;
	}
	public void setAlderVal(int alderVal)
	{
		this.alderVal = alderVal;
	}
	
	public byte getCrypto()
	{
		return crypto;
	}
	public void setCrypto(byte crypto)
	{
		this.crypto = crypto;
	}
	public ByteBuffer getBytes()
	{
		// Only the 16 field bytes; the selector byte is added after encryption.
		ByteBuffer bf = ByteBuffer.allocate(PKG_HEAD_LENGTH-1);
		bf.putInt(cmd);
		bf.putInt(ver);
		bf.putShort(rnd_ver);
		bf.putShort(rnd_num);
		bf.putInt(alderVal);
		bf.flip();
		//加密
		byte[] encryBytes = Rc4Cipher.rc4Process(bf.array(), CryptoKeys.selectKey(crypto));
		// Output layout is the selector byte followed by the 16 processed bytes, 17 in total.
		bf = ByteBuffer.allocate(encryBytes.length+1);
		bf.put(crypto);
		bf.put(encryBytes);
		bf.flip();
		return bf;
	}
	
	public void setBytes(ByteBuffer bf)
	{
		// The buffer must have at least 17 bytes remaining, or the reads throw
		// BufferUnderflowException; the position ends just past the header.
		crypto = bf.get();
		byte[] headEncryData = new byte[PKG_HEAD_LENGTH-1];
		bf.get(headEncryData);
		// crypto value 16 means the head is not encrypted
		if(crypto != 16)
		{
			byte[] headData = Rc4Cipher.rc4Process(headEncryData, CryptoKeys.selectKey(crypto));
			bf = ByteBuffer.allocate(headData.length+PKG_HEAD_LENGTH-1);
			bf.put(headData);
			bf.flip();
		}
		else
		{
			bf = ByteBuffer.allocate(headEncryData.length+PKG_HEAD_LENGTH-1);
			bf.put(headEncryData);
			bf.flip();
		}
		// Fields are read back in the same order getBytes writes them.
		cmd = bf.getInt();
		ver = bf.getInt();
		rnd_ver = bf.getShort();
		rnd_num = bf.getShort();
		alderVal = bf.getInt();
	}

	@Override
	public String toString()
	{
		return "PkgHead [cmd=" + cmd + ", ver=" + ver + "]";
	}
	
}
