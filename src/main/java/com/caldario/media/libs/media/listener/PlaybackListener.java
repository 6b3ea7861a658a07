/*
 * Callbacks for a PlayItem's start, pause and completion, and for progress as current against
 * total.
 */
package com.caldario.media.libs.media.listener;

import com.caldario.media.libs.media.play.PlayItem;

public abstract interface PlaybackListener
{
  public abstract void onComplete(PlayItem item);

  public abstract void onPause(PlayItem item);

  public abstract void onProgress(long current, long total);

  public abstract void onStart(PlayItem item);
}
