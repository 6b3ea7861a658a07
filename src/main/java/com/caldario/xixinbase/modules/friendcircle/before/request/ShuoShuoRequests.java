/*
 * Builds and starts the asynchronous HTTP requests behind the friend-circle facade. Each method
 * fills a string map with an action, which is one of the full URLs in ShuoShuoUrls, plus
 * REQUEST_MODULES naming that class, then adds its own parameters. Single-item writes go through
 * AsyncHttpRequest marked as a single result. List loads go through AsyncLoadData, which also
 * receives the Activity, the container view and the SimpleCallback. Every request sets net type 3
 * and a result type, calls prepare before execute, and reports back through a per-action
 * DownloadAdapter subclass that wraps the caller's ResultCallback.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.util.RemoteApi;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ShuoShuoRequests extends RemoteApi {
    /**
     * tid and like are sent as decimal strings, so tid 42 and like 1 become "42" and "1"; the
     * reply is read as a String rather than a ShuoShuo.
     */
    public static void setLike(final long tid, final int like, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.SET_LIKE_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        params.put("tid", tid + "");
        params.put("like", like + "");

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new SetLikeCallback(callback), 2);
        request.setNetType(3);
        request.setResultType(String.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void addShuoShuo(String shuoContent, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.ADD_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into plus signs, so "hi there" is sent as "hi+there"; null content throws
        // NullPointerException.
        params.put("content", URLEncoder.encode(shuoContent));

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new AddShuoShuoCallback(callback), 2);
        request.setNetType(3);
        request.setResultType(ShuoShuo.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void loadReplies(int flag, long tid, int page, int limit, Activity context,
                                   ViewGroup container, SimpleCallback simpleCallback,
                                   ResultCallback callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.RE_LIST_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        params.put("flag", flag + "");
        params.put("tid", tid + "");
        // tag is always 9 here, whatever the arguments; page and limit are sent as page and
        // reqnum.
        params.put("tag", 9 + "");
        params.put("page", page + "");
        params.put("reqnum", limit + "");

        AsyncLoadData request;
        request = new AsyncLoadData(context, params, new ReplyListCallback(callback), 2,
                container, simpleCallback);
        request.setNetType(3);
        // The TypeToken supplies the generic type List<ShuoShuo>, which a plain Class cannot
        // express, and no setSingleResult call is made.
        request.setResultType(new ReplyListToken().getType());
        request.prepare();
        request.execute();
    }

    public static void addReply(String shuoContent, long reid, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.RE_ADD_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        // reid is sent as a decimal string next to the encoded content, in the same shape
        // addComment uses but with RE_ADD_URL as the action.
        params.put("reid", reid + "");
        params.put("content", URLEncoder.encode(shuoContent));

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new AddReplyCallback(callback), 2);
        request.setNetType(3);
        request.setResultType(ShuoShuo.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void addComment(String shuoContent, long reid, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.COMMENT_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        // The parameters match addReply; only the action and the callback class differ.
        params.put("reid", reid + "");
        params.put("content", URLEncoder.encode(shuoContent));

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new AddCommentCallback(callback), 2);
        request.setNetType(3);
        request.setResultType(ShuoShuo.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void deleteShuoShuo(long tid, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.DEL_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        params.put("tid", tid + "");

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new DeleteShuoShuoCallback(callback), 2);
        request.setNetType(3);
        // Deletion is keyed by tid alone, and the response is still read as a single ShuoShuo.
        request.setResultType(ShuoShuo.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void loadTopics(int flag, String tid, long tgs, Activity context,
                                  ViewGroup container, SimpleCallback simpleCallback,
                                  ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.TOPICS_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        // A flag of -1 leaves the parameter out; otherwise flag is sent under the key tid, while
        // the String tid is URL-encoded into tname.
        if (flag != -1) {
            params.put("tid", flag + "");
        }
        if (tid != null) {
            params.put("tname", URLEncoder.encode(tid));
        }
        // A negative tgs leaves time out, but 0 is still sent. For example, flag -1, tid null and
        // tgs 0 send only action, REQUEST_MODULES and time=0.
        if (tgs >= 0) {
            params.put("time", tgs + "");
        }

        AsyncLoadData request;
        // This loader is built with 1, where loadReplies and loadShuoShuos pass 2.
        request = new AsyncLoadData(context, params, new TopicsCallback(callback),
                1, container, simpleCallback);
        request.setNetType(3);
        request.setResultType(new TopicShuoShuoListToken().getType());
        request.prepare();
        request.execute();
    }

    public static void loadHotTopics(int time, Activity context, ViewGroup container,
                                     SimpleCallback simpleCallback,
                                     ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.HOT_TOPICS_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        // The int time argument is sent under the key tag, and this AsyncLoadData constructor
        // takes no numeric argument.
        params.put("tag", time + "");

        AsyncLoadData request;
        request = new AsyncLoadData(context, params, new HotTopicsCallback(callback),
                container, simpleCallback);
        request.setNetType(3);
        request.setResultType(new HotTopicListToken().getType());
        request.prepare();
        request.execute();
    }

    public static void addShuoShuoWithPic(String shuoContent, String picUrl, ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ShuoShuoUrls.ADD_PIC_URL);
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        params.put("content", URLEncoder.encode(shuoContent));
        // picUrl is added as given, while content is URL-encoded.
        params.put("pic_url", picUrl);

        AsyncHttpRequest request;
        request = new AsyncHttpRequest(params, new AddPicCallback(callback), 2);
        request.setNetType(3);
        request.setResultType(ShuoShuo.class);
        request.setSingleResult();
        request.prepare();
        request.execute();
    }

    public static void loadShuoShuos(String filter, int fid, long tgs, Activity context, ViewGroup container,
                                     SimpleCallback simpleCallback,
                                     ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("REQUEST_MODULES", ShuoShuoUrls.class.getName());
        params.put("action", ShuoShuoUrls.LIST_URL);

        // Each optional parameter is added only when set: a null filter, a fid of -1 and a
        // negative tgs are left out, so a call with all three unset sends just REQUEST_MODULES and
        // action.
        if (filter != null) {
            params.put("filter", filter);
        }

        if (fid != -1) {
            params.put("fid", fid + "");
        }

        if (tgs >= 0) {
            params.put("time", tgs + "");
        }

        AsyncLoadData request;
        request = new AsyncLoadData(context, params, new ShuoShuoListCallback(callback),
                2, container, simpleCallback);
        request.setNetType(3);
        // ShuoShuoListToken gives the same List<ShuoShuo> type as the reply and topic tokens.
        request.setResultType(new ShuoShuoListToken().getType());
        request.prepare();
        request.execute();
    }
}
