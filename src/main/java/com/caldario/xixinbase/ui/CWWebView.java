/*
 * WebView subclass that installs its own chrome client and view client in both constructors and
 * listens for clicks on itself. On each click it reads the hit-test result and logs the extra and
 * type only when the tap landed on an image or an image link. It takes no other action.
 */
package com.caldario.xixinbase.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.caldario.libs.utils.Logger;

@SuppressLint("NewApi")
public class CWWebView extends WebView implements View.OnClickListener
{
    private final String tag = "CWWebView";
    
    /**
     * Shared by both constructors, so every instance gets the same clients and click handling.
     */
    private void init()
    {
        setOnClickListener(this);
        setWebChromeClient(new CWWebChromeClient(this));
        setWebViewClient(new CWWebViewClient(this));
    }
    
    public CWWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        init();
    }
    
    @SuppressLint("NewApi")
    public CWWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        init();
    }
    
    @Override
    public void onClick(View v)
    {
        // The cast relies on this listener being registered on the web view itself, as init does.
        CWWebView cwWebView = (CWWebView) v;
        HitTestResult result = cwWebView.getHitTestResult();
        // Plain images, image links and src image links are all logged. Other hit types are
        // ignored.
        if (result.getType() == HitTestResult.IMAGE_TYPE || result.getType() == HitTestResult.IMAGE_ANCHOR_TYPE
                || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
        {
            Logger.d(tag, result.getExtra() + " " + result.getType() + " ");
        }
        
    }

}
