/*
 * Copies the parent or student invitation code to the clipboard when its text view is
 * long-pressed. Below API 11 it uses the fragment's legacy clipboard, and otherwise a plain-text
 * ClipData.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

import com.caldario.tp.hd.R;

class InvitationCodeLongClickListener implements View.OnLongClickListener {
    final InvitationFragment fragment;

    InvitationCodeLongClickListener(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.invate_parent_code_value:
                // ClipData arrived in Honeycomb (API 11), so older devices take the code through
                // the legacy clipboard's setText, and the break skips the ClipData path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    this.fragment.legacyClipboard.setText(this.fragment.parentCode);
                    break;
                }
                // The clip is kept on the fragment's clipData field as well as being set as the
                // primary clip.
                this.fragment.clipData = ClipData.newPlainText("code", this.fragment.parentCode);
                this.fragment.clipboardManager.setPrimaryClip(this.fragment.clipData);
                break;
            case R.id.invate_student_code_value:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    this.fragment.legacyClipboard.setText(this.fragment.studentCode);
                    break;
                }
                this.fragment.clipData = ClipData.newPlainText("code", this.fragment.studentCode);
                this.fragment.clipboardManager.setPrimaryClip(this.fragment.clipData);
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
