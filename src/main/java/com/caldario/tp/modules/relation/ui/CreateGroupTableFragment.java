/*
 * Lets the user fill in a new group's name, description, period, member limit, area and
 * verification setting, then checks the input and submits it. initViews builds the views, the
 * period and scope popup menus and the city-chooser dialog. initData then fills defaults from the
 * arguments. Separate listener and callback classes receive this fragment and call back into its
 * package-private methods and fields. Menu picks are stored only as positions in periodIndex and
 * scopeIndex, which submitGroup maps to a period id and a scope size. initViews must run before
 * initData, because initData writes to the chooser and the scope text that initViews creates.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.WheelChooser;
import com.caldario.xixinbase.bean.City;
import com.caldario.xixinbase.bean.PeriodEnum;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo.GroupScope;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for creating a group. It collects name, description, period, member scope, area and
 * verification, then submits them through RelationManager.createGroup.
 */
public class CreateGroupTableFragment extends TPBaseFragment
{
	/**
	 * Lives in the chooser dialog's inflated layout, not in the fragment's content view, and its
	 * clicks go to the shared clickListener.
	 */
	private TextView finishText;
	EditText groupNameEdit, groupDescEdit;
	TextView areaText, scopeText, periodText;
	Button completeButton;
	WheelChooser cityChooser;
	CustomAlertDialog chooserDialog, completeDialog;
	private PopupMenuItem periodItem;
	private PopupMenuItem scopeItem;
	PopupMenuView periodMenu, scopeMenu;
	private Bundle arguments;
	private SafeClickListener clickListener;

	private GroupMenu groupMenu;

	private String[] periodNames;
	private String[] scopeLabels;
	private String[] scopeNames;
	/**
	 * Read once when the fragment is built. A position picked from the scope menu, whose items
	 * come from R.array.scope, indexes this list in submitGroup, so the two must line up item for
	 * item.
	 */
	private List<GroupScope> scopes = GroupInfo.getScopes();

	/**
	 * Both indexes start at the first item, matching the texts initViews and initData show before
	 * any pick.
	 */
	private int scopeIndex = 0;
	private int periodIndex = 0;

	/**
	 * Stays null until something assigns a picked city, and while it is null submitGroup sends no
	 * area code.
	 */
	City city;

	/**
	 * buildPeriodItems and buildScopeItems append to these lists rather than replacing them, so each
	 * extra call adds another full set of menu items.
	 */
	private List<PopupMenuItem> periodItems = new ArrayList<PopupMenuItem>();
	private List<PopupMenuItem> scopeItems = new ArrayList<PopupMenuItem>();

	boolean submitting = false;

	/**
	 * Set once the area chooser has been opened; later openings reset it to the last choice.
	 */
	boolean areaPicked;

	public CreateGroupTableFragment()
	{
		// Built in the constructor, so it exists before initListeners binds it to the five
		// containers and the chooser's finish text.
		clickListener = new CreateGroupTableClickListener(this);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.create_group_table;
	}

	@Override
	public void initConfig()
	{
		setShowTitleBar(true);
	}

	@Override
	public void initViews()
	{
		groupNameEdit = (EditText) findContentView(R.id.create_group_table_group_name);
		areaText = (TextView) findContentView(R.id.create_group_table_group_area);
		groupDescEdit = (EditText) findContentView(R.id.create_group_table_group_desc);
		periodText = (TextView) findContentView(R.id.create_group_table_group_period);
		scopeText = (TextView) findContentView(R.id.create_group_table_group_scop);

		// Inflated without a parent because it becomes the dialog's custom view rather than part
		// of the fragment layout.
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.choosecitycontainer, null);
		finishText = (TextView) layout.findViewById(R.id.finish);
		cityChooser = (WheelChooser) layout.findViewById(R.id.citychooser);
		chooserDialog = new CustomAlertDialog(getActivity());
		chooserDialog.setCustomView(layout);
		chooserDialog.setCanceledOnTouchOutside(true);
		cityChooser.hideCover();
		
		completeButton = (Button) findContentView(R.id.create_group_table_complete);

		periodNames = getResources().getStringArray(R.array.period);
		scopeNames = getResources().getStringArray(R.array.scope);

		// buildPeriodItems fills and returns the same list object already held in periodItems, so
		// this assignment leaves the reference unchanged. The name arrays must be loaded first, or
		// the loops would read null.
		periodItems = buildPeriodItems();
		scopeItems = buildScopeItems();

		periodMenu = new PopupMenuView(getActivity(), periodItems);
		scopeMenu = new PopupMenuView(getActivity(), scopeItems);

		periodMenu.setBackgroundResource(getActivity(), R.drawable.base_right_popmenu_bg);
		scopeMenu.setBackgroundResource(getActivity(), R.drawable.base_right_popmenu_bg);

		periodMenu.setFullWidthItems(true);
		scopeMenu.setFullWidthItems(true);
		scopeMenu.setOnItemClickListener(new CreateGroupTableSecondItemClickListener(this));
		periodMenu.setOnItemClickListener(new CreateGroupTableFirstItemClickListener(this));

		// Shows the first period as the default, and an empty R.array.period would make get(0)
		// throw.
		periodText.setText(periodItems.get(0).getTitle());
	}

	/**
	 * position also indexes PeriodEnum.getAllPeriodIds() in submitGroup, so it must be valid there
	 * as well as in periodItems.
	 */
	void updatePeriod(int position) {
		periodMenu.dismiss();
		periodText.setText(periodItems.get(position).getTitle());
		this.periodIndex = position;
	}

	/**
	 * position must be a valid index of both scopeItems and scopes, since submitGroup reads
	 * scopes.get(scopeIndex).
	 */
	void updateScope(int position) {
		scopeMenu.dismiss();
		scopeText.setText(scopeItems.get(position).getTitle());
		this.scopeIndex = position;
	}

	@Override
	public void initData()
	{
		arguments = getArguments();
		// Stays 0 when no arguments arrive. With arguments, a missing GO_BACK_ID falls back to the
		// close string.
		int backId = 0;

		if (arguments != null) {
			groupMenu = (GroupMenu) arguments.getSerializable("INTENT_STRING_GROUPMENU");
			backId = arguments.getInt("GO_BACK_ID", R.string.close);
		}
		setBackText(backId);
		setTitleText(R.string.create_group);
		cityChooser.select(0, 0, 0);

		if (groupMenu != null) {
			// The tip is written only when a group menu came in the arguments, and otherwise the
			// layout's own text stays.
			String tip = formatString(R.string.create_table_tip, new Object[]{groupMenu.getName()});
			TextView tipText = (TextView) findContentView(R.id.create_group_txt_tip);
			tipText.setText(tip);
		}

		// Each label is the scope's member limit plus the 人 suffix, so a size of 200 reads "200人".
		// Only the first label is used here, as the initial scope text, and after a pick
		// updateScope shows the R.array.scope title instead. scopes must not be empty.
		scopeLabels = new String[scopes.size()];
		for (int i = 0; i < scopeLabels.length; i++) {
			GroupScope scope = scopes.get(i);
			scopeLabels[i] = scope.getSize() + "人";
		}
		scopeText.setText(scopeLabels[0]);
	}

	private List<PopupMenuItem> buildPeriodItems()
	{
		// Creates one item per name and leaves the last one in periodItem. With an empty name
		// array the list comes back unchanged.
		for (int i = 0; i < periodNames.length; i++)
		{
			periodItem = new PopupMenuItem();
			String title = periodNames[i];
			periodItem.setTitle(title);
			periodItems.add(periodItem);
		}
		return periodItems;
	}

	/**
	 * Same as buildPeriodItems, for the scope names.
	 */
	private List<PopupMenuItem> buildScopeItems()
	{
		for (int i = 0; i < scopeNames.length; i++)
		{
			scopeItem = new PopupMenuItem();
			String title = scopeNames[i];
			scopeItem.setTitle(title);
			scopeItems.add(scopeItem);
		}

		return scopeItems;
	}

	@Override
	public void initListeners()
	{
		findContentView(R.id.create_group_table_group_period_container).setOnClickListener(clickListener);
		findContentView(R.id.create_group_table_group_area_container).setOnClickListener(clickListener);
		findContentView(R.id.create_group_table_scop_container).setOnClickListener(clickListener);
		findContentView(R.id.create_group_table_container).setOnClickListener(clickListener);
		findContentView(R.id.create_group_table_complete).setOnClickListener(clickListener);
		finishText.setOnClickListener(clickListener);

		cityChooser.setCallback(new CreateGroupTableCityPickCallback(this));
		groupNameEdit.setOnTouchListener(new CreateGroupTableFirstTouchListener(this));
		groupDescEdit.setOnTouchListener(new CreateGroupTableSecondTouchListener(this));
	}

	@Override
	public void initTitleBar() {}

	/**
	 * Reads the form into a GroupInfo and sends it. The area code is set only when a city has been
	 * picked. groupMenu is dereferenced without a null check, so it must be set before this runs.
	 */
	final void submitGroup()
	{
		groupNameEdit.clearFocus();
		groupDescEdit.clearFocus();
		// 2 when the need-verification radio button is checked, 0 otherwise, and no other value is
		// sent from here.
		int verifyType = ((RadioButton) findContentView(R.id.create_group_table_need_vertify)).isChecked() ? 2 : 0;
		GroupInfo groupInfo = new GroupInfo();
		groupInfo.setGroupName(groupNameEdit.getText().toString());
		groupInfo.setGroupDesc(groupDescEdit.getText().toString());
		// scopeIndex and periodIndex are menu positions, turned here into the scope's member limit
		// and the period id at that position.
		groupInfo.setMaxMem(scopes.get(scopeIndex).getSize());
		groupInfo.setPeriod(PeriodEnum.getAllPeriodIds()[periodIndex]);
		groupInfo.setGroupVerify(verifyType);
		if (city != null) {
			groupInfo.setAreaCode(city.getZoneNum());
		}
		groupInfo.setGroupDues(0.0f);

		groupInfo.setGroupType(groupMenu.getMenuId());

		// The school is attached only when the application has school detail, and the new School
		// carries just its id and name.
		SchoolDetail schoolDetail = getApplicationInstance().getSchoolDetail();
		if (schoolDetail != null) {
			School school = new School();
			school.setSchoolId(schoolDetail.getSchoolId());
			school.setSchoolName(schoolDetail.getSchoolName());
			groupInfo.setSchool(school);
		}

		showTitleProgressBar();
		// Disabling the button before the request stops a second tap from sending a duplicate
		// group while this one is pending.
		completeButton.setClickable(false);

		RelationManager.getInstance().createGroup(groupInfo, new CreateGroupTableRequestCallback(this));
	}

	/**
	 * Checks the name before the description and reports only the first empty one, so at most one
	 * field shows an error per call. Text made only of whitespace counts as empty.
	 */
	final boolean validateInput()
	{
		String name = groupNameEdit.getText().toString();
		String desc = groupDescEdit.getText().toString();
		boolean valid = false;
		if (name == null || name.trim().length() == 0) {
			showFieldError(groupNameEdit, R.string.group_name_cant_null);
		}
		else if (desc == null || desc.trim().length() == 0) {
			showFieldError(groupDescEdit, R.string.group_desc_cant_null);
		}
		else {
			valid = true;
		}
		return valid;
	}

	/**
	 * Used for both the name and the description field. It focuses the field, colors the whole
	 * message red and attaches a 20dp square icon, and EditText.setError needs the drawable's
	 * bounds set to give the icon a size.
	 */
	private void showFieldError(EditText group_name_edit, int message) {
		group_name_edit.requestFocus();
		String hintMsg = resolveString(message);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssb = new SpannableStringBuilder(hintMsg);
		ssb.setSpan(span, 0, hintMsg.length(), 0);
		Drawable drawable = getResources().getDrawable(R.drawable.exclamation_mark_normal);
		drawable.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(20.0F), DeviceInfo.dpToPx(20.0F)));
		group_name_edit.setError(ssb, drawable);
	}

	void showCreateSuccess(long groupId, String groupName)
	{
		// The dialog is built only on the first call made while attached to an activity. Later
		// calls find it non-null and change nothing, so the id and name from the first success
		// stay in it.
		if ((this.completeDialog == null) && (getActivity() != null))
		{
			this.completeDialog = new CustomAlertDialog(getActivity());
			this.completeDialog.setTitle(R.string.dialog_title_action);
			this.completeDialog.setTitleColor(Color.BLACK);
			// Touching outside the dialog does not close it.
			this.completeDialog.setCanceledOnTouchOutside(false);

			LayoutInflater inflater = getActivity().getLayoutInflater();
			View view = inflater.inflate(R.layout.create_group_complet_msg, null);

			TextView groupIdText = (TextView) view.findViewById(R.id.create_group_msg_id);
			TextView nameIdText = (TextView) view.findViewById(R.id.create_group_msg_name);
			// getString formats the group id and name into the two message resources.
			String group_ID_text = getString(R.string.create_group_msg_id, Long.valueOf(groupId));
			String group_NAME_text = getString(R.string.create_group_msg_name, groupName);
			groupIdText.setText(group_ID_text);
			nameIdText.setText(group_NAME_text);

			this.completeDialog.setContentView(view);

			Drawable d = getResources().getDrawable(R.drawable.dialog_floor_selector);
			this.completeDialog.setOkButton(resolveString(R.string.dialog_btn_ok), new CreateGroupTableDialogListener(this), true, d);
		}
	}
}
