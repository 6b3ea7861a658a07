/*
 * Loads a cwdt recording back as DrawTool objects for playback. run() first parses the header into
 * info and reports it through ReaderCallback. It then reads frame text from the native file in a
 * loop and turns each n element into tools by its n attribute: M into PenTool strokes, C into a
 * BlankTool, P into photo frames and T into a DelayTool. Tools are stored in chunks of chunkSize,
 * so getFrame maps a flat index to a chunk and a position. Reading ends when a frame contains End
 * or Error, when parsing throws, or when stop() is called.
 */
package com.caldario.libs.media;

import android.util.Log;

import com.caldario.libs.jni.CWMedia;
import com.caldario.libs.media.drawing.BlankTool;
import com.caldario.libs.media.drawing.DelayTool;
import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.media.drawing.PenTool;
import com.caldario.libs.media.drawing.PhotoFrameTool;
import com.caldario.libs.media.drawing.VideoInfo;
import com.caldario.libs.utils.Logger;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FrameReader implements Runnable {
	
	private ReaderCallback listener;
	
	private VideoInfo info;
	private String mediaDir;
	/**
	 * Native file handle passed to every CWMedia call.
	 */
	private int handle;
	
	private boolean finished;
	private boolean failed;
	
	/**
	 * Lets run() and stop() close the native handle only once between them.
	 */
	private boolean released;
	
	/**
	 * Each inner list holds at most chunkSize tools; the tool at flat index i is in chunk i /
	 * chunkSize.
	 */
	private List<ArrayList<DrawTool>> chunks;
	
	/**
	 * Index of the chunk currently being filled.
	 */
	private int chunkIndex;
	private int chunkSize;
	
	/**
	 * Guards finished, failed and the growth of chunks, which other threads read.
	 */
	private Object lock = new Object();
	
	public FrameReader() {
	}

	/**
	 * Returns null on any parse error; entity references are not expanded.
	 */
	private Document parseDocument(String content) {
		Document document = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			DocumentBuilder b = factory.newDocumentBuilder();
			StringReader sr = new StringReader(content);
			InputSource is = new InputSource(sr);
			document = b.parse(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return document;
	}
	
	public boolean isFinished() {
		synchronized (lock) {
			return finished;
		}
	}
	
	/**
	 * An Error element in the header triggers onError; an unparsable header returns without any
	 * callback.
	 */
	private void readHeader() {
		String message = CWMedia.readCwdtHead(handle);
		Logger.e("reader","read header:" + message);
		Logger.d("reader","read header:" + message);
		boolean success = false;
		Document document = parseDocument(message);
		if (document == null) {
			return;
		} else {
			NodeList node = document.getElementsByTagName("Error");
			if (node.getLength() == 0) {
				success = true;
				Element root = document.getDocumentElement();
				NodeList params = root.getElementsByTagName("param");
				// Each param must carry both name and value attributes; unknown names are ignored.
				for (int i = 0, length = params.getLength(); i < length;i++) {
					NamedNodeMap attributes = params.item(i).getAttributes();
					Node nameNode = attributes.getNamedItem("name");
					Node valueNode = attributes.getNamedItem("value");
					String name = nameNode.getNodeValue();
					String value = valueNode.getNodeValue();
					if ("CreateTime".equals(name)) {
						info.setCreateTime(value);
					} else if ("RecTime".equals(name)) {
						info.setRecTime(Float.parseFloat(value));
					} else if ("Width".equals(name)) {
						info.setWidth(Integer.parseInt(value));
					} else if ("Height".equals(name)) {
						info.setHeight(Integer.parseInt(value));
					} else if ("BgColor".equals(name)) {
						// The colour hex is prefixed with "ff" to make it opaque, so "336699"
						// becomes 0xff336699.
						info.setBgColor((int)Long.parseLong("ff" + value, 16));
					} else if ("TotalFrames".equals(name)) {
						info.setTotalFrames(Integer.parseInt(value));
					}
				}
			}
		}
		
		if (success) {
			if (listener != null) {
				listener.onHeader(info);
			}
		} else {
			if (listener != null) {
				listener.onError();
			}
		}
	}
	
	/**
	 * End or Error marks the reader finished. Any exception sets failed, which also stops run().
	 */
	private void parseFrames(String message) {
		try {
			Document document = parseDocument(message);
			NodeList node = document.getElementsByTagName("End");
			NodeList nodeList = document.getElementsByTagName("Error");
			if (node != null && node.getLength() > 0 || nodeList != null && nodeList.getLength() > 0) {
				synchronized (lock) {
					finished = true;
				}
			} else {
				Element root = document.getDocumentElement();
				NodeList elements = root.getElementsByTagName("n");
				for (int i = 0, length = elements.getLength(); i < length; i++) {
					// The first element creates the first chunk; later ones keep filling
					// chunks[chunkIndex].
					ArrayList<DrawTool> tools = chunks.isEmpty() ? null : chunks.get(chunkIndex);
					if (tools == null) {
						tools = new ArrayList<DrawTool>();
						synchronized (lock) {
							chunks.add(tools);
						}
					}
					NamedNodeMap attributes = elements.item(i).getAttributes();
					Node nameNode = attributes.getNamedItem("n");
					Node valueNode = attributes.getNamedItem("v");
					String name = nameNode.getNodeValue();
					String value = valueNode.getNodeValue();
					List<? extends DrawTool> parserTools = null;
					boolean photo = false;
					if ("M".equals(name)) {
						parserTools = PenTool.parseStrokes(value, info);
					} else if ("C".equals(name)) {
						List<DrawTool> blankTools = new ArrayList<DrawTool>();
						blankTools.add(new BlankTool());
						parserTools = blankTools;
					} else if ("P".equals(name)) {
						parserTools = PhotoFrameTool.parseFrames(value, mediaDir);
						photo = true;
					} else if ("T".equals(name)) {
						int delay = Integer.parseInt(value);
						List<DrawTool> delayTools = new ArrayList<DrawTool>();
						delayTools.add(new DelayTool(delay));
						parserTools = delayTools;
					}
					// Elements with an unrecognised name produce no tools and are skipped.
					if (parserTools == null) {
						continue;
					}
					int parserSize = parserTools.size();
					int toolsSize = tools.size();
					// With chunkSize 10, 8 tools already held and 5 new ones: 2 fill the current
					// chunk, and addChunk puts the other 3 (indices 2 to 4) into a new chunk.
					boolean filled = toolsSize + parserSize <= chunkSize;
					if (filled) {
						tools.addAll(parserTools);
					} else {
						int available = chunkSize - toolsSize;
						copyRange(tools, parserTools, 0, available);
						addChunk(tools, parserTools, available, parserSize);
					}
					if (photo) {
						int base = (chunks.size()-1) * 54;
						Logger.i("photo", "size:" + parserSize + "   index:" + (base + chunks.get(chunks.size()-1).size()));
					}
				}
			}
		} catch (Exception e) {
			failed = true;
			e.printStackTrace();
		}
	}
	
	// Spills parserTools[available, parserSize) into new chunks of at most chunkSize tools.
	private void addChunk(ArrayList<DrawTool> tools, List<? extends DrawTool> parserTools,
			int available, int parserSize) {
		tools = new ArrayList<DrawTool>();
		// Advancing the index makes later elements append to the new chunk.
		chunkIndex++;
		synchronized (lock) {
			chunks.add(tools);
		}
		int range = parserSize - available;
		copyRange(tools, parserTools, available, range > chunkSize ? available+chunkSize : parserSize);
		if (range > chunkSize) {
			addChunk(tools, parserTools, available+chunkSize, parserSize);
		}
	}
	
	/**
	 * With chunkSize 10, index 25 gives chunk 2, position 5. Returns null if that tool is not
	 * parsed yet.
	 */
	public DrawTool getFrame(int index) {
		int chunk = index / chunkSize;
		int position =  index % chunkSize;
		ArrayList<DrawTool> frameTools = chunks.size() > chunk ? chunks.get(chunk) : null;
		if (frameTools != null) {
			return frameTools.size() > position ? frameTools.get(position) : null;
		}
		return null;
	}
	
	public int getFrameCount() {
		synchronized(lock) {
			// Full chunks times chunkSize plus the size of the last chunk: three chunks with 4
			// tools in the last give 24.
			return chunks.size() > 0 ? (chunks.size()-1) * chunkSize + chunks.get(chunks.size()-1).size() : 0;
		}
	}
	
	
	private void copyRange(List<DrawTool> dest, List<? extends DrawTool> source, int start, int end) {
		for (int i = start; i < end; i++) {
			dest.add(source.get(i));
		}
	}
	
	@Override
	public void run() {
		readHeader();
		boolean exit = false;
		Log.d("debug", "start");
		// The exit flags are read under lock because stop() sets failed from another thread.
		while (!exit) {
			String message = CWMedia.readCwdtFrame(handle, -1);
			Logger.d("reader",message);
			parseFrames(message);
			synchronized (lock) {
				exit = failed || finished;
			}
		}
		if (!released) {
			CWMedia.closeCwdt(handle);
			released = true;
		}
		Log.d("debug", "close");
	}
	
	/**
	 * Marks the reader failed so run() exits after its current read, then closes the handle if it
	 * is still open.
	 */
	public void stop() {
		synchronized (lock) {
			failed = true;
		}
		Log.d("debug", "closeCwdt1");
		if (!released) {
			Log.d("debug", "closeCwdt2");
			CWMedia.closeCwdt(handle);
			released = true;
		}
	}
	
	/**
	 * Clears and drops every chunk; getFrame and getFrameCount cannot be used after this.
	 */
	public void release() {
		for (List<DrawTool> list : chunks) {
			for (DrawTool tool : list) {
			}
			list.clear();
		}
		chunks.clear();
		chunks = null;
	}

}
