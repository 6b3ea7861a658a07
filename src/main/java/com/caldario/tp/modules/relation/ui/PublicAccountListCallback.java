/*
 * Builds PublicAccountFragment's paged grid from a fetched account list, 16 accounts per page, and
 * then hides the title progress bar. fillPages turns each page's sublist into views, the views
 * feed one PagerViewAdapter, and the page indicator is shown only when there is more than one
 * page. Jump type 10 inside ChooseCardActivity uses that activity's own title progress bar.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.xixinbase.adapter.PagerViewAdapter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.ArrayList;
import java.util.List;

class PublicAccountListCallback extends ResultCallback {

    final PublicAccountFragment fragment;

    PublicAccountListCallback(PublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errCode, Object obj) {
        super.onFailure(errCode, obj);
        fragment.showToast(R.string.operate_failed);
        // jump type 10: the list is shown inside ChooseCardActivity
        if (fragment.jumpType == 10 && fragment.activity instanceof ChooseCardActivity) {
            ((ChooseCardActivity) fragment.activity).hideProgressBarInTitle();
        } else {
            fragment.hideTitleProgressBar();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The list is stored on the fragment before paging, because PublicAccountItemClickListener
        // reads fragment.accounts to find the tapped account.
        fragment.accounts = (List<PublicAccountInfo>) result;
        List<PublicAccountInfo> accountList = fragment.accounts;
        if (accountList != null && !accountList.isEmpty()) {
            int size = accountList.size();
            if (size <= 16) {
                fragment.indicator.setVisibility(View.INVISIBLE);
            }
            // 16 accounts per page
            int mod = size % 16;
            // The page count rounds up: 35 accounts give mod 3 and 3 pages, and 32 give mod 0 and
            // 2 pages.
            int pages = mod == 0 ? size / 16
                    : size / 16 + 1;
            Logger.log("paging", "size = " + size + " pages = " + pages);

            List<View> viewList = new ArrayList<View>();
            PagerViewAdapter adapter = new PagerViewAdapter(viewList);
            for (int k = 0; k < pages; k++) {
                List<PublicAccountInfo> pageData;
                // Every page holds 16 accounts except the last one when mod is not 0. For 35
                // accounts, the last subList covers indexes 32 to 35.
                if (mod == 0) {
                    pageData = accountList.subList(k * 16,
                            k * 16 + 16);
                } else if (k != pages - 1) {
                    pageData = accountList.subList(k * 16,
                            k * 16 + 16);
                } else {
                    pageData = accountList.subList(k * 16,
                            k * 16 + mod);
                }
                fragment.fillPages(viewList, pageData);
            }

            fragment.noDataView.setVisibility(View.GONE);
            fragment.indicator.setCurrentItem(0);
            fragment.indicator.setCount(viewList.size());
            fragment.viewPager.setAdapter(adapter);
            fragment.refreshLayout.onRefreshComplete();
        } else {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }
        // This setting replaces the earlier INVISIBLE one, so the indicator is visible only when
        // there are more than 16 accounts, which means at least two pages.
        fragment.indicator.setVisibility(accountList != null && accountList.size() > 16
                ? View.VISIBLE : View.INVISIBLE);
        if (fragment.jumpType == 10 && fragment.activity instanceof ChooseCardActivity) {
            ((ChooseCardActivity) fragment.activity).hideProgressBarInTitle();
        } else {
            fragment.hideTitleProgressBar();
        }
    }

}
