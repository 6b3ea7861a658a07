/*
 * Holds the title and count views of one topic row for reuse.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.TextView;

class TopicViewHolder
{
    TextView title;
    TextView count;
}
