package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Stores the loaded user, then shows the profile and loads the albums; an error only hides the
 * spinner.
 */
class DetailInfoUserCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoUserCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.userInfo = (UserInfo) object;
        this.owner.showUserInfo();
        this.owner.loadAlbums();
    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
        this.owner.hideTitleProgressBar();
    }
}
