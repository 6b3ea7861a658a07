/*
 * Drives sharing of one article from a screen. The first and third constructors build a popup menu
 * (four items for type 0, two for type 1, none otherwise) whose clicks go to ShareMenuItemListener
 * or ShareMenuSimpleListener. showShareDialog opens a dialog with the article's title, picture and
 * a message box whose Send button goes to ShareInputClickListener. shareArticle turns the article
 * into a LinkInfo and sends it through ShareHelper to shareTargets, followed by the optional
 * comment as text, so shareTargets must be set by the second constructor or setShareTargets before
 * it runs.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

public class XixinShareHandler {

	private final String shareTag = "ShareDialog";

	/**
	 * Recipients for shareArticle; calling shareArticle with a non-null article while this is null
	 * throws NullPointerException.
	 */
	private List<BaseInfo> shareTargets;

	private Activity activity;

	private CustomAlertDialog shareDialog;

	/**
	 * Null when the handler was built with the target-list constructor or with a type other than 0
	 * or 1; showPopMenu checks for that.
	 */
	PopupMenuView popMenu;

	private PublicAccountInfo publicAccount;

	ArticlesInfo article;
	TPBaseFragment fragment;

	/**
	 * link_icon is shown while loading, for an empty URL and on failure; loaded images are cached
	 * in memory.
	 */
	private ImageDisplayOptions imageOptions = ImageCacheManager.getInstance().newDisplayOptions()
			.setLoadingImage(R.drawable.link_icon).setEmptyImage(R.drawable.link_icon)
			.setFailImage(R.drawable.link_icon).setCacheInMemory(true).build();

	public XixinShareHandler(Activity activity, ArticlesInfo article, PublicAccountInfo publicAccount, int type) {
		this.activity = activity;
		this.publicAccount = publicAccount;
		this.article = article;
		// Type 0 builds the full four-item menu and 1 the short two-item menu; any other value
		// builds none.
		if (type == 0)
			buildFullMenu(this.activity);
		else if (type == 1)
			buildShortMenu(this.activity);
	}

	/**
	 * Builds no menu and leaves publicAccount and fragment null, so followPublicAccount does
	 * nothing for handlers made this way.
	 */
	public XixinShareHandler(Activity activity, List<BaseInfo> targets, ArticlesInfo article) {

		this.activity = activity;

		this.shareTargets = targets;

		this.article = article;

	}

	/**
	 * Keeps the fragment so jumpToPublicArticle and followPublicAccount can act through it;
	 * activity is taken from fragment.getActivity() at construction.
	 */
	public XixinShareHandler(TPBaseFragment fragment, ArticlesInfo article, PublicAccountInfo publicAccount, int type) {
		this.fragment = fragment;
		this.activity = fragment.getActivity();
		this.publicAccount = publicAccount;
		this.article = article;
		if (type == 0)
			buildFullMenu(this.activity);
		else if (type == 1)
			buildShortMenu(this.activity);
	}

	final void shareArticle(String comment, ArticlesInfo article) {

		// Returns early when the passed article is null or there are no targets; after that every
		// value comes from the handler's own article field.
		if (article == null) {

			return;

		}

		if (shareTargets.size() == 0) {

			return;

		}
		// A null or empty description is replaced by the content URL, so description "" with URL u
		// makes u the description; a non-empty one is set back unchanged.
		if (this.article.getDescription() != null && !"".equals(this.article.getDescription())) {

			this.article.setDescription(this.article.getDescription());

		} else {

			this.article.setDescription(this.article.getContentUrl());

		}
		// A null picture URL becomes an empty string, which then fills both the thumbnail and the
		// link resource.
		if (this.article.getPicUrl() == null) {

			this.article.setPicUrl("");

		}

		LinkInfo link = new LinkInfo();

		link.setDescription(this.article.getDescription());

		link.setTitle(this.article.getTitle());

		link.setThumbPicUrl(this.article.getPicUrl());

		link.setLinkResource(this.article.getPicUrl());

		link.setLinkURL(this.article.getContentUrl());

		// The sender is the current user held by TPApplication.
		UserInfo user = TPApplication.instance.getUserInfo();

		// The link goes first and the comment second as a separate text message, both with code
		// 1001; a null or empty comment sends only the link.
		ShareHelper.shareLink(activity, shareTargets, user, link, 1001);

		if (comment != null && !comment.equals("")) {

			ShareHelper.shareText(activity, shareTargets, user, comment, 1001);
		}
	}

	final void jumpToPublicArticle() {

		// Through a fragment the publish screen opens via the fragment; otherwise via the activity
		// with the go_back label. Both pass 100 and the article.
		if (fragment != null) {

			FindJumpManager.jumpToPublishFromFragment(fragment, 100, "", 0, 5, article);

		} else {

			FindJumpManager.jumpToPublicWithArticle(activity, R.string.go_back, 100, article);
		}
	}

	final void followPublicAccount() {
		// Needs both a public account and a fragment; otherwise nothing happens.
		if (publicAccount != null && fragment != null)
			fragment.openPublicAccountInfoWithType(R.string.go_back, publicAccount.getPublicId(), publicAccount.getType(), 0);
	}

	final void copyLink() {
		// Copies the article's content URL and confirms with a short copy_success toast.
		AppHelper.copyToClipboard(article.getContentUrl(), activity);
		CustomToast.makeText(activity, R.string.copy_success, Toast.LENGTH_SHORT, true).setType(2).show();
	}

	public void showShareDialog() {

		// The dialog is created once and reused; setup runs after show() on every call, so title,
		// content view and buttons are reapplied each time it appears.
		if (shareDialog == null) {

			shareDialog = new CustomAlertDialog(activity);

		}

		shareDialog.show();
		setupShareDialog();

	}

	private void setupShareDialog() {

		// Any exception during setup is printed and swallowed, leaving the dialog shown with
		// whatever was applied before the failure.
		try {

			// 获取屏幕宽度的一半
			int dialogWidth = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;

			// The container fills the dialog window in both directions, so the content spans the
			// half-width window.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			shareDialog.setContainerLayoutParams(lp);

			Window dialogWindow = shareDialog.getWindow();
			dialogWindow.setGravity(Gravity.RIGHT);

			WindowManager.LayoutParams windowLp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

			// For a display 1280 px wide this gives a 640 px dialog.
			windowLp.width = dialogWidth; // 宽度设置为屏幕的一半

			windowLp.gravity = Gravity.CENTER;
			dialogWindow.setAttributes(windowLp);

			// The views below are looked up on the window, so this content view must be set before
			// those lookups.
			shareDialog.setContentView(R.layout.dialog_share_display_content);

			shareDialog.setTitleWithLeftMargin(article.getTitle(), 10);
			ImageView ivIcon = (ImageView) dialogWindow.findViewById(R.id.share_icon);
			TextView tvContent = (TextView) dialogWindow.findViewById(R.id.share_content);
			EditText etMsg = (EditText) dialogWindow.findViewById(R.id.et_leave_msg);
			tvContent.setText(article.getTitle());
			ImageLoaderEngine.getInstance().displayImage(article.getPicUrl(), ivIcon, imageOptions);
			// Send hands this handler and the message EditText to ShareInputClickListener; Cancel
			// hands only the handler to ShareCancelListener.
			shareDialog.setOkButton(R.string.send, new ShareInputClickListener(this, etMsg));
			shareDialog.setCancelButton(R.string.cancel, new ShareCancelListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the recipient list used by shareArticle; the list is stored by reference, not
	 * copied.
	 */
	public void setShareTargets(List<BaseInfo> shareTargets) {

		this.shareTargets = shareTargets;

	}

	/**
	 * Adds four icon-and-title items in a fixed order, ending with copy link, and routes clicks to
	 * ShareMenuItemListener.
	 */
	private void buildFullMenu(Context context) {

		Resources res = context.getResources();

		List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

		PopupMenuItem sendFriend = new PopupMenuItem();

		sendFriend.setIconResource(R.drawable.share_friend);

		sendFriend.setTitle(res.getString(R.string.share_send_friend));

		items.add(sendFriend);

		PopupMenuItem sendFriendCircle = new PopupMenuItem();

		sendFriendCircle.setIconResource(R.drawable.share_friend_circle);

		sendFriendCircle.setTitle(res.getString(R.string.share_friend_cirlce));

		items.add(sendFriendCircle);

		PopupMenuItem seePublicAccount = new PopupMenuItem();

		seePublicAccount.setIconResource(R.drawable.share_see_public_account);

		seePublicAccount.setTitle(res.getString(R.string.share_see_pulic_account));

		items.add(seePublicAccount);

		PopupMenuItem copyLinker = new PopupMenuItem();

		copyLinker.setIconResource(R.drawable.share_copy_linker);

		copyLinker.setTitle(res.getString(R.string.share_copy_linker));

		items.add(copyLinker);

		popMenu = new PopupMenuView(context, items);

		popMenu.setBackgroundResource(context, R.drawable.base_right_popmenu_bg);

		popMenu.setOnItemClickListener(new ShareMenuItemListener(this));

	}

	/**
	 * Two-item version with only the friend-circle and copy-link entries, full-width items and
	 * ShareMenuSimpleListener for clicks; being public, calling it again replaces any existing
	 * popMenu.
	 */
	public void buildShortMenu(Context context) {

		Resources res = context.getResources();

		List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

		PopupMenuItem sendFriendCircle = new PopupMenuItem();

		sendFriendCircle.setIconResource(R.drawable.share_friend_circle);

		sendFriendCircle.setTitle(res.getString(R.string.share_friend_cirlce));

		items.add(sendFriendCircle);

		PopupMenuItem copyLinker = new PopupMenuItem();

		copyLinker.setIconResource(R.drawable.share_copy_linker);

		copyLinker.setTitle(res.getString(R.string.share_copy_linker));

		items.add(copyLinker);

		popMenu = new PopupMenuView(context, items);

		popMenu.setBackgroundResource(context, R.drawable.base_right_popmenu_bg);

		popMenu.setFullWidthItems(true);

		popMenu.setOnItemClickListener(new ShareMenuSimpleListener(this));

	}

	public void showPopMenu(View v) {
		// Does nothing when no menu was built; otherwise the menu is anchored at v with a -10 dp
		// vertical offset converted to pixels, the large right-popmenu width from resources, and
		// wrap-content height.
		if (popMenu != null) {

			popMenu.showAt(v, 0, DeviceInfo.dpToPx(-10.0F), v.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width_large),
					LinearLayout.LayoutParams.WRAP_CONTENT);

		}

	}

}
