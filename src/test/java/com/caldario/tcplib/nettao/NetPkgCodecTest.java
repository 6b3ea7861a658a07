/*
 * Encodes one package with the embedded Netty encoder and checks the frame byte by byte, then
 * feeds that frame to the decoder in two pieces and checks that the package comes back whole. The
 * frame is a four-byte length that counts itself, one crypto byte, a 16-byte head encrypted with
 * RC4 under the file key, and then the data.
 */
package com.caldario.tcplib.nettao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetPkgCodecTest {

	@Test
	public void aPackageIsFramedWithItsLengthAndAnEncryptedHeadAndDecodedBack() {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(102);
		head.setVer(1);
		head.setCrypto((byte) 1);
		pkg.setPkgHead(head);
		pkg.setSess((short) 9);
		pkg.setPkgData(new byte[] {1, 2, 3});

		EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<ChannelBuffer>(new NetPkgEncoder());
		encoder.offer(pkg);
		ChannelBuffer frame = encoder.poll();
		// 4 length bytes, 17 for the crypto byte and the encrypted head, and 3 data bytes make 24,
		// which the length field itself also holds.
		assertEquals(4 + 17 + 3, frame.readableBytes());
		assertEquals(24, frame.getInt(0));
		assertEquals(1, frame.getByte(4));
		byte[] encrypted = new byte[16];
		frame.getBytes(5, encrypted);
		// The decrypted head starts with cmd, ver and the session, read as int, int and short.
		ByteBuffer plain = ByteBuffer.wrap(Rc4Cipher.rc4Process(encrypted, CryptoKeys.tcpFileKey));
		assertEquals(102, plain.getInt());
		assertEquals(1, plain.getInt());
		assertEquals(9, plain.getShort());

		// the frame arrives in two parts
		DecoderEmbedder<NetPkg> decoder = new DecoderEmbedder<NetPkg>(new NetPkgDecoder(1024, 0, 4, -4, 0));
		// Ten bytes are less than a whole frame, so nothing may come out yet; the remaining 14
		// complete the 24.
		decoder.offer(frame.readSlice(10));
		assertEquals(null, decoder.peek());
		decoder.offer(frame.readSlice(14));
		NetPkg decoded = decoder.poll();
		assertEquals(102, decoded.getPkgHead().getCmd());
		// The session set on the package comes back in the head's rnd_ver.
		assertEquals(9, decoded.getPkgHead().getRnd_ver());
		// Whatever rnd_num the original head holds after encoding must survive the round trip.
		assertEquals(head.getRnd_num(), decoded.getPkgHead().getRnd_num());
		assertArrayEquals(new byte[] {1, 2, 3}, decoded.getPkgData());
	}
}
