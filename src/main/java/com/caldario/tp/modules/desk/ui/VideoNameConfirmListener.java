/*
 * Confirms the video name typed in the name dialog. A blank name reopens the dialog, an unchanged
 * name only hides the keyboard, and a new name is shown in the name view.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.caldario.tp.hd.R;

class VideoNameConfirmListener implements DialogInterface.OnClickListener {

    final AddVideoActivity activity;

    final EditText nameInput;

    final String originalName;

    VideoNameConfirmListener(AddVideoActivity activity, EditText nameInput, String originalName) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.originalName = originalName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String videoName = nameInput.getText().toString();
        // A name made only of spaces counts as empty; the error toast is shown and the dialog is
        // reopened with false.
        if (TextUtils.isEmpty(videoName.trim())) {
            activity.showToastError(R.string.please_input_video_name);
            activity.showNameDialog(false);
        } else {
            // The comparison uses the trimmed input, so an original of "Trip" and an input of "
            // Trip " count as unchanged and the view keeps its text.
            if (originalName.equals(videoName.trim())) {
                activity.hideSoftInput(nameInput);
            } else {
                activity.hideSoftInput(nameInput);
                // A changed name is shown untrimmed, exactly as typed.
                activity.videoNameView.setText(videoName);
            }
        }
    }
}
