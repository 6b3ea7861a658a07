package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.BaseStartDiscussionToClassFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

public class StartDiscussionToClassFragment extends BaseStartDiscussionToClassFragment {

    /**
     * allChooseFlg is not forwarded; only the given member list goes on, under the grade title.
     */
    @Override
    public void onClassSelected(int nodeId, GroupInfo cwGroupInfo,
                                boolean allChooseFlg, List<UserInfo> userInfos, int jumpFlg) {
        openStartDiscussionGroupWithMembers(R.string.address_book_grade, nodeId, cwGroupInfo,
                userInfos, jumpFlg);
    }
}
