package com.caldario.xixinbase.modules.friendcircle.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.caldario.libs.utils.DeviceInfo;

import java.lang.ref.WeakReference;

/**
 * ImageSpan对省略号按文字绘制，并加入padding
 */
public class EllipsisImageSpan extends ImageSpan
{
	private static final char[] ELLIPSIS_CHARS = { '\u2026' };
	private static final char[] TWO_DOT_LEADER_CHARS = { '\u2025' };
	private WeakReference<Drawable> cachedDrawable;
	/**
	 * This value belongs to each instance. The padding constructor sets it for this span only.
	 */
	private int padding = DeviceInfo.dpToPx(1.0F);

	public EllipsisImageSpan(Drawable b, int padding)
	{
		this(b);
		this.padding = padding;
	}

	public EllipsisImageSpan(Drawable b)
	{
		super(b);
	}

	/**
	 * Size is the drawable's right bound plus our padding in x direction;
	 * the vertical metrics are those of the paint's font.
	 */
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		Drawable drawable = loadDrawable(paint);
		Rect rect = drawable.getBounds();
		if (fm != null)
		{
			Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
			paint.getFontMetricsInt(fontMetricsInt);
			fm.ascent = fontMetricsInt.ascent;
			fm.descent = fontMetricsInt.descent;
			fm.top = fontMetricsInt.top;
			fm.bottom = fontMetricsInt.bottom;
		}
		return rect.right + padding;
	}

	/**
	 * Draws ellipsis characters as text, otherwise the drawable with its top
	 * at the font's ascent.
	 */
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		String str = text.toString().substring(start, end);
		if (ELLIPSIS_CHARS[0] == str.charAt(0) || TWO_DOT_LEADER_CHARS[0] == str.charAt(0))
		{
			canvas.save();
			canvas.drawText(str, x, y, paint);
			canvas.restore();
		} else
		{
			Drawable drawable = loadDrawable(paint);
			canvas.save();
			Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
			paint.getFontMetricsInt(fontMetricsInt);
			// The drawable is shifted so that its top sits at the font's ascent above the baseline
			// y.
			canvas.translate(x, fontMetricsInt.ascent + y);
			drawable.draw(canvas);
			canvas.restore();
		}
	}

	private Drawable loadDrawable(Paint paint)
	{
		Drawable drawable = null;
		if (cachedDrawable != null)
		{
			drawable = cachedDrawable.get();
		}
		if (drawable == null)
		{
			drawable = getDrawable();
			int fontHeight = paint.getFontMetricsInt(null);
			Rect bounds = new Rect(0, 0, fontHeight, fontHeight);
			drawable.setBounds(bounds);
			cachedDrawable = new WeakReference<Drawable>(drawable);
		}
		return drawable;
	}
}
