/*
 * Dispatches clicks on the chat input bar to the fragment by view id. The actions are opening the
 * tools grid, sending typed text, switching between voice, text and expression input, and opening
 * the camera. Most branches delegate to fragment methods. The tools branch sets visibilities
 * directly and uses the selected state of expressLayout and toolsGrid to track which bottom panel
 * is open, sliding panels only when that state changes.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;

public class ChatToolsClickListener extends SafeClickListener {
    final NewChatFragment fragment;

    public ChatToolsClickListener(NewChatFragment fragment) {
        super(500);
        this.fragment = fragment;
    }

    public void avertRepeatOnClick(View v) {
        int id = v.getId();
        if (id == R.id.send_show_tools) {
            this.fragment.hideSoftInput(this.fragment.sendTextEdit);
            this.fragment.expressChangeImage.setVisibility(View.GONE);
            this.fragment.dictationSendView.setVisibility(View.GONE);
            this.fragment.sendTextEdit.setVisibility(View.VISIBLE);
            this.fragment.changeView.setVisibility(View.VISIBLE);
            this.fragment.textChangeImage.setVisibility(View.GONE);
            this.fragment.facesView.setVisibility(View.VISIBLE);
            this.fragment.toolsLayout.setVisibility(View.VISIBLE);
            this.fragment.setListBottomMargin(true);
            this.fragment.toolsGrid.setVisibility(View.VISIBLE);
            // If neither panel is open, the grid slides in. If the expressions panel is open, it
            // is swapped for the grid. If the grid is already selected nothing animates, so
            // repeated clicks leave it shown.
            if (!this.fragment.expressLayout.isSelected() && !this.fragment.toolsGrid.isSelected()) {
                this.fragment.slideInFromBottom(this.fragment.toolsGrid);
                this.fragment.toolsGrid.setSelected(true);
            } else if (this.fragment.expressLayout.isSelected() && !this.fragment.toolsGrid.isSelected()) {
                this.fragment.slideOutToBottom(this.fragment.expressLayout);
                this.fragment.slideInFromBottom(this.fragment.toolsGrid);
                this.fragment.expressLayout.setSelected(false);
                this.fragment.toolsGrid.setSelected(true);
            }
        } else if (id == R.id.send_text_button) {
            // Content type 0 yields a TextInfo here; the edit text is cleared only after
            // sendContent has been given the string.
            TextInfo textInfo = (TextInfo) MsgContentFactory.createContent(0);
            textInfo.setContent(this.fragment.sendTextEdit.getText().toString());
            this.fragment.sendContent(textInfo);
            this.fragment.sendTextEdit.getText().clear();
        } else if (id == R.id.chat_change_view) {
            this.fragment.showVoiceInput();
        } else if (id == R.id.text_change_iv) {
            this.fragment.switchToTextInput();
        } else if (id == R.id.tools_pat_pat) {
            // The camera opens only when VertifyDuration() returns true.
            if (VertifyDuration()) {
                this.fragment.openCameraForChat();
            }
        } else if (id == R.id.chat_faces) {
            this.fragment.showExpressionPanel();
        } else if (id == R.id.text_f_change_iv) {
            this.fragment.showTextInput();
        } else if (id == R.id.send_text_edit) {
            // Tapping the edit field hides the expression toggle image and shows the faces button.
            this.fragment.expressChangeImage.setVisibility(View.GONE);
            this.fragment.facesView.setVisibility(View.VISIBLE);
        }
    }
}
