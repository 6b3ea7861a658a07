/*
 * Builds the list rows for Topic items, each showing the topic text wrapped in # marks and its
 * tweet count. Rows are inflated from item_hot_topic once and reused through a TopicViewHolder
 * kept in the view's tag.
 */
package com.caldario.tp.modules.find.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.Topic;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter
{
    private ArrayList<Topic> topics;
    private Activity activity;
    public TopicListAdapter(Activity activity, ArrayList<Topic> topics)
    {
        this.activity = activity;
        this.topics = topics;
    }

    @Override
    public int getCount ()
    {
        return topics.size();
    }

    @Override
    public Object getItem (int pos)
    {
        return topics.get(pos);
    }

    @Override
    public long getItemId(int pos)
    {
        // The id is the position itself.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup group)
    {

        TopicViewHolder tvh = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hot_topic, null);
            tvh = new TopicViewHolder();
            tvh.title = (TextView) convertView.findViewById(R.id.topic_item_title);
            tvh.count = (TextView) convertView.findViewById(R.id.topic_item_count);
            convertView.setTag(tvh);
        }
        else
        {
            tvh = (TopicViewHolder) convertView.getTag();
        }

        Topic elem = topics.get(pos);
        // Wraps the text in # marks, e.g. "exam" shows as "#exam#".
        tvh.title.setText("#" + elem.getText() + "#");
        // The count is shown as a hint followed by 条, e.g. 12 becomes "12条"; a hint only shows
        // while the view has no text.
        tvh.count.setHint(elem.getTweetnum() + "条");

        return convertView;
    }
}
