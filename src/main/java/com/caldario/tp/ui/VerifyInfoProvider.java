/*
 * Config provider that reads a saved UrlConfig from preferences under TP_MOBILE_VERTIFY_INFO on
 * each call and logs what it found.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.ConfigProvider;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.UrlConfig;
import com.caldario.xixinbase.util.PreferenceUtil;

    class VerifyInfoProvider implements ConfigProvider {

        final MainActivity activity;

        VerifyInfoProvider(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public UrlConfig getConfig() {
            UrlConfig urlConfig = null;
            try {
                urlConfig = (UrlConfig) PreferenceUtil.loadObject("TP_MOBILE_VERTIFY_INFO");
                Logger.print("debug", "in getverifyinfo interface info:" + urlConfig);
            } catch (Exception ex) {
                ex.printStackTrace();
                urlConfig = null;
            }
            return urlConfig;
        }
    }
