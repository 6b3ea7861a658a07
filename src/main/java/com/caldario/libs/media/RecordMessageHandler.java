package com.caldario.libs.media;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the audio recorder's messages for a palette and passes each on to the handler given
 * to setMessageHandler. 1 (recording ended) lets the palette pack a saved clip; 2 to 8 are
 * failures.
 */
class RecordMessageHandler extends Handler
{
  final PalleteView pallete;

  private final Handler target;

  RecordMessageHandler(PalleteView pallete, Handler target)
  {
    this.pallete = pallete;
    this.target = target;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (target != null)
    {
      Message copy = target.obtainMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
      copy.setData(msg.getData());
      target.sendMessage(copy);
    }
    if (msg.what == 1)
    {
      pallete.onAudioEnd();
    }
    else if (msg.what >= 2 && msg.what <= 8)
    {
      pallete.onRecordFailed();
    }
  }
}
