package com.caldario.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.libs.widget.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * The request engine of every server call. A request names its URL either directly or through
 * the "action" entry of its parameters, which the converter registered under the
 * "REQUEST_MODULES" entry turns into a URL. It is sent on a worker thread (method 1 GET, 2 POST;
 * by default POST when there are parameters), and the reply is handed to the DownloadAdapter on
 * the main thread according to the parse mode:
 * <ul>
 * <li>1 (default): the body as it came, to onMessage.</li>
 * <li>3: the JSON envelope {"ret", "errcode", "msg", "data"}, with data read by Gson as the
 * result type (or a list of it after asList), to onError(data, ret, errcode, msg),
 * onFailure(data, code, msg) where code is errcode or else ret (0 = success) and
 * onFailureWithCounts(data, ret, errcode, body length, msg).</li>
 * <li>4: the XML body read by the response handler, to onXmlError(handler, ret, msg).</li>
 * </ul>
 * An HTTP status other than 200 goes to onCode and onCodeWithData; a request that gets no reply
 * at all reports -1 there, and a reply that cannot be read reports -2.
 */
public class AsyncHttpRequest {

	public static final int STATUS_OK = 0;

	public static final int STATUS_NETWORK_ERROR = -1;

	public static final int STATUS_PARSE_ERROR = -2;

	private static final int DEFAULT_CONNECT_TIMEOUT = 15000;

	private static final int DEFAULT_READ_TIMEOUT = 30000;

	private static final int DEFAULT_RETRY_COUNT = 2;

	private static final Map<String, StringConverter> converters = new HashMap<String, StringConverter>();

	private static final Map<String, String> responseCache = new HashMap<String, String>();

	/** Cookies the server sets are kept for every later request. */
	private static final HttpState httpState = new HttpState();

	private static ConfigProvider configProvider;

	private static final ExecutorService executor = Executors
			.newCachedThreadPool(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "AsyncHttpRequest");
					thread.setDaemon(true);
					return thread;
				}
			});

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	protected Context context;

	/**
	 * The outcome of the last run: STATUS_OK when a reply was read, else the HTTP status,
	 * STATUS_NETWORK_ERROR or STATUS_PARSE_ERROR.
	 */
	protected int status;

	private final DownloadAdapter adapter;

	private Map<String, String> params = new LinkedHashMap<String, String>();

	private Map<String, String> headers;

	private String action;

	private String url;

	private int requestMethod;

	private int netType = 1;

	private Type resultType;

	private boolean listResult;

	private ResponseXmlHandler responseHandler;

	private int authType = 1;

	private boolean fullUrl;

	private boolean checkCode;

	private boolean cacheEnabled;

	private boolean toastEnabled;

	private boolean progressShown;

	private LoadingDialog progressDialog;

	private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;

	private int readTimeout = DEFAULT_READ_TIMEOUT;

	private int retryCount;

	private volatile boolean cancelled;

	private volatile HttpMethod runningMethod;

	public AsyncHttpRequest(Map<String, ?> params, DownloadAdapter adapter) {
		this(null, params, adapter, 0);
	}

	public AsyncHttpRequest(Map<String, ?> params, DownloadAdapter adapter, int requestMethod) {
		this(null, params, adapter, requestMethod);
	}

	public AsyncHttpRequest(Activity activity, Map<String, ?> params, DownloadAdapter adapter) {
		this(activity, params, adapter, 0);
	}

	public AsyncHttpRequest(Activity activity, Map<String, ?> params, DownloadAdapter adapter,
			int requestMethod) {
		this.context = activity;
		this.adapter = adapter;
		this.requestMethod = requestMethod;
		setParams(params);
	}

	public AsyncHttpRequest(String url, DownloadAdapter adapter) {
		this(null, url, adapter);
	}

	public AsyncHttpRequest(Activity activity, String url, DownloadAdapter adapter) {
		this.context = activity;
		this.adapter = adapter;
		this.url = url;
	}

	/**
	 * Registers the converter that turns the actions of one module into URLs; requests name it
	 * by the "REQUEST_MODULES" parameter.
	 */
	public static void register(String module, StringConverter converter) {
		synchronized (converters) {
			converters.put(module, converter);
		}
	}

	/**
	 * Where the access token comes from: setAuthType decides whether it goes out as the
	 * access_token parameter (1) or as an "Authorization: Bearer" header (2).
	 */
	public static void setConfigProvider(ConfigProvider provider) {
		configProvider = provider;
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * The "action" and "REQUEST_MODULES" entries say where the request goes and are not sent.
	 */
	public void setParams(Map<String, ?> params) {
		this.params = new LinkedHashMap<String, String>();
		if (params == null) {
			return;
		}
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			Object value = entry.getValue();
			this.params.put(entry.getKey(), value == null ? null : String.valueOf(value));
		}
		if (this.params.containsKey("action")) {
			action = this.params.remove("action");
		}
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public void setResultType(Type resultType) {
		this.resultType = resultType;
	}

	/**
	 * The data of the envelope is a list of the result type.
	 */
	public void asList() {
		listResult = true;
	}

	/**
	 * The data of the envelope is one object of the result type (the default).
	 */
	public void setSingleResult() {
		listResult = false;
	}

	public void setResponseHandler(ResponseXmlHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public void setAuthType(int authType) {
		this.authType = authType;
	}

	/**
	 * The action is a complete URL of its own: no module converts it and no token goes with it.
	 */
	public void setFullUrl() {
		fullUrl = true;
	}

	/**
	 * A JSON reply must carry its "ret" code; one without it counts as unreadable.
	 */
	public void setCheckCode() {
		checkCode = true;
	}

	/**
	 * A good reply is kept, and given again when the same request later gets no reply.
	 */
	public void enableCache() {
		cacheEnabled = true;
	}

	/**
	 * A request that fails shows its error message in a toast.
	 */
	public void enableToast() {
		toastEnabled = true;
	}

	/**
	 * A loading dialog covers the activity while the request runs.
	 */
	public void showProgress() {
		progressShown = true;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	/**
	 * How many more times a request that gets no reply is sent.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setAutoRetry() {
		retryCount = DEFAULT_RETRY_COUNT;
	}

	public void useDefaultSettings() {
		connectTimeout = DEFAULT_CONNECT_TIMEOUT;
		readTimeout = DEFAULT_READ_TIMEOUT;
		retryCount = 0;
	}

	/**
	 * Resolves the URL from the action and its module, or null when the module does not know the
	 * action. execute runs it again, so settings made after this call still count.
	 */
	public String prepare() {
		String target = action != null ? action : url;
		String module = params.get("REQUEST_MODULES");
		if (target != null && module != null && !fullUrl) {
			StringConverter converter;
			synchronized (converters) {
				converter = converters.get(module);
			}
			if (converter != null) {
				target = converter.convert(target);
			}
		}
		return target;
	}

	public void execute() {
		onPreExecute();
		final String target = prepare();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Object result = doInBackground(target);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						status = ((Response) result).status;
						if (cancelled) {
							onCancelled();
						} else {
							onPostExecute(result);
						}
					}
				});
			}
		});
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		cancelled = true;
		HttpMethod method = runningMethod;
		if (method != null) {
			method.abort();
		}
		return true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	protected void onPreExecute() {
		if (progressShown && context instanceof Activity) {
			progressDialog = new LoadingDialog(context);
			progressDialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(android.content.DialogInterface dialog) {
					cancel(true);
				}
			});
			progressDialog.show();
		}
	}

	protected void onCancelled() {
		dismissProgress();
	}

	/**
	 * Hands the reply to the adapter. Runs on the main thread.
	 */
	protected void onPostExecute(Object result) {
		dismissProgress();
		Response response = (Response) result;
		if (toastEnabled && context != null) {
			String msg = getErrorMessage(status, context);
			if (msg != null) {
				CustomToast.makeText(context, msg, Toast.LENGTH_SHORT, true).setType(0).show();
			}
		}
		if (adapter == null) {
			return;
		}
		if (response.httpCode != 200) {
			adapter.onCode(response.httpCode);
			adapter.onCodeWithData(response.httpCode, response.body);
		} else if (netType == 3) {
			adapter.onError(response.data, response.ret, response.errcode, response.msg);
			adapter.onFailure(response.data, response.errcode != 0 ? response.errcode
					: response.ret, response.msg);
			adapter.onFailureWithCounts(response.data, response.ret, response.errcode,
					response.body.length(), response.msg);
		} else if (netType == 4) {
			adapter.onXmlError(responseHandler, response.ret, response.msg);
		} else {
			adapter.onMessage(response.body);
		}
	}

	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * The text shown for a failed request, or null when a reply was read.
	 */
	public String getErrorMessage(int status, Context context) {
		switch (status) {
		case STATUS_OK:
			return null;
		case STATUS_NETWORK_ERROR:
			return "网络连接失败,请检查网络设置";
		case STATUS_PARSE_ERROR:
			return "数据解析出错,请稍后再试";
		default:
			return "服务器繁忙,请稍后再试(" + status + ")";
		}
	}

	private Object doInBackground(String target) {
		Response response = new Response();
		if (target == null) {
			Logger.error("http", "no url for action " + action);
			response.httpCode = STATUS_NETWORK_ERROR;
			response.status = STATUS_NETWORK_ERROR;
			return response;
		}
		Map<String, String> sendParams = new LinkedHashMap<String, String>(params);
		sendParams.remove("REQUEST_MODULES");
		Map<String, String> sendHeaders = new LinkedHashMap<String, String>();
		if (headers != null) {
			sendHeaders.putAll(headers);
		}
		String token = getToken();
		if (token != null && !fullUrl) {
			if (authType == 2) {
				sendHeaders.put("Authorization", "Bearer " + token);
			} else {
				sendParams.put("access_token", token);
			}
		}
		String cacheKey = target + new TreeMap<String, String>(params);
		int attempts = retryCount;
		while (true) {
			HttpMethod method = null;
			try {
				int httpMethod = requestMethod != 0 ? requestMethod : (sendParams.isEmpty() ? 1 : 2);
				if (httpMethod == 1) {
					// appendParams adds "&k=v", so a url without a query gets its "?" here
					method = RequestBuilder.buildGetRequest(sendParams,
							target.indexOf('?') < 0 ? target + "?" : target, sendHeaders);
				} else {
					method = RequestBuilder.buildFormRequest(sendParams, target, sendHeaders);
				}
				method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
						new DefaultHttpMethodRetryHandler(0, false));
				method.getParams().setSoTimeout(readTimeout);
				HttpClient client = new HttpClient(new SimpleHttpConnectionManager(true));
				client.setState(httpState);
				client.getHttpConnectionManager().getParams().setConnectionTimeout(connectTimeout);
				runningMethod = method;
				response.httpCode = client.executeMethod(method);
				response.body = readBody(method);
				if (response.httpCode == 200 && cacheEnabled) {
					synchronized (responseCache) {
						responseCache.put(cacheKey, response.body);
					}
				}
				break;
			} catch (Exception e) {
				Logger.info("http", target + " failed: " + e);
				if (!cancelled && attempts-- > 0) {
					continue;
				}
				String cached = null;
				if (cacheEnabled) {
					synchronized (responseCache) {
						cached = responseCache.get(cacheKey);
					}
				}
				if (cached == null) {
					response.httpCode = STATUS_NETWORK_ERROR;
					response.status = STATUS_NETWORK_ERROR;
					return response;
				}
				response.httpCode = 200;
				response.body = cached;
				break;
			} finally {
				runningMethod = null;
				if (method != null) {
					method.releaseConnection();
				}
			}
		}
		if (response.httpCode != 200) {
			response.status = response.httpCode;
			return response;
		}
		try {
			if (netType == 3) {
				parseEnvelope(response);
			} else if (netType == 4) {
				SAXParserFactory.newInstance().newSAXParser().parse(
						new ByteArrayInputStream(response.body.getBytes("UTF-8")), responseHandler);
				response.ret = responseHandler.getRet();
				response.msg = responseHandler.getMsg();
			}
		} catch (Exception e) {
			Logger.info("http", target + " unreadable reply: " + e);
			response.httpCode = STATUS_PARSE_ERROR;
			response.status = STATUS_PARSE_ERROR;
		}
		return response;
	}

	private String getToken() {
		ConfigProvider provider = configProvider;
		UrlConfig config = provider != null ? provider.getConfig() : null;
		return config != null ? config.getToken() : null;
	}

	private void parseEnvelope(Response response) {
		JsonObject envelope = JsonParser.parseString(response.body).getAsJsonObject();
		if (checkCode && !envelope.has("ret")) {
			throw new IllegalStateException("reply without ret");
		}
		response.ret = envelope.has("ret") ? envelope.get("ret").getAsInt() : 0;
		response.errcode = envelope.has("errcode") ? envelope.get("errcode").getAsInt() : 0;
		JsonElement msg = envelope.get("msg");
		response.msg = msg != null && !msg.isJsonNull() ? msg.getAsString() : null;
		JsonElement data = envelope.get("data");
		if (data == null || data.isJsonNull()) {
			response.data = null;
		} else if (resultType == null || (resultType == String.class && !listResult)) {
			response.data = data.isJsonPrimitive() ? data.getAsString() : data.toString();
		} else {
			Type type = listResult ? TypeToken.getParameterized(java.util.List.class, resultType)
					.getType() : resultType;
			response.data = new Gson().fromJson(data, type);
		}
	}

	/**
	 * The body decoded with the charset of the reply, UTF-8 when it names none.
	 */
	private static String readBody(HttpMethod method) throws IOException {
		InputStream in = method.getResponseBodyAsStream();
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		String charset = "UTF-8";
		org.apache.commons.httpclient.Header contentType = method.getResponseHeader("Content-Type");
		if (contentType != null) {
			String value = contentType.getValue();
			int index = value.toLowerCase().indexOf("charset=");
			if (index >= 0) {
				charset = value.substring(index + 8).trim();
			}
		}
		return new String(out.toByteArray(), charset);
	}

	/**
	 * One attachment of an upload reply, the element type of AttachmentListType.
	 */
	public static class AttachmentUpload {
	}

	private static class Response {
		int httpCode;
		int status;
		String body;
		int ret;
		int errcode;
		String msg;
		Object data;
	}
}
