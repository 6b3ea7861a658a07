/*
 * Builds grid cells that each show an icon above or beside a text label, for the GridMenuDialog
 * grid. Each item is a string array whose first element is a drawable resource id in decimal and
 * whose second is the label. Cells are reused through an ItemViewHolder stored as the view's tag.
 */
package com.caldario.xixinbase.widget.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public class ImageTextAdapter extends BaseAdapter {

    private Context context;

    private List<String[]> items;
    private int columns;
    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of failing.
     */
    public ImageTextAdapter(Context context, List<String[]> list,int columns) {
        this.context = context;
        this.columns = columns;
        if (list != null) {
            this.items = list;
        } else {
            this.items = new ArrayList<String []>();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ItemViewHolder holder;
        if (convertView == null) {
                holder = new ItemViewHolder(this);
                convertView = createItemLayout();
                // The cell's content lives in the inner LinearLayout that createItemLayout places
                // at child 0 of the outer layout.
                LinearLayout linear = (LinearLayout)(LinearLayout) ((LinearLayout) convertView).getChildAt(0);
                LayoutParams params = (LayoutParams) linear.getLayoutParams();
                // Fewer than four columns gives a row with icon beside text, 48 dp tall; four or
                // more stacks icon over text in a cell a quarter of the screen width tall, for
                // example 270 px on a 1080 px wide screen.
                if(columns < 4){
                    linear.setOrientation(LinearLayout.HORIZONTAL);
                    params.height = DeviceInfo.dpToPx(48.0F);
                }else{
                    linear.setOrientation(LinearLayout.VERTICAL);
                    params.height = DeviceInfo.getScreenWidth()/4;
                }
                params.width = LayoutParams.FILL_PARENT;
                linear.setLayoutParams(params);
                
                holder.imageView = new ImageView(context);
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Six dp of padding on every side keeps the centered icon off the cell edges.
                int padding = DeviceInfo.dpToPx(6.0F);
                holder.imageView.setPadding(padding, padding, padding, padding);
                
                linear.addView(holder.imageView);
                
                holder.textView = new TextView(context);
                holder.textView.setGravity(Gravity.CENTER);
                holder.textView.setTextColor(context.getResources().getColor(ColorRes.gray_text_color));
                linear.addView(holder.textView);
                
                // Later calls reuse the views through this tag instead of rebuilding the cell.
                convertView.setTag(holder);
        }else{
        	holder = (ItemViewHolder) convertView.getTag();
        }
        
        // The label is set before the icon, so an id that fails to parse or a short array is
        // printed and skipped after any label was already applied.
        try {
            holder.textView.setText(items.get(position)[1]);
            // The first element must be the decimal form of a drawable resource id; any other text
            // throws NumberFormatException and is caught below.
            holder.imageView.setImageResource(Integer.parseInt(items.get(position)[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }

    /**
     * Wraps the cell in an outer vertical layout so getView can find the content as child 0 and
     * resize it through its LinearLayout parameters.
     */
    private LinearLayout createItemLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout itemParent = new LinearLayout(context);
        itemParent.setGravity(Gravity.CENTER);
        itemParent.setBackgroundResource(DrawableIds.list_item_bg_selector);
        itemParent.setOrientation(LinearLayout.VERTICAL);
        layout.addView(itemParent);

        return layout;
    }


}
