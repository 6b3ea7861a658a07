/*
 * Relays image-loading progress for an album row to its SinkingView, and resets that view when
 * loading ends by success, failure or cancellation.
 */
package com.caldario.tp.modules.person.album;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.imageloader.listener.ImageLoadingListener;

class AlbumImageListener implements ImageLoadingListener {
    final AlbumAdapter adapter;
    final AlbumViewHolder holder;

    AlbumImageListener(AlbumAdapter adapter,AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onLoadingProgress(String imageUri, View view, int current,int total) {
        // Updates are skipped when total is -1. The 1f factor makes the division fractional, so
        // 512 of 2048 gives 0.25 rather than integer 0.
        if(total != -1) {
            holder.sinkingView.setPercent(1f * current / total);
        }
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
    @Override
    public void onLoadingFailed(String imageUri, Object target, FailReason failReason) {
        holder.sinkingView.reset();
    }
    @Override
    public void onLoadingComplete(String imageUri, Object target, Bitmap bitmap) {
        holder.sinkingView.reset();
    }
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        holder.sinkingView.reset();
    }
}
