/*
 * Dialog button handler that pops IntoClassFragment's back stack immediately; when the fragment
 * has no FragmentManager, such as when it is not attached, the click does nothing.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class IntoClassBackListener implements DialogInterface.OnClickListener {
    final IntoClassFragment intoClassFragment;

    IntoClassBackListener(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (intoClassFragment.getFragmentManager() != null) {
            intoClassFragment.getFragmentManager().popBackStackImmediate();
        }
    }
}
