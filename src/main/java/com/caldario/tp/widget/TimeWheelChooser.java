/*
 * Pops up a three-wheel year, month and day picker over an optional cover view and reports the
 * chosen date to a TimeChooseCallback. Construction inflates the layout, picks a wheel text size
 * from the screen density, fills the year, month and day lists, and attaches change listeners plus
 * cancel and confirm clicks. The selectedYear, selectedMonth and selectedDay fields are the shared
 * state: setCurUserBirthDay sets them from a timestamp, the wheel listeners are handed this
 * object, and confirm reports only once all three are set. fillDays rebuilds the day list in place
 * for a given year and month.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.adapter.TimeWheelAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.TimeInfo;
import com.caldario.xixinbase.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 滚动时间日期选择
 */
public class TimeWheelChooser extends LinearLayout implements
        View.OnClickListener {
    private Context context;
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    private TimeWheelAdapter yearAdapter;
    private TimeWheelAdapter monthAdapter;
    private TimeWheelAdapter dayAdapter;

    private Animation outAnimation;
    private Animation inAnimation;

    private LinearLayout chooseMenu;

    private TimeChooseCallback callback;

    private View coverView;

    /**
     * Pixel thresholds read from dimension resources; init compares the device density dpi against
     * them to choose textSize.
     */
    private final int largeWidth = getResources().getDimensionPixelSize(
            R.dimen.screenDpi450);
    private final int mediumWidth = getResources()
            .getDimensionPixelSize(R.dimen.screenDpi300);
    private final int smallWidth = getResources().getDimensionPixelSize(
            R.dimen.screenDpi150);
    private final int baseTextSize = (int) getResources().getDimension(
            R.dimen.screenDpi22);
    private final int largeTextSize = 45;
    private final int mediumTextSize = 30;
    private final int smallTextSize = 10;
    /**
     * Keeps the resource-derived size when the density falls between smallWidth and mediumWidth,
     * because no branch in init matches that range.
     */
    private int textSize = baseTextSize;

    /**
     * Backing lists for the three wheels; years and months are built once, while days is cleared
     * and refilled by fillDays.
     */
    List<TimeInfo> years = new ArrayList<TimeInfo>();
    List<TimeInfo> months = new ArrayList<TimeInfo>();
    List<TimeInfo> days = new ArrayList<TimeInfo>();

    TimeInfo selectedYear;
    TimeInfo selectedMonth;
    TimeInfo selectedDay;

    /**
     * Cleared by hideCover, so later show() calls keep the cover gone.
     */
    private boolean coverVisible = true;

    boolean touchEnabled = true;

    public TimeWheelChooser(Context context) {
        super(context);
        init(context);
    }

    public TimeWheelChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setCallback(TimeChooseCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // The cover appears only while coverVisible is still true, that is, before hideCover has
        // been called.
        if (coverVisible) {
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
        chooseMenu.setVisibility(View.VISIBLE);
        chooseMenu.clearAnimation();
        chooseMenu.setAnimation(inAnimation);
        chooseMenu.setAnimation(inAnimation);
        inAnimation.start();
        requestFocus();
    }

    public void hide() {
        coverView.setVisibility(View.GONE);
        chooseMenu.setVisibility(View.GONE);
        chooseMenu.clearAnimation();
        chooseMenu.setAnimation(outAnimation);
        outAnimation.start();
    }

    /**
     * Runs from both constructors. Every other method dereferences the views, animations and lists
     * set up here.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(
                R.layout.widget_wheel_chooser, this);

        chooseMenu = (LinearLayout) findViewById(R.id.share_choose_menu);

        coverView = findViewById(R.id.widget_wheel_chooser_cover);
        coverView.setOnClickListener(new TimeWheelCoverListener(this));

        setFocusable(true);
        outAnimation = AnimationUtils.loadAnimation(this.context,
                R.anim.all_menu_out);
        inAnimation = AnimationUtils.loadAnimation(this.context,
                R.anim.all_menu_in);
        yearView = (WheelView) findViewById(R.id.year);
        monthView = (WheelView) findViewById(R.id.month);
        dayView = (WheelView) findViewById(R.id.day);
        // Threshold order matters: a dpi at or above largeWidth gives 45, otherwise at or above
        // mediumWidth gives 30, otherwise at or below smallWidth gives 10; anything strictly
        // between smallWidth and mediumWidth keeps baseTextSize.
        int screenDpi = DeviceInfo.getDensityDpi();
        if (screenDpi >= largeWidth) {
            textSize = largeTextSize;
        } else {
            if (screenDpi >= mediumWidth) {
                textSize = mediumTextSize;
            } else {
                if (screenDpi <= smallWidth) {
                    textSize = smallTextSize;
                }
            }
        }
        yearView.setTextSize(textSize);
        monthView.setTextSize(textSize);
        dayView.setTextSize(textSize);
        // setupAdapters also fills the data lists, so it runs before the change listeners are
        // attached.
        setupAdapters();
        setupListeners();
    }

    private void setupAdapters() {

        fillData();

        /** 加年份数据 **/
        yearAdapter = new TimeWheelAdapter(years, years.size());
        yearView.setLabel("年");
        yearView.setAdapter(yearAdapter);
        yearView.setCyclic(true);
        
        /** 加月份数据 **/
        monthView.setLabel("月");
        monthAdapter = new TimeWheelAdapter(months, months.size());
        monthView.setAdapter(monthAdapter);
        monthView.setCyclic(true);
        
        /** 加天数据 **/
        dayView.setLabel("日");
        dayAdapter = new TimeWheelAdapter(days, days.size());
        dayView.setAdapter(dayAdapter);
        dayView.setCyclic(true);

    }

    private void setupListeners() {
        yearView.addChangingListener(new TimeWheelYearListener(this));

        monthView.addChangingListener(new TimeWheelMonthListener(this));

        dayView.addChangingListener(new TimeWheelDayListener(this));

        findViewById(R.id.wheel_chooser_cancel).setOnClickListener(this);

        findViewById(R.id.wheel_chooser_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel only forwards onReset; it neither hides the picker nor clears the current
        // selection.
        if (v.getId() == R.id.wheel_chooser_cancel) {
            if (null != callback) {
                callback.onReset();
            }
        } else if (v.getId() == R.id.wheel_chooser_confirm) {
            confirm();
        }
    }

    /**
     * 数据填充
     */
    private void fillData() {
        // Years run backwards from the current year: index 0 is this year, index 1 is last year,
        // and so on for 119 entries. setCurUserBirthDay relies on this order when it turns a year
        // difference into an index.
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR); //当前年份;
        int currMonth = calendar.get(Calendar.MONTH) + 1; //月份是从0开始
        //年份数据,从当前年份起往前取119年
        for(int i = 1;i < 120;i++){
            currYear = calendar.get(Calendar.YEAR); //当前年份;
            TimeInfo info = new TimeInfo();
            info.setTimeType(1);
            info.setId(currYear);
            info.setTimeStr(currYear+"");
            years.add(info);
            //往前一年
            calendar.add(Calendar.YEAR,-1);
        }

        // Twelve month entries with zero-padded labels, for example 3 becomes "03", so the label
        // fits the MM part of the yyyy-MM-dd string built in confirm.
        for(int i = 1;i < 13;i++){
            TimeInfo info = new TimeInfo();
            info.setTimeType(2);
            info.setTimeStr(i > 9 ? (i + ""):("0" + i));
            info.setId(i);
            months.add(info);
        }

        // currYear was reread inside the loop, so here it holds the last year added, current year
        // minus 118; days are filled for the current year instead.
        fillDays(Calendar.getInstance().get(Calendar.YEAR), currMonth);

    }

    /**
     * Expects epoch milliseconds. The year wheel index is the current year minus the birth year,
     * because the list descends from the current year: a birth year 30 years back lands on index
     * 30. Month and day indices are the 1-based values minus one. The selected fields are then
     * read back from the wheels' current items.
     */
    public void setCurUserBirthDay(long birthday) {
        Logger.d("TT", "millis:" + birthday);
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(birthday);
        int birthY = calendar.get(Calendar.YEAR);
        int birthM = calendar.get(Calendar.MONTH) + 1;
        int birthD = calendar.get(Calendar.DAY_OF_MONTH);
        yearView.setCurrentItem(currYear - birthY);
        monthView.setCurrentItem(birthM - 1);
        dayView.setCurrentItem(birthD - 1);
        selectedYear = years.get(yearView.getCurrentItem());
        selectedMonth = months.get(monthView.getCurrentItem());
        selectedDay = days.get(dayView.getCurrentItem());
    }

    /**
     * 根据某年某月获取天数
     * @param year 年
     * @param month 月
     */
    void fillDays(int year,int month){
        // set(year, month, 0) treats the 1-based month as the 0-based index of the following
        // month, and day 0 as the day before that month's first day. A lenient Calendar resolves
        // this to the last day of the requested month. For a leap year and month 2 that is the
        // 29th, so total is 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,0);

        days.clear();
        int total = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for(int i = 1;i <= total;i++){
            TimeInfo info = new TimeInfo();
            // Unlike month entries, day entries carry a timeValue and no timeType.
            info.setTimeValue(i);
            info.setId(i);
            info.setTimeStr(i > 9 ? (i + ""):("0" + i));
            days.add(info);
        }
        // The adapter is set again after the in-place refill. The wheel then moves to index 15,
        // which is the 16th day.
        dayView.setAdapter(dayAdapter);
        dayView.setCurrentItem(15);
    }



    /**
     * 将字符串转为时间戳
     */
    private long parseDate(String formatStr,String dateStr) throws ParseException {
        // Uses the default locale and time zone, so the result is local midnight of the given day.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
        return dateFormat.parse(dateStr).getTime();
    }

    public void hideCover() {
        // Hides the cover and the bottom container at once; the flag keeps show() from bringing
        // the cover back.
        coverVisible = false;
        findViewById(R.id.widget_wheel_chooser_cover).setVisibility(View.GONE);
        findViewById(R.id.wheel_chooser_bottom_container).setVisibility(
                View.GONE);
    }

    public LinearLayout getChooseMenu() {
        return chooseMenu;
    }

    public void confirm() {
        // Does nothing until a callback is set and all three selections are non-null.
        if ((null != callback) && (null != selectedYear)
                && (null != selectedMonth) && (null != selectedDay)) {
            try {
                String date = selectedYear.getTimeStr() + "-" + selectedMonth.getTimeStr() + "-" + selectedDay.getTimeStr();
                // Divides the millisecond result by 1000, so the callback receives seconds since
                // the epoch; a parse result of 86,400,000 ms is reported as 86,400.
                long longTime = parseDate("yyyy-MM-dd", date) / 1000;
                callback.onTimeSelected(selectedYear, selectedMonth,
                        selectedDay, date, longTime);
            } catch (ParseException e) {
                // A date string that fails to parse is reported as a reset instead of a selection.
                callback.onReset();
            }

        }
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
