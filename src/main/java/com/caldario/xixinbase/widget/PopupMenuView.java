/*
 * Popup menu that inflates a list layout, puts a PopupMenuAdapter over the given items in it, and
 * hosts it in a focusable PopupWindow dropped below an anchor view. The adapter reads
 * fullWidthItems back from this object when binding rows. Item clicks go to the listener set on
 * the list.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

public class PopupMenuView {

    /**
     * Offsets used by show: none horizontally and 10 px downward.
     */
    private final int xOffset = 0, yOffset = 10;
    private PopupWindow popupWindow;
    private ListView listView;
    private View contentView;
    boolean fullWidthItems = false;

    public PopupMenuView(Context context, List<PopupMenuItem> items) {
        contentView = View.inflate(context, LayoutIds.popmenu, null);

        listView = (ListView) contentView.findViewById(ViewIds.popMenuLV);
        //设置listView adapter
        listView.setAdapter(new PopupMenuAdapter(this, context, items));

        // Created without a size; show and showAt set it by calling update after the popup is
        // shown.
        popupWindow = new PopupWindow(contentView);
        popupWindow.setFocusable(true);
        // Together with focus and the background set below, a touch outside the popup dismisses
        // it.
        popupWindow.setOutsideTouchable(true);

        setBackgroundResource(context, DrawableIds.popmenu_bg);
    }

    public void setFullWidthItems(boolean full) {
        fullWidthItems = full;
    }

    public void setBackgroundResource(Context context, int resources) {
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(resources));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 设置pop宽高
     */
    public void showAt(View v, int xOffset, int yOffset, int w, int h) {
        // The size is applied after showing, for example w 300 and h WRAP_CONTENT.
        popupWindow.showAsDropDown(v, xOffset, yOffset);
        popupWindow.update(w, h);
    }

    /**
     * 使用默认宽高 w= v*3 h= wrap_content
     */
    public void show(View v) {
        popupWindow.showAsDropDown(v, xOffset, yOffset);
        // Width is three times the anchor's, so a 120 px anchor gives 360 px. The anchor must
        // already be laid out, or its width is 0.
        popupWindow.update(v.getWidth() * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
