/*
 * Starts a footer load on the owning list when the footer is clicked, but only while loading is
 * enabled there.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;

class FooterClickListener implements View.OnClickListener
{
    final XXExpandableListView listView;

    FooterClickListener(XXExpandableListView view)
    {
        listView = view;
    }

    @Override
    public void onClick(View v)
    {
        if (listView.loadEnabled)
        {
            listView.startLoadMore();
        }
    }
}
