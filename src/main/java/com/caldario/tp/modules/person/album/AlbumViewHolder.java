/*
 * Caches the cover image, caption text, SinkingView and line image of one album row, so a recycled
 * row skips findViewById.
 */
package com.caldario.tp.modules.person.album;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.widget.SinkingView;

class AlbumViewHolder {
    ImageView coverImage;
    TextView descText;
    SinkingView sinkingView;
    ImageView lineImage;
    final AlbumAdapter adapter;

    AlbumViewHolder(AlbumAdapter adapter) {
        this.adapter = adapter;
    }
}
