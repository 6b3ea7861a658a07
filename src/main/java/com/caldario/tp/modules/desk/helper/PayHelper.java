/*
 * Builds the request data for paying for an app. buildPayUrl assembles the pay service query
 * string, and buildPayDetail wraps that URL with app and user fields into an OrderInfo for the pay
 * screen. A single shared instance is created lazily on the first getInstance call.
 */
package com.caldario.tp.modules.desk.helper;

import android.content.Context;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.desk.net.DeskApiUrls;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.AppHelper;

import java.net.URLEncoder;

public class PayHelper {
    private static PayHelper instance;

    public OrderInfo buildPayDetail(AppInfo app, String payUrl, UserInfo userInfo) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderNo(app.getIcon()); // 保存的图标
        orderInfo.setProductDesc(app.getAppName()); // 保存的是APP名称
        orderInfo.setQuantity(1); // 保存App数量
        orderInfo.setAmount(app.getCharge()); // 保存App的费用
        orderInfo.setCreateTime(AsyncHttpRequest.getCurrentTime());
        orderInfo.setCreateTime(userInfo.getUserId()); // 购买用户
        orderInfo.setProductName(userInfo.getUserName());
        // 用于设置支付费用detialbackUrl
        orderInfo.setMerchantName(payUrl);
        return orderInfo;
    }

    public StringBuilder buildPayUrl(AppInfo app, Context context, UserInfo userInfo) {

        // The payPassword value stays a %s placeholder in the returned URL; app and user names are
        // URL-encoded as UTF-8.
        StringBuilder payUrl = new StringBuilder(DeskApiUrls.payApp + "?payPassword=%s");
        payUrl.append("&appId=" + app.getAppId());
        try {
            String appName = URLEncoder.encode(app.getAppName(),
                    "utf-8");
            Logger.debug("debug", "---------userName:" + appName);
            payUrl.append("&appName=" + appName);
            payUrl.append("&userMacAddress=" + AppHelper.getMacAddress(context));
            payUrl.append("&platform=3");
            payUrl.append("&userId=" + userInfo.getUserId());
            payUrl.append("&charge=" + app.getCharge());
            String userName = URLEncoder.encode(userInfo.getUserName(), "utf-8");
            Logger.debug("debug", "---------userName:" + userName);
            payUrl.append("&userName=" + userName);
            payUrl.append("&timestamp=" + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currTimeMills = System.currentTimeMillis();
        // auth is a hash over a fixed host string, the user id, the app id and the current
        // milliseconds.
        payUrl.append("&auth="
                + HashUtils.hash("open.edudesk.example" + userInfo.getUserId() + app.getAppId()
                        + currTimeMills));
        return payUrl;
    }

    public static PayHelper getInstance() {
        if (instance == null)
            instance = new PayHelper();
        return instance;
    }
}
