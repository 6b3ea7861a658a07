/*
 * Plays a raw PCM file (16 kHz, mono, 16-bit) through an AudioTrack on its own thread. run() skips
 * bytesToSkip bytes, then streams the file in buffers of the platform minimum size until end of
 * file, until the remaining limit is used up, or until stopPlayback clears playing. Pausing blocks
 * the loop on this object's monitor while paused is true. Errors are reported as 5 when the track
 * can't initialize, 2 for a missing file and 6 for other exceptions. The finally block stops and
 * releases the track and closes the stream.
 */
package com.caldario.libs.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.caldario.libs.utils.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PcmPlayerThread extends Thread
{
    private Object tag;
    private String path;
    private PlayListener listener;
    private long bytesToSkip;
    // bytes left to play, -1 for no limit
    private int remaining;
    private boolean playing;
    private boolean paused;

    public void stopPlayback()
    {
    	Logger.info("debug", "stopPlay");
        // This only clears the flag; run() notices it at its next loop check, and a thread blocked
        // in wait() keeps waiting until notified.
        playing = false;
    }

    @Override
    public void run()
    {
        playing = true;
        // 16000 samples per second at 2 bytes each is 32000 bytes of audio per second.
        int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack audiotrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        InputStream inputstream = null;
        
        try
        {
            byte buffer[];
            if(audiotrack.getState() != AudioTrack.STATE_INITIALIZED)
            {
                if(listener != null)
                    listener.onError(5, tag);
            }
            else
            {
            	if(listener != null)
            		listener.onReadyPlay(0L, tag);
                audiotrack.play();
                buffer = new byte[bufferSize];
                inputstream = new FileInputStream(path);
                // skip may return fewer bytes than asked, so it repeats and subtracts what was
                // actually skipped.
                for(; bytesToSkip > 0L; bytesToSkip -= inputstream.skip(bytesToSkip));
                // onPlayStart and onPlayEnd receive path, while onReadyPlay and onError receive
                // tag.
                if(listener != null)
                	listener.onPlayStart(path);
                int read;
                while(playing) 
                {
                    synchronized(this)
                    {
                        // wait() releases the monitor and blocks until another thread calls notify
                        // on this object; after waking, the loop goes straight on to read.
                        if(paused)
                            wait();
                    }
                    
                    read = inputstream.read(buffer);
                    if(read == -1 || remaining == 0)
                    	break;
                    
                    int length;
                    if(remaining == -1)
                    {
                        length = read;
                    }
                    else if(read <= remaining)
                    {
                        length = read;
                        remaining -= read;
                    }
                    else
                    {
                        length = remaining;
                        remaining = 0;
                    }
                    audiotrack.write(buffer, 0, length);
                }
                // pad the end with silence
                if(remaining != -1 && remaining < 6400)
                {
                	// 6400 bytes is 0.2 s at 32000 bytes/s; remaining 0 pads a full 6400 bytes,
                	// and nothing is padded when remaining is -1 or at least 6400.
                	byte silence[] = new byte[6400 - remaining];
                	audiotrack.write(silence, 0, silence.length);
                }
                
                if(listener != null) 
                	listener.onPlayEnd(path);
            }
        }
        catch(Exception exception)
        {
        	exception.printStackTrace();
            int errorCode;
            if(exception instanceof FileNotFoundException)
                errorCode = 2;
            else
                errorCode = 6;
            if(listener != null)
                listener.onError(errorCode, tag);
        }
        finally {
	        if(audiotrack != null)
	        {
	            // stop() is called only on an initialized track; release() runs either way.
	            if(audiotrack.getState() == AudioTrack.STATE_INITIALIZED)
	                audiotrack.stop();
	            audiotrack.release();
	        }
	        if(inputstream != null)
	        {
	            try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	    }
    }
}
