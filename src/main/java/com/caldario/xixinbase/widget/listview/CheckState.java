/*
 * Holds one checked flag for a multi-select list item; the field is protected so subclasses can
 * read it directly.
 */
package com.caldario.xixinbase.widget.listview;

/**
 * 多选state
 * 
 * 
 */
public class CheckState {

	protected boolean checked;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
