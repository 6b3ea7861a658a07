/*
 * Builds the list rows for a list of ShuoShuo posts, each showing the poster's avatar, name, text,
 * relative time, sex icon and role. Rows are inflated once and reused through a TalkViewHolder
 * kept in the view's tag. Names and avatars come first from the FindActivity's lookups and fall
 * back to the post's own fields. The fragment's circleType and the row's position pick the row
 * background. Taps on avatar or name go to a UserClickListener, which reads this adapter's
 * package-private fragment and activity fields to open the person page.
 */
package com.caldario.tp.modules.find.adapter;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.find.ui.GradeCircleInfoFragment;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

import java.util.ArrayList;

public class TalkListAdapter extends BaseAdapter
{
    /**
     * Package-private so UserClickListener can call openPersonInfo on it; it also supplies avatar
     * and name lookups and the resources used while binding.
     */
    FindActivity activity;
    /**
     * Stored as the reference passed in; getCount and getView read it directly on every call.
     */
    private ArrayList<ShuoShuo> shuos;

    /**
     * Read for circleType when choosing backgrounds, and by UserClickListener for the current
     * user's info.
     */
    GradeCircleInfoFragment fragment;
    public TalkListAdapter(GradeCircleInfoFragment fragment, FindActivity activity, ArrayList<ShuoShuo> shuos)
    {
        this.fragment = fragment;
        this.activity = activity;
        this.shuos = shuos;
    }

    @Override
    public int getCount()
    {
        return shuos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return shuos.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so they do not stay tied to a post if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TalkViewHolder tvh;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // views are looked up once.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_talk, null);
            tvh = new TalkViewHolder();
            tvh.headImage = (ImageViewChangeBg) convertView.findViewById(R.id.person_head_img);
            tvh.userName = (TextView) convertView.findViewById(R.id.talk_user_name);
            tvh.content = (TextView) convertView.findViewById(R.id.item_talk_content);
            tvh.time = (TextView) convertView.findViewById(R.id.talk_time);
            tvh.sexIcon = (ImageView) convertView.findViewById(R.id.person_sex);
            tvh.roleText = (TextView) convertView.findViewById(R.id.person_role);
            tvh.operateLayout = convertView.findViewById(R.id.operate_layout);
            // Keeping the holder in the tag lets recycled rows skip findViewById on later binds.
            convertView.setTag(tvh);
        }
        else
        {
            tvh = (TalkViewHolder)convertView.getTag();
        }

        ShuoShuo shuo = shuos.get(position);
        // A fresh listener is made on every bind so that a recycled row never opens the previous
        // post's user.
        UserClickListener listener = new UserClickListener(this, shuo.getUid());
        tvh.headImage.setOnClickListener(listener);
        tvh.userName .setOnClickListener(listener);

        // The operate area is always hidden in this list, whatever a recycled row last showed.
        tvh.operateLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = tvh.headImage.getLayoutParams();
        // The avatar is set to a square from a dimension resource on every bind, overriding the
        // size in the layout.
        params.width = params.height
                = activity.getResources().getDimensionPixelSize(R.dimen.grade_info_comment_head_size);
        tvh.headImage.setLayoutParams(params);

        // A non-null avatar URL from the activity wins; otherwise the post's own avatar is loaded.
        String url = activity.getUserAvatar(shuo.getUid());
        ImageLoaderEngine.getInstance().displayImage(null == url ? shuo.getAvatar() : url,
                new ImageViewAware(tvh.headImage), DisplayOptions.mediumSize, DisplayOptions.getIconOptions(), null);

        // Name fallback: the activity's name, else the account, else the uid as text, e.g. uid
        // 1024 with an empty account shows "1024".
        String name = activity.getUserNameById(shuo.getUid());
        if(TextUtils.isEmpty(name))
        {
            tvh.userName.setText(TextUtils.isEmpty(shuo.getAccount())? ""+shuo.getUid() : shuo.getAccount());
        }
        else
        {
            tvh.userName.setText(name);
        }
        // setTextSize(float) expects sp, so the pixel dimension is converted back to sp first.
        tvh.userName.setTextSize(DeviceInfo.pxToSp(activity.getResources().getDimension(R.dimen.text_content_size)));
        tvh.userName.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams contentParam = ((LinearLayout.LayoutParams) tvh.content.getLayoutParams());
        // setMargins takes pixels, so this sets a right margin of 15 px with no left, top or
        // bottom margin.
        contentParam.setMargins(0, 0, 15, 0);
        tvh.content.setLayoutParams(contentParam);

        tvh.content .setTextSize(15);
        tvh.content.setBackgroundResource(R.drawable.gray_grayer_selector);
        // The length filter is set before MsgUtils.showContent runs, so text set on the view
        // afterwards is capped at the configured maximum.
        tvh.content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.find_comment_max_length))});
        MsgUtils.showContent(activity, tvh.content, shuo.getTxt(), R.string.talk_info, true, false);
        PicturePreviewHelper previewHelper = new PicturePreviewHelper(activity);
        tvh.content.setOnLongClickListener(previewHelper);
        // The relative time goes in as a hint, which a TextView shows only while it has no text.
        tvh.time.setHint(DateFormatter.formatRelativeTime(shuo.getCreateDate()));

        // Backgrounds are picked in this order: with a single post the row gets a "top" drawable;
        // otherwise row 0 gets a "bottom" drawable, the last row a bordered one, and the rest
        // plain gray. For example, with 3 posts the rows get like_and_*_bottom, gray, then
        // border_default_gray_btn_bottom. circleType 66 picks the transfer drawables over the
        // comment ones.
        if(1 == shuos.size())
        {
            if(fragment.circleType == 66)
            {
                convertView.setBackgroundResource(R.drawable.bg_like_and_transfer_top);
            }
            else
            {
                convertView.setBackgroundResource(R.drawable.bg_like_and_comment_top);
            }
        }
        else if(0 == position)
        {
            if(fragment.circleType == 66)
            {
                convertView.setBackgroundResource(R.drawable.bg_like_and_transfer_bottom);
            }
            else
            {
                convertView.setBackgroundResource(R.drawable.bg_like_and_comment_bottom);
            }
        }
        else if(position == shuos.size() - 1)
        {
            convertView.setBackgroundResource(R.drawable.border_default_gray_btn_bottom);
        }
        else
        {
            convertView.setBackgroundResource(R.color.default_bg_color_gray);
        }

        //设置性别图标
        int iconId = FindUtils.getRoleIcon(shuo.getSex());
        // FindUtils.getRoleIcon returns android.R.id.empty when there is no icon; INVISIBLE keeps
        // the icon's space so the row layout does not shift.
        if(iconId == android.R.id.empty)
        {
            tvh.sexIcon.setVisibility(View.INVISIBLE);
        }
        else
        {
            tvh.sexIcon.setVisibility(View.VISIBLE);
            tvh.sexIcon.setImageResource(iconId);
        }

        //设置角色
        String roleName = FindUtils.getRoleName(shuo.getUserRole());
        // When the role name is empty the label is GONE and takes no space, though its text is
        // still set.
        tvh.roleText.setVisibility(TextUtils.isEmpty(roleName) ? View.GONE : View.VISIBLE);
        tvh.roleText.setText(roleName);
        return convertView;
    }
}
