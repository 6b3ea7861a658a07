/*
 * Reacts to a member load: on start it sorts and shows the members, and on error it posts an
 * adapter redraw to the UI thread. Both do nothing once getActivity returns null, since the
 * fragment is then no longer attached.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

class FamilyMemberLoadCallback extends ResultCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberLoadCallback(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.getActivity() != null) {
            fragment.sortAndShowMembers();
        }
    }

    @Override
    public void onError(int code) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new FamilyMemberLoadNotifyRunnable(this));
        }
    }
}
