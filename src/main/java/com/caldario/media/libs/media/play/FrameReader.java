/*
 * Reads Track.cwdt from the track directory on a background thread, 1024 bytes at a time, into one
 * buffer sized from available(), and after each read parses every complete record loaded so far.
 * The first parse passes a ShapeHeader to the listener. Later records are a type byte, a size and
 * a body, and known types become hidden shapes queued in a shared list that pollFrame drains from
 * another thread. The reader waits on that list at 1000 queued frames until pollFrame or stop
 * wakes it.
 */
package com.caldario.media.libs.media.play;

import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.media.frame.ClearShape;
import com.caldario.media.libs.media.frame.PenStroke;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.frame.ShapeHeader;
import com.caldario.media.libs.media.frame.StickerItem;
import com.caldario.media.libs.media.frame.TimestampShape;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public class FrameReader implements Runnable {

    private PlayerCallback listener;

    private String trackDir;

    private Thread thread;
    private int bufferLimit;
    private int bytesLoaded;
    private List<Shape> frames;
    /**
     * Offset of the next unparsed record; it moves only past complete records, so a record cut by
     * a read boundary is parsed after a later read.
     */
    private int parsePos;
    private boolean stopped;
    private boolean finished;
    private boolean firstChunk = true;
    private int frameCount;
    /**
     * True while the reader is blocked in frames.wait(), so pollFrame and stop notify only then.
     */
    private boolean waitingForConsumer;


    public FrameReader(PlayerCallback listener) {
        this.listener = listener;
        bufferLimit = Shape.defaultSize + Shape.minSize;
    }

    public void start() {
        stopped = false;
        finished = false;
        firstChunk = true;
        releaseFrames();
        if (thread == null) {
            frameCount = 0;
            frames = new LinkedList<Shape>();

            thread = new Thread(this);
            thread.start();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public void setTrackDir(String trackDir) {
        this.finished = false;
        this.trackDir = trackDir;
    }

    public Shape pollFrame(int index) {
        Shape frame = null;
        if (frames != null && !frames.isEmpty()) {
            synchronized (frames) {
                frame = frames.remove(0);
                // The reader pauses at 1000 frames and is woken at 250 or fewer, so from a full
                // queue it resumes after 750 polls.
                if (frames.size() <= 250 && waitingForConsumer) {
                    frames.notify();
                }
            }
            Logger.log("debug", "------frame:" + index + "    size:" + frames.size() + "      readWait:"
                    + waitingForConsumer);
        }
        return frame;
    }

    /**
     * Runs on the reader thread after each read, always over the whole buffer, and stops at the
     * first record not yet fully loaded.
     */
    private void parseChunk(ByteBuffer buffer) {
        if (firstChunk) {
            buffer.position(0);
            ShapeHeader header = new ShapeHeader();
            header.parse(buffer);
            if (listener != null) {
                listener.onHeader(header);
            }
            parsePos = header.getHeaderSize();
            firstChunk = false;
            Logger.d("debug", "------recTime:" + header.getThickness());
        }

        // The last created frame is kept across iterations; an unknown type clears it and skips its body
        Shape frame = null;
        buffer.position(parsePos);//重置指针到当前解析位置

        for (; ; ) {
            if (parsePos >= bytesLoaded) {
                break;
            }
            // With bytesLoaded 100 and parsePos 97 only 3 bytes remain, too few for a record, so
            // the pass ends until more is read.
            if (bytesLoaded - parsePos <= 3) {
                break;
            }

            //读取子帧的类型
            if (buffer.remaining() == 4) {
                break;
            }
            byte subType = buffer.get();
            // The size is a big-endian signed short, which is ByteBuffer's default order; a value
            // read as negative ends the pass.
            short subSize = buffer.getShort();
            if (subType == 0 && subSize == 0 && buffer.remaining() == 1) { //没有数据
                break;
            }
            if (subSize < 0) {
                break;
            }
            // An incomplete body leaves parsePos on the header for a later pass; for example
            // parsePos 10, size 20 and bytesLoaded 30 leave 17 bytes, short of 20.
            if (bytesLoaded - (parsePos + 3) < subSize) {
                break;
            }
            parsePos += 3;

            switch (subType) {
                case 0:
                    frame = new TimestampShape();
                    break;
                case 2:
                    frame = new ClearShape();
                    break;
                case 4:
                    frame = new PenStroke();
                    break;
                case 3:
                    frame = new StickerItem();
                    ((StickerItem) frame).setBasePath(trackDir);
                    break;
                default:
                    frame = null;
                    buffer.position(parsePos + subSize);
                    break;
            }
            ++frameCount;
            Logger.log("debug", "------total:" + frameCount);


            // The next pass reads its header at the buffer position, not at parsePos, so readFrom
            // has to end at the body's end for the two to agree.
            parsePos += subSize;
            if (frame != null) {
                Shape shape = frame.readFrom(buffer)
                        .setVisible(false);
                synchronized (frames) {
                    frames.add(shape);//添加到某个子帧集合
                }
            }
        }
    }

    public int getFrameCount() {
        return frameCount;
    }


    @Override
    public void run() {
        // The open is tried up to three times; each failure calls onError, and if all three fail
        // onError is called once more.
        int tryCount = 0;
        FileInputStream fis = null;
        parsePos = 0;
        bytesLoaded = 0;
        while (tryCount < 3) {
            try {
                //开始读取文件内容
                fis = new FileInputStream(trackDir + "/Track.cwdt");
                break;
            } catch (FileNotFoundException e) {
                Logger.d("debug", "------error1");
                if (listener != null) {
                    listener.onError();
                }
                e.printStackTrace();
            }
            ++tryCount;
        }
        if (fis != null) {
            byte[] buff = new byte[1024];
            int len;
            try {
                int totalLen = fis.available();
                Logger.d("debug", "------totalLen:" + totalLen);
                // If more bytes arrive than available() reported, put throws and the catch calls
                // onError.
                ByteBuffer buffer = ByteBuffer.allocate(totalLen);
                Logger.d("debug", "------stop:" + stopped);
                // read runs before stopped is checked, so after stop one more piece may be read
                // but not parsed.
                while ((len = fis.read(buff)) > 0 && !stopped) {
                    buffer.position(bytesLoaded);
                    buffer.put(buff, 0, len);
                    bytesLoaded += len;//递增已经读取的字节数
                    parseChunk(buffer);//解析子帧
                    Logger.d("debug", "------read");
                    synchronized (frames) {
                        // Holds reading while 1000 or more frames are queued; wait gives up the
                        // list's lock until pollFrame or stop notifies.
                        if (frames.size() >= 1000) {
                            waitingForConsumer = true;
                            Logger.log("debug", "------wait");
                            frames.wait();
                            Logger.log("debug", "------notify");
                            waitingForConsumer = false;
                        }
                    }
                }
                Logger.d("debug", "------readed");
                // Also reached when stop ended the loop, not only at end of file.
                finished = true;
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError();
                }
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (listener != null) {
                listener.onError();
            }
        }
        thread = null;
    }

    /**
     * Wakes a waiting reader so it can see the flag and leave its loop.
     */
    public void stop() {
        Logger.d("debug", "------stop true");
        stopped = true;
        synchronized (frames) {
            if (waitingForConsumer) {
                frames.notify();
            }
        }
    }

    public void releaseFrames() {
        if (frames != null) {
            for (Shape shape : frames) {
                shape.release();
            }
            frames.clear();
            frames = null;
        }
    }
}
