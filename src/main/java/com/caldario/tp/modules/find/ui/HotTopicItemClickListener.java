/*
 * Opens a tapped hot topic through FindActivity, passing its id and its text wrapped in # marks;
 * topic text abc becomes #abc#.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.Topic;

class HotTopicItemClickListener implements AdapterView.OnItemClickListener {
    final HotTopicFragment fragment;

    HotTopicItemClickListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Topic topic = (Topic) parent.getItemAtPosition(position);
        // Only a FindActivity host can open the topic; under any other host the tap is ignored.
        if (topic != null && fragment.getActivity() instanceof FindActivity) {
            ((FindActivity) fragment.getActivity()).openHotTopic(topic.getId(), "#" + topic.getText() + "#", true);
        }
    }
}
