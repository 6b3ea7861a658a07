/*
 * Binds a user's own posts to a timeline list, grouping rows under date labels and showing each
 * post's text and one attached resource: up to nine images, a voice clip, or a shared web page.
 * Voice playback is coordinated here: VoiceClickListener calls playMsgVoice, which plays a cached
 * file or starts a download, and VoicePlayCallback reports player events back through
 * currentVoiceId, playingView and selectedPosition. Rows are drawn as DOWNLOADING, PLAY or STOP by
 * comparing each post's voice key with downloadingIds and currentVoiceId, so those fields must be
 * updated before notifyDataSetChanged. setListView must be called before playback callbacks run,
 * because isSelectedVisible reads the list view.
 */
package com.caldario.tp.modules.find.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.widget.FourPicView;
import com.caldario.xixinbase.modules.friendcircle.widget.VisibilityState;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PersonHomeAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Date labels that have already been given a visible header; this adapter only adds to it, and
	 * reads it together with positions.
	 */
	public List<String> dates;
	/**
	 * Adapter positions that showed a header, so the same row keeps its header when it is rebound.
	 */
	public List<Integer> positions;
	/**
	 * The value given to currentVoiceId when nothing is playing.
	 */
	String noVoiceId;

	private final int defaultDuration = 1000;// 1秒
	PlayVoiceView playingView;
	AudioPlayer player;
	/**
	 * Voice key of the clip playing or downloading; it is compared against getVoiceKey in getView
	 * and in VoicePlayCallback.
	 */
	String currentVoiceId;
	/**
	 * Adapter position of the last tapped voice row; VoiceClickListener sets it and
	 * isSelectedVisible checks it.
	 */
	int selectedPosition;
	private PullRefreshListView listView;
	/**
	 * Static, so every instance of this adapter shares it, and the keys of downloads in progress
	 * are kept across adapters.
	 */
	static Set<String> downloadingIds = new HashSet<String>();

	private ArrayList<FriendGroupMsg> msgs;

	public PersonHomeAdapter(Activity activity,
			ArrayList<FriendGroupMsg> msgs) {
		dates = new ArrayList<String>();
		positions = new ArrayList<Integer>();
		noVoiceId = "-1";
		currentVoiceId = "";
		selectedPosition = 0;
		this.activity = activity;
		this.msgs = msgs;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		if (position >= 0 && position < msgs.size()) {
			return msgs.get(position);
		} else
			return null;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Footer handling needs the list view; until setListView is called, only the base refresh
		// runs.
		if (getListView() == null) {
			return;
		}
		if (msgs != null && !msgs.isEmpty())
			getListView().showFooter();
		else
			getListView().hideFooter();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public PullRefreshListView getListView() {
		return listView;
	}

	public void setListView(PullRefreshListView listView) {
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VoiceItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_person_home, null);
			holder = new VoiceItemHolder();
			holder.shareLayout = convertView.findViewById(R.id.share_layout);
			holder.shareIcon = (ImageView) convertView.findViewById(R.id.iv_share_icon);
			holder.shareTitle = (TextView) convertView.findViewById(R.id.tv_share_title);
			holder.date = (TextView) convertView.findViewById(R.id.item_home_date);
			holder.content = (TextView) convertView
					.findViewById(R.id.item_home_content);
			holder.images = (FourPicView) convertView
					.findViewById(R.id.item_home_image);
			holder.images.setMaxChildCount(9);
			holder.images.setMode(VisibilityState.GONE);
			holder.voiceView = (PlayVoiceView) convertView
					.findViewById(R.id.play_voice_view);
			holder.rightLayout = convertView.findViewById(R.id.right_layout);
			holder.imgCount = (TextView) convertView.findViewById(R.id.img_count);
			holder.emptyView = convertView.findViewById(R.id.empty_view);
			convertView.setTag(holder);
		} else {
			holder = (VoiceItemHolder) convertView.getTag();
		}
		FriendGroupMsg topic = msgs.get(position);
		String dateLabel = FindUtils.formatDateLabel(topic.getTime() * 1000L);
		// A row shows the header when its label is new or when this position first showed it;
		// otherwise the header stays INVISIBLE and keeps its space. Example: rows 0 and 1 share a
		// label, so row 0 records it, row 1 hides it, and rebinding row 0 shows it again.
		if (dates.contains(dateLabel) && !positions.contains(position)) {
			holder.date.setVisibility(View.INVISIBLE);
			holder.emptyView.setVisibility(View.GONE);
		} else {
			holder.date.setVisibility(View.VISIBLE);
			holder.emptyView.setVisibility(View.VISIBLE);
			dates.add(dateLabel);
			positions.add(position);
		}

		// Enlarges and bolds the first two characters, by 1.6 for labels containing 月 and by 1.4
		// otherwise; the label needs at least two characters for these spans.
		SpannableString spannableString = new SpannableString(dateLabel);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(dateLabel
				.contains("月") ? 1.6f : 1.4f);
		spannableString.setSpan(sizeSpan, 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		spannableString.setSpan(styleSpan, 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		holder.date.setText(spannableString);

		String content = topic.getContent();
		if (TextUtils.isEmpty(content)) {
			holder.content.setVisibility(View.GONE);
		} else {
			holder.content.setVisibility(View.VISIBLE);
			MsgUtils.showContent(activity, holder.content, content,
					R.string.person_home, false, false);
		}
		// Every branch sets the images, voice, share and count views because rows are recycled,
		// and setImgs with an empty array clears pictures left from another post.
		Resource resourece = topic.getResource();
		if (resourece != null) {
			switch (resourece.getType()) {
			case 1: // 图片
				holder.images.setVisibility(View.VISIBLE);
				holder.voiceView.setVisibility(View.GONE);
				holder.shareLayout.setVisibility(View.GONE);
				String[] images = ImageUtils.getUrls(1, resourece);
				holder.images.setImgs(images);
				// Example: a post with three image URLs shows tip_img_count formatted with 3.
				holder.imgCount.setHint(activity.getString(R.string.tip_img_count, 
						images.length));
				holder.imgCount.setVisibility(View.VISIBLE);
				break;
			case 2: // 语音
				holder.voiceView.setVisibility(View.VISIBLE);
				holder.images.setImgs(new String[0]);
				holder.images.setVisibility(View.GONE);
				holder.shareLayout.setVisibility(View.GONE);
				holder.imgCount.setVisibility(View.GONE);
				String objectID = getVoiceKey(topic);
				// Voice state follows the shared fields: an active download wins over playback,
				// and the playing row leaves its time text to VoicePlayCallback's progress
				// updates.
				if (downloadingIds.contains(objectID)) {
					holder.voiceView.setState(VoicePlayState.DOWNLOADING);
					holder.voiceView.setTime(AppHelper.formatDuration(resourece.getPlayTime()));
					break;
				} else if (currentVoiceId.equals(objectID)) {
					holder.voiceView.setState(VoicePlayState.PLAY);
					break;
				} else {
					holder.voiceView.setState(VoicePlayState.STOP);
					holder.voiceView.setTime(AppHelper.formatDuration(resourece.getPlayTime()));
					break;
				}
			case 3:
				holder.images.setImgs(new String[0]);
				holder.images.setVisibility(View.GONE);
				holder.voiceView.setVisibility(View.GONE);
				holder.shareLayout.setVisibility(View.GONE);
				holder.imgCount.setVisibility(View.GONE);
				break;
			// default comes before case 4 in the source, but the switch still jumps to case 4 for
			// type 4, so only unlisted types land here.
			default:
				holder.images.setImgs(new String[0]);
				holder.images.setVisibility(View.GONE);
				holder.voiceView.setVisibility(View.GONE);
				holder.shareLayout.setVisibility(View.GONE);
				holder.imgCount.setVisibility(View.GONE);
				break;
			case 4: // 网页资源
				holder.shareLayout.setBackgroundResource(activity instanceof FindActivity ? 0
						: R.drawable.gray_grayer_selector);
				holder.shareLayout.setVisibility(View.VISIBLE);
				holder.images.setImgs(new String[0]);
				holder.images.setVisibility(View.GONE);
				holder.voiceView.setVisibility(View.GONE);
				holder.imgCount.setVisibility(View.GONE);
				if (resourece != null) {
					holder.shareTitle.setText(resourece.getTitle());
				}
				FindUtils.loadThumbnail(holder.shareIcon, resourece);
				break;
			}
		} else {
			holder.images.setImgs(new String[0]);
			holder.images.setVisibility(View.GONE);
			holder.voiceView.setVisibility(View.GONE);
			holder.shareLayout.setVisibility(View.GONE);
			holder.imgCount.setVisibility(View.GONE);
		}
		// The activity type is fixed for an adapter, so a recycled row always takes the same
		// branch and its listeners are replaced rather than mixed.
		if (activity instanceof FindActivity) {
			holder.rightLayout.setBackgroundResource(R.drawable.gray_grayer_selector);
			holder.content.setBackgroundResource(0);
			holder.content.setOnClickListener(new ContentClickListener(this, topic));
		} else {
			holder.rightLayout.setBackgroundResource(R.color.default_bg_color_gray);
			holder.content
					.setBackgroundResource(R.drawable.gray_grayer_selector);
			holder.content.setOnLongClickListener(new PicturePreviewHelper(
					activity));
			holder.shareLayout.setOnClickListener(new ResourceClickListener(this, topic));
		}
		holder.images.setClickCallback(new PicturePreviewHelper(activity));
		// Resets any PLAY state a recycled row may carry over from an earlier voice post.
		if (resourece == null || resourece.getType() != 2)
			holder.voiceView.setState(VoicePlayState.STOP);
		holder.voiceView.setOnClickListener(new VoiceClickListener(this, topic, holder,
				position));
		return convertView;
	}

	/**
	 * Stops only when the player is actually playing, then clears currentVoiceId so no row is
	 * drawn as playing.
	 */
	public void stopPlaying() {
		if (player != null && player.isPlaying()) {
			player.stop();
			currentVoiceId = noVoiceId;
		}
	}

	final boolean isSelectedVisible() {
		// Converts list positions to adapter positions by subtracting headers. Example: with one
		// header, first visible 3 and last 8, rows 2 to 7 are visible, so selectedPosition 5
		// counts as visible.
		int headerViewsCount = getListView().getHeaderViewsCount();
		int first = getListView().getFirstVisiblePosition() - headerViewsCount;
		int last = getListView().getLastVisiblePosition() - headerViewsCount;
		return selectedPosition >= first && selectedPosition <= last;
	}

	final boolean playMsgVoice(FriendGroupMsg msg, VoiceItemHolder holder) {
		if (msg != null) {
			// If the URL lookup below throws, the row is marked FAIL, url keeps this empty value,
			// and the empty-URL branch further down starts no download.
			String url = "";
			Resource resource = msg.getResource();
			try {
				url = resource.getUrlList().get(0).getUrl();
			} catch (Exception e) {
				holder.voiceView.setState(VoicePlayState.FAIL);
				showToast(R.string.invalidate_voice);
				e.printStackTrace();
			}
			if (url != null) {
				String path;
				// A remote URL maps to a cache file in the voice directory named by the hash of
				// the URL; any other value is used as a local path.
				if (url.indexOf("http") == 0)
					path = PreferenceUtil.getVoiceDir() + File.separator
							+ HashUtils.hash(url);
				else
					path = url;
				File file = new File(path);
				String audioUrlKey = getVoiceKey(msg);
				// A cached file plays at once and returns true; otherwise a non-empty URL starts
				// the download and the method returns false.
				if (file.exists()) {
					playLocal(path, holder, audioUrlKey, resource.getPlayTime());
					return true;
				} else if ("".equals(url)) {
				} else {
					downloadAndPlay(msg, path, holder, audioUrlKey);
				}
			} else {
				holder.voiceView.setState(VoicePlayState.FAIL);
				showToast(R.string.file_is_error);
			}
		}
		return false;
	}

	String getVoiceKey(FriendGroupMsg msg) {
		// Uses the first path entry when one exists, otherwise the message ID, and returns "" for
		// a null message.
		return msg == null ? "" : msg.getPath() != null
				&& msg.getPath().length > 0 ? msg.getPath()[0]
				: msg.getMessageID();
	}

	void playLocal(String path, VoiceItemHolder holder, String audioUrlKey,
			int playTime) {
		player = AudioPlayer.getInstance();
		// The player is a shared instance, so a tap while anything is playing only stops it, and
		// the new clip starts on the next tap.
		if (player.isPlaying()) {
			player.stop();
		} else {
			player.setListener(new VoicePlayCallback(this, audioUrlKey, holder,
					playTime));
			try {
				player.playAutoStart("file://" + path, true);
			} catch (Exception e) {
				e.printStackTrace();
				holder.voiceView.setState(VoicePlayState.FAIL);
				showToast(R.string.play_failed);
			}
		}
	}
	
	void showToast(int resId) {
		CustomToast.makeText(activity, resId, Toast.LENGTH_SHORT, true).show();
	}

	private void downloadAndPlay(FriendGroupMsg msg, String path, VoiceItemHolder holder,
			String audioUrlKey) {
		DownloadManager downloadManager = DownloadManager.getInstance();
		// Marking the key as current and downloading before the refresh makes getView draw this
		// row as DOWNLOADING.
		currentVoiceId = audioUrlKey;
		downloadingIds.add(audioUrlKey);
		holder.voiceView.setState(VoicePlayState.DOWNLOADING);

		String url = null;
		try {
			url = msg.getResource().getUrlList().get(0).getUrl();
		} catch (Exception e) {
			holder.voiceView.setState(VoicePlayState.FAIL);
			showToast(R.string.invalidate_voice);
			e.printStackTrace();
		}
		// Queued as a voice task, with VoiceDownloadListener given the adapter, holder, key,
		// message and target path.
		downloadManager.addTask(RemoteApi.identity(url), null, path,
				new VoiceDownloadListener(this, holder, audioUrlKey, msg, path),
				"voice");
		notifyDataSetChanged();
	}
}
