package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.widget.IndicateText;

class IndicateTextCallback extends ResultCallback {
    final AddressBookFragment fragment;
    final IndicateText indicateText;

    IndicateTextCallback(AddressBookFragment addressBookFragment, IndicateText indicateText) {
        super();
        this.fragment = addressBookFragment;
        this.indicateText = indicateText;
    }

    /**
     * The result must be a non-null Integer. The badge update is posted to the UI thread and
     * dropped when the fragment is detached.
     */
    @Override
    public void onSuccess(Object object) {
        int value = ((Integer) object).intValue();
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new IndicateTextUpdateRunnable(this, value));
        }
    }
}
