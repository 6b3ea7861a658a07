/*
 * Shows the address book as a contact list with an avatar, a name, an online-state label and
 * letter section headers. It also highlights the row the owning AddressBookFragment reports as
 * selected. getView first binds the name, then bindStatus sets the state label and picks online or
 * offline avatar options, and then bindSectionHeader decides whether the header shows. Headers
 * compare each user's first pinyin with the previous user's, so the list is expected to arrive
 * already sorted. A user with a blank name that precedes the bound row is removed from the shared
 * list, followed by notifyDataSetChanged.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.AddressBookFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.PinyinUtil;

import java.util.List;

public class AddressBookAdapter extends BaseAdapter implements SectionIndexer {

	private AddressBookFragment fragment;
	private List<UserInfo> users;
	private LayoutInflater inflater;
	/**
	 * Avatar options are picked per user: online for states 1 and 3, offline for 0, 2 and any
	 * other value.
	 */
	private ImageDisplayOptions onlineOptions;
	private ImageDisplayOptions offlineOptions;

	public AddressBookAdapter(AddressBookFragment fragment,
			List<UserInfo> users) {

		this.fragment = fragment;
		this.users = users;
		this.inflater = LayoutInflater.from(fragment.getActivity());
		this.onlineOptions = DisplayOptions.getIconOptions();
		this.offlineOptions = DisplayOptions.getOfflineAvatarOptions();
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return users == null ? null : users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressBookViewHolder holder;
		if (convertView == null) {
			holder = new AddressBookViewHolder(this);
			convertView = inflater.inflate(
					R.layout.adapter_item_address_book, null);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.addressBookItem_icon_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.addressBookItem_name_tv);
			holder.sectionView = (TextView) convertView
					.findViewById(R.id.contactitem_catalog);
			holder.itemLayout = convertView
					.findViewById(R.id.item_layout);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.net_state);
			convertView.setTag(holder);
		} else {
			holder = (AddressBookViewHolder) convertView.getTag();
		}

		// 设置字母索引
		UserInfo singleUser = users.get(position);
		holder.nameView.setText(singleUser.getUserName());
		// The upper-cased pinyin initial of the name, or an empty string when PinyinUtil yields
		// nothing.
		String catalog = getFirstLetter(singleUser).toUpperCase();
		
		Logger.d("debug", "catalog=" + catalog);
		// Row 0 always shows a header here; bindSectionHeader then overwrites its text with either
		// the online label or the user's first pinyin.
		if (position == 0) {
			holder.sectionView.setVisibility(View.VISIBLE);
			holder.sectionView.setText(catalog);
			holder.sectionView.setTag(catalog);
		} else {
			UserInfo beforeUser = users.get(position - 1);
			// When the previous user's name is blank, that user is removed and this view is
			// returned without binding its state, header or background; the refresh asks for the
			// rows again.
			if (beforeUser.getUserName() == null
					|| beforeUser.getUserName().trim().length() == 0) {
				users.remove(beforeUser);
				notifyDataSetChanged();
				return convertView;
			}

			
		}
		
		bindStatus(holder, singleUser);
		bindSectionHeader(holder, position);

		// The selected row gets a plain content colour; every other row gets a selector
		// background.
		if (position == fragment.getSelectedPosition()) {
			holder.itemLayout.setBackgroundResource(R.color.contentbg_color);
		} else {
			holder.itemLayout
					.setBackgroundResource(R.drawable.white_grayer_selector);
		}

		return convertView;
	}

	/**
	 * Keeps only the first character of whatever PinyinUtil.toPinyinInitials returns, and returns
	 * an empty result unchanged.
	 */
	private String getFirstLetter(UserInfo singleUser) {
		String catalog = "";
		catalog = PinyinUtil
				.toPinyinInitials(singleUser.getUserName());
		if (catalog.length() > 0) {
			catalog = catalog.substring(0, 1);
		}

		return catalog;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {

		// Section values are character codes: section 'B' (66) returns the index of the first
		// eligible user whose upper-cased initial is B, and section 0 maps to the top.
		if (section == 0)
			return 0;
		for (int i = 0; i < users.size(); i++) {
			UserInfo user = users.get(i);
			// Blank-named users are removed during the scan, and i steps back so the element that
			// shifted into slot i is not skipped.
			if (user.getUserName() == null
					|| user.getUserName().trim().length() == 0) {
				users.remove(user);
				notifyDataSetChanged();
				i--;
				continue;
			} else if (user.getBindStatus() != 0) {
				continue;
			}
			String sortStr = PinyinUtil
					.toPinyinInitials(users.get(i).getUserName());
			if (sortStr.length() == 0) {
				continue;
			}
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// -1 means no eligible user starts with that letter.
		return -1;

	}

	/**
	 * Every position reports section 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * Maps cstatus to a bracketed label from the not_online, online, hide or busy strings plus a
	 * colour, then loads the avatar at thumbnail size with the options that this state selected.
	 */
	private void bindStatus(AddressBookViewHolder holder, UserInfo singleUser) {
		int status = singleUser.getCstatus();
		ImageDisplayOptions options = onlineOptions;
		switch (status) {
		case 0:
			holder.stateView.setText("[" + fragment.getString(R.string.not_online) + "]");
			holder.stateView.setTextColor(fragment.getActivity().getResources().getColor(R.color.not_online_color));
			options = offlineOptions;
			break;
		case 1:
			holder.stateView.setText("[" + fragment.getString(R.string.online) + "]");
			holder.stateView.setTextColor(fragment.getActivity().getResources().getColor(R.color.online_color));
			break;
		case 2:
			holder.stateView.setText("[" + fragment.getString(R.string.hide) + "]");
			holder.stateView.setTextColor(fragment.getResources().getColor(R.color.not_online_color));
			options = offlineOptions;
			break;
		case 3:
			holder.stateView.setText("[" + fragment.getString(R.string.busy) + "]");
			holder.stateView.setTextColor(fragment.getResources().getColor(R.color.online_color));
			break;
		default:
			holder.stateView.setText(
					"[" + fragment.getString(R.string.not_online)
							+ "]");
			options = offlineOptions;
			break;
		}
		ImageLoaderEngine.getInstance().displayImage(singleUser.getAvatar(), new ImageViewAware(holder.avatarView), 
				DisplayOptions.thumbSize, options, null);
	}

	/**
	 * Online users (cstatus 1) share one "在线" header, shown only on row 0. Other users show a
	 * header whenever their first pinyin differs from the previous user's: "B" after "A" shows
	 * "B", while "A" after "A" hides it. A hidden header still keeps its text in the tag.
	 */
	private void bindSectionHeader(AddressBookViewHolder holder, int position) {

		UserInfo singleUser = users.get(position);
		holder.nameView.setText(singleUser.getUserName());
		String firstPingYin = singleUser.getFirstPingYin();
		switch (singleUser.getCstatus()) {
		case 1: {
			if (position == 0) {
				showSectionHeader(holder, "在线");
			} else {
				hideSectionHeader(holder, "在线");
			}
			break;
		}
		default: {
			if (position == 0) {
				showSectionHeader(holder, firstPingYin);
			} else {
				UserInfo beforeUser = users.get(position - 1);
				if (beforeUser.getUserName() == null
						|| beforeUser.getUserName().trim().length() == 0) {
					users.remove(beforeUser);
					notifyDataSetChanged();
					break;
				}
				String lastPingYin = beforeUser.getFirstPingYin();
				// With a null first pinyin, the header's visibility stays as the recycled view
				// left it.
				if (firstPingYin != null) {
					if (firstPingYin.equals(lastPingYin)) {
						hideSectionHeader(holder, firstPingYin);
					} else {
						showSectionHeader(holder, firstPingYin);
					}
				}
			}
		}
		}
	}

	private void showSectionHeader(AddressBookViewHolder viewHolder, String text) {
		viewHolder.sectionView.setVisibility(View.VISIBLE);
		viewHolder.sectionView.setText(text);
		viewHolder.sectionView.setTag(text);
	}

	private void hideSectionHeader(AddressBookViewHolder viewHolder, String tag) {
		viewHolder.sectionView.setVisibility(View.GONE);
		viewHolder.sectionView.setTag(tag);
	}
}
