/*
 * Closes ChooseCardActivity whenever the callback fires, letting code that only knows
 * SimpleCallback end the card chooser.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.callback.SimpleCallback;

class ChooseCardFinishListener implements SimpleCallback {
    final ChooseCardActivity activity;

    ChooseCardFinishListener(ChooseCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        activity.finish();
    }

}
