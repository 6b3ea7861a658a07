package com.caldario.tp.modules.relation.ui;

class IndicateTextUpdateRunnable implements Runnable {
    final IndicateTextCallback callback;
    final int value;

    IndicateTextUpdateRunnable(IndicateTextCallback indicateTextCallback, int value) {
        this.callback = indicateTextCallback;
        this.value = value;
    }

    /**
     * Applies the count to the badge the callback was created for.
     */
    @Override
    public void run() {
        callback.fragment.showCount(callback.indicateText, value);
    }
}
