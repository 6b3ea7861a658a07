/*
 * Adapts the DownloadAdapter callbacks from AsyncHttpRequest to a ResultCallback. onError carries
 * both outcomes and is split by its type and code, while onCode reports its type as an error code;
 * with a null callback both do nothing.
 */
package com.caldario.xixinbase.modules.register;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class RegisterRequestCallback extends DownloadAdapter
{
    final ResultCallback callback;

    RegisterRequestCallback(ResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onError(Object object, int type, int errCode, String errMsg)
    {
        if (callback != null)
        {
            // type and code both 0 mean success
            if (type == 0 && errCode == 0)
            {
                callback.onSuccess(object);
            }
            else
            {
                // A nonzero type with errCode 0 still reaches onError, with 0 as the code.
                callback.onError(errCode);
            }
        }
    }

    @Override
    public void onCode(int type)
    {
        if (callback != null)
        {
            callback.onError(type);
        }
    }
}
