/*
 * Turns each element of a list into one list-view row built from a single layout. getView gets a
 * ViewHolder from ViewHolder.obtain, which reuses the recycled row when one is passed in. It then
 * passes the holder and the item at that position to the subclass's bindView and returns the
 * holder's root view.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public  abstract class BaseMsgAdapter<T> extends BaseAdapter {
    protected final int layoutId;
    /**
     * The caller's list is kept by reference, so getCount and getItem always read its current
     * contents.
     */
    protected List<T> items ;
    protected LayoutInflater inflater;
    public Context context;

    public BaseMsgAdapter(Context context,List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Runs on every getView call, recycled rows included, so it must set every view the row
     * displays.
     */
    public abstract void bindView(ViewHolder holder, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = createHolder(position, convertView, parent);
        T item = getItem(position);
        bindView(holder,item);
        return holder.getItemView();
    }

    private ViewHolder createHolder(int position, View convertView, ViewGroup parent) {
       return ViewHolder.obtain(context, convertView, parent, layoutId, position);
    }
}
