/*
 * Shows the outcome of a recharge from values passed in the starting Intent. On success it shows
 * an icon, a status, a sentence naming the account and amount with those parts coloured, and the
 * current time; on failure it shows a fixed failure text and hides the time. init fills the views
 * that findViews looked up, so the base must call findViews before init. The close text finishes
 * the screen, and touches outside the window do not.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.settings.ui.SetBaseActivity;
import com.caldario.xixinbase.listener.ViewOnClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值结果activity
 */

public class RechargeResultActivity extends SetBaseActivity{
	//昵称
	private String userName;
	//用户id
	private int userId;
	//充值数额
	private int rechargeCount;
	//充值成功还是失败
	private boolean isSuccess;
	
	/**
	 * 状态标志图片
	 */
	private ImageView statusPhoto;
	/**
	 * 状态标志文字
	 */
	private TextView statusText;
	/**
	 * 内容提示
	 */
	private TextView contentText;
	/**
	 * 充值时间提示
	 */
	private TextView timeText;
	/**
	 * 充值成功close view
	 */
	private TextView closeView;
	
	/**
	 * Replaces the base preCreate entirely: super is not called, so only setValideSource(false)
	 * runs here.
	 */
	@Override
	protected void preCreate() {
		setValideSource(false);
	}

	@Override
	protected int setView() {
		return R.layout.activity_recharge_result;
	}

	@Override
	protected void findViews() {
		statusText = (TextView) findViewById(R.id.tv_statu_text);
		contentText = (TextView) findViewById(R.id.tv_content);
		timeText = (TextView) findViewById(R.id.tv_time);
		closeView = (TextView) findViewById(R.id.tv_close);
		statusPhoto = (ImageView) findViewById(R.id.iv_statu_photo);
	}

	@Override
	protected void initEvent() {
		closeView.setOnClickListener(closeClickListener);
		// Keeps a touch outside a window-styled activity from closing it, leaving the close text
		// as the way out on this screen.
		setFinishOnTouchOutside(false);
	}

	@Override
	protected void init() {
		setTitleText("充值结果");
    	setTitleBarBg(R.color.settingtop);
    	setTitleStyle(R.color.black, R.dimen.setting_top_titlezise);
    	setBackTextSytle(R.color.desk_slidtab_color, R.dimen.setting_top_backzise);
    	showBackBar();
    	// Missing extras fall back to id 0, count 0 and failure; a missing name is null.
    	// queryOrder's error path sends only the type flag, so it relies on these defaults.
    	Intent intent = getIntent();
    	userId = intent.getIntExtra("INTENT_FLAG_ID", 0);
    	userName = intent.getStringExtra("INTENT_FLAG_NAME");
    	rechargeCount = intent.getIntExtra("INTENT_FLAG_COUNT", 0);
    	isSuccess =  intent.getBooleanExtra("INTENT_FLAG_TYPE", false);
    	if(isSuccess){
    		// With name "Li", id 7 and count 10 this builds "本次给 Li(7) 充值 10元,充值成功!".
    		String result = "本次给 " + userName + "(" + userId +") 充值 " + rechargeCount + "元,充值成功!";
    		statusPhoto.setImageResource(R.drawable.recharge_success);
    		statusText.setText(R.string.recharge_success);
    		contentText.setText(result);
    		// The pattern has two spaces between date and time, so it reads like "2020-01-01
    		// 09:05"; the time is the moment this screen is built, not the time of payment.
    		timeText.setText("充值时间：" + new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date()));
    		// The name and id are quoted as a literal because prefix becomes a regex. Quoted "abc(123)"
    		// with "|10" colours the name with its id and every "10" in the text.
    		highlightText(contentText, Pattern.quote(userName + "(" + userId + ")"), rechargeCount+"");
    	}else {
    		// Failure uses fixed string resources only, so the name, id and count extras are not
    		// shown.
    		statusText.setText(R.string.recharge_failed);
    		statusPhoto.setImageResource(R.drawable.recharge_failed);
    		contentText.setText(R.string.recharge_failed_descript);
    		timeText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void loadData() {
		// No data is fetched; everything comes from the Intent, so this only hides the base
		// progress bar.
		hideProgressBar();
	}
	
	/**
	 * Builds the alternation "prefix|postfix" and colours every match. At each position the prefix
	 * is tried first, so with id 10 and count 10 the whole "Li(10)" is one match and its digits
	 * are not coloured again on their own; the later "10元" is matched by the postfix.
	 */
	private void highlightText(TextView textView, String prefix, String postfix){
		String func = prefix + "|" + postfix;
		Pattern pattern = Pattern.compile(func);
		SpannableStringBuilder spannableString = new SpannableStringBuilder(textView.getText());
	    Matcher matcher = pattern.matcher(spannableString);
	    int start, end;
	    while(matcher.find()){
	    	start = matcher.start();
	    	end = matcher.end();
	    	// The colour is set exclusive at both ends, so text inserted at a match's edges is not
	    	// coloured.
	    	spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tips_orange_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    }
	    // Setting the builder replaces the plain text set in init with the coloured copy.
	    textView.setText(spannableString);
	}
	
	private ViewOnClickListener closeClickListener = new ViewOnClickListener() {
		
		@Override
		public void onClick(View view) {
			finish();
		}
	};
}
