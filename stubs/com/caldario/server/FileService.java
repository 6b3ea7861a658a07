package com.caldario.server;

import com.caldario.msgcloud.protocol.ChunkResponseProto;
import com.caldario.msgcloud.protocol.DownloadProto;
import com.caldario.msgcloud.protocol.FileRequestProto;
import com.caldario.msgcloud.protocol.HeadResponseProto;
import com.caldario.msgcloud.protocol.ServerItem;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.msgcloud.upload.protocol.FileCommandProto;
import com.caldario.msgcloud.upload.protocol.FileHeadRequestProto;
import com.caldario.msgcloud.upload.protocol.TransferFileResponse;
import com.caldario.tcplib.crypto.CryptoKeys;
import com.caldario.tcplib.crypto.Md5Util;
import com.caldario.tcplib.crypto.Rc4Cipher;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.google.protobuf.ByteString;

import org.jboss.netty.channel.Channel;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the file servers: files kept in a temp folder under the md5 of their content and
 * their extension. Over TCP it names itself as the server of every file type (102, 120), takes
 * uploads (100: head, chunks, name; a known md5 is done at once, a partial one resumes) and serves
 * downloads (105 head and chunks from an offset, 111 one image fitted to the asked size). Over
 * HTTP the same files are served under /files/, with ranges.
 */
class FileService {

	/** An upload in progress on one connection. */
	static class Upload {
		String md5;
		long size;
		File part;
		/** Writes at its own offset, so that uploads of the same bytes at once fill one part alike. */
		RandomAccessFile out;
	}

	private static final int CHUNK = 32 * 1024;

	private final File dir;
	private final Map<String, String> byMd5 = new HashMap<String, String>();
	String address;
	String httpBase;

	FileService(File dir) {
		this.dir = dir;
	}

	/** Keeps the bytes and returns the file's name. */
	String store(byte[] data, String fileName) throws IOException {
		String md5 = Md5Util.digestToHex(data);
		String name = byMd5.get(md5);
		if (name == null) {
			name = md5 + extension(fileName);
			Files.write(new File(dir, name).toPath(), data);
			byMd5.put(md5, name);
		}
		return name;
	}

	String url(String name) {
		return httpBase + "/files/" + name;
	}

	/** The stored file of that name, or null; names never leave the folder. */
	File file(String name) {
		if (name == null || name.length() == 0 || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
			return null;
		}
		File file = new File(dir, name);
		return file.isFile() && !name.endsWith(".part") ? file : null;
	}

	private static String extension(String fileName) {
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		return dot < 0 || fileName.length() - dot > 6 ? "" : fileName.substring(dot).toLowerCase();
	}

	/** GET /files/{name}, whole or from the "Range: bytes=N-" offset. */
	HttpApi.Raw serve(HttpApi.Request request) throws IOException {
		File file = file(request.path.substring(request.path.lastIndexOf('/') + 1));
		if (file == null) {
			return new HttpApi.Raw(404, "text/plain", new byte[0]);
		}
		byte[] data = Files.readAllBytes(file.toPath());
		String range = request.headers.getFirst("Range");
		int from = 0;
		if (range != null && range.startsWith("bytes=")) {
			String start = range.substring(6, range.indexOf('-'));
			from = start.length() == 0 ? 0 : (int) Math.min(Long.parseLong(start), data.length);
		}
		byte[] body = new byte[data.length - from];
		System.arraycopy(data, from, body, 0, body.length);
		String type = Files.probeContentType(file.toPath());
		HttpApi.Raw raw = new HttpApi.Raw(from > 0 ? 206 : 200, type == null ? "application/octet-stream" : type, body);
		if (from > 0) {
			raw.headers.put("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		}
		return raw;
	}

	void handle(Channel channel, TcpServer.Session session, NetPkg pkg, byte[] body) throws Exception {
		int cmd = pkg.getPkgHead().getCmd();
		if (cmd == 102 || cmd == 120) {
			// the download side wraps the request in a file package: a 4-byte child command first
			if (body.length >= 4 && body[0] == 0) {
				byte[] inner = new byte[body.length - 4];
				System.arraycopy(body, 4, inner, 0, inner.length);
				body = inner;
			}
			List<String> types = new ArrayList<String>(DownloadProto.getDefaultInstance().getParserForType()
					.parsePartialFrom(body).getFileTypeList());
			if (types.isEmpty()) {
				types.add("smallfile");
			}
			ServerList.ServerListBuilder list = ServerList.newBuilder();
			for (String type : types) {
				list.addServers(ServerItem.newBuilder().setFileType(type).setAddress(ByteString.copyFrom(
						Rc4Cipher.rc4Process(address.getBytes(StandardCharsets.UTF_8), CryptoKeys.tcpFileKey))).build());
			}
			TcpServer.reply(channel, session, pkg, cmd + 1, list.build().toByteArray());
		} else if (cmd == 100) {
			upload(channel, session, pkg, FileCommandProto.getDefaultInstance().getParserForType().parsePartialFrom(body));
		} else if (cmd == 105 || cmd == 111) {
			download(channel, session, pkg, FileRequestProto.getDefaultInstance().getParserForType().parsePartialFrom(body));
		}
	}

	private void upload(Channel channel, TcpServer.Session session, NetPkg pkg, FileCommandProto command) throws IOException {
		Upload upload = session.upload;
		if (command.getType() == 1) {
			close(session);
			FileHeadRequestProto head = command.getFileHead();
			String done = byMd5.get(head.getMd5());
			if (done != null) {
				transferReply(channel, session, pkg, 0, done, 0);
				return;
			}
			upload = new Upload();
			upload.md5 = head.getMd5();
			upload.size = head.getFileSize();
			upload.part = new File(dir, upload.md5 + ".part");
			if (upload.part.length() > upload.size) {
				upload.part.delete();
			}
			upload.out = new RandomAccessFile(upload.part, "rw");
			upload.out.seek(upload.out.length());
			session.upload = upload;
			transferReply(channel, session, pkg, 0, "", upload.part.length());
		} else if (upload == null) {
			transferReply(channel, session, pkg, 1, "", 0);
		} else if (command.getType() == 2) {
			upload.out.write(command.getFileChunk().getData().toByteArray());
		} else if (command.getType() == 3) {
			close(session);
			if (byMd5.containsKey(upload.md5)) {
				// the same bytes, uploaded at once on another connection, finished first
				transferReply(channel, session, pkg, 0, byMd5.get(upload.md5), upload.size);
				return;
			}
			String md5 = Md5Util.fileDigestToHex(upload.part.getPath());
			if (upload.part.length() != upload.size || !md5.equalsIgnoreCase(upload.md5)) {
				upload.part.delete();
				transferReply(channel, session, pkg, 1, "", 0);
				return;
			}
			String name = upload.md5 + extension(command.getFileName().getFileName());
			upload.part.renameTo(new File(dir, name));
			byMd5.put(upload.md5, name);
			transferReply(channel, session, pkg, 0, name, upload.size);
		}
	}

	private static void transferReply(Channel channel, TcpServer.Session session, NetPkg pkg, int result,
			String name, long existLength) {
		TcpServer.reply(channel, session, pkg, 101, TransferFileResponse.newBuilder().setResult(result)
				.setFileName(name).setExistLength(existLength).build().toByteArray());
	}

	/** Ends the upload of the connection, keeping what arrived so that it can resume. */
	void close(TcpServer.Session session) {
		if (session.upload != null && session.upload.out != null) {
			try {
				session.upload.out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			session.upload.out = null;
		}
	}

	private void download(Channel channel, TcpServer.Session session, NetPkg pkg, FileRequestProto request) throws IOException {
		File file = file(request.getFileName());
		int cmd = pkg.getPkgHead().getCmd();
		if (file == null) {
			TcpServer.reply(channel, session, pkg, cmd + 1, HeadResponseProto.newBuilder().setResponse(12)
					.build().toByteArray());
			return;
		}
		if (cmd == 111) {
			byte[] data = fitted(file, request.getKeyId());
			TcpServer.reply(channel, session, pkg, 112, HeadResponseProto.newBuilder().setResponse(0)
					.setFileSize(data.length).setData(ByteString.copyFrom(data)).build().toByteArray());
			return;
		}
		TcpServer.reply(channel, session, pkg, 106, HeadResponseProto.newBuilder().setResponse(0)
				.setFileSize(file.length()).build().toByteArray());
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			long offset = Math.min(Math.max(request.getOffset(), 0), file.length());
			in.seek(offset);
			do {
				byte[] data = new byte[(int) Math.min(CHUNK, file.length() - offset)];
				in.readFully(data);
				offset += data.length;
				TcpServer.reply(channel, session, pkg, 107, ChunkResponseProto.newBuilder()
						.setData(ByteString.copyFrom(data)).setEndFlag(offset >= file.length() ? 1 : 0)
						.build().toByteArray());
			} while (offset < file.length());
		} finally {
			in.close();
		}
	}

	/** The image scaled down to fit the size; other files, and images small enough, as they are. */
	private static byte[] fitted(File file, int size) throws IOException {
		byte[] data = Files.readAllBytes(file.toPath());
		BufferedImage image = size > 0 ? ImageIO.read(new ByteArrayInputStream(data)) : null;
		if (image == null || Math.max(image.getWidth(), image.getHeight()) <= size) {
			return data;
		}
		double scale = (double) size / Math.max(image.getWidth(), image.getHeight());
		int width = Math.max(1, (int) (image.getWidth() * scale));
		int height = Math.max(1, (int) (image.getHeight() * scale));
		BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = small.createGraphics();
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(small, "jpg", out);
		return out.toByteArray();
	}
}
