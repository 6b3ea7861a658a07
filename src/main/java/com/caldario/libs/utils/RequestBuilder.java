/*
 * Builds Apache Commons HttpClient GET and POST requests from parameter and header maps. The GET
 * builder appends URL-encoded parameters through appendParams, the POST builders send them as a
 * form or as a JSON body, and all of them finish in applyHeaders, which sets default headers that
 * caller headers can replace.
 */
package com.caldario.libs.utils;

import android.net.Uri;

import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {

	/**
	 * Returns null when action is null. Each map entry becomes one form pair, in the map's
	 * iteration order.
	 */
	public static PostMethod buildFormRequest(
			Map<String, String> parameters, String action,
			Map<String, String> headers) {
		
		PostMethod request = null;
		
		if (action != null) {
			request = new PostMethod(action);
			
			if (parameters != null && !parameters.isEmpty()) {
				NameValuePair[] params = new NameValuePair[parameters.size()];
				int index = 0;
				for (String key : parameters.keySet()) {
					NameValuePair param = params[index] = new NameValuePair();
					param.setName(key);
					param.setValue(parameters.get(key));
					
					index ++;
				}
				
				request.setRequestBody(params);
			}
			
			applyHeaders(request, headers);
		}
		return request;
	}

	/**
	 * In JSON mode each value replaces the request entity, so only the last value in iteration
	 * order is sent. Content-Type is put into the caller's headers map, or a new one when it is
	 * null, and applyHeaders then replaces the form Content-Type with application/json.
	 */
	public static PostMethod buildRequest(
			Map<String, String> parameters, String action,
			Map<String, String> headers, boolean json) throws UnsupportedEncodingException {
		PostMethod request = null;
		
		if (json) {
			if (action != null) {
				request = new PostMethod(action);
				
				if (parameters != null && !parameters.isEmpty()) {
					for (String key : parameters.keySet()) {
						request.setRequestEntity(new StringRequestEntity(parameters.get(key), "application/json; charset=UTF-8" ,null));
					}
				}

				if (headers == null) {
					headers = new HashMap<String, String>();
				}
				
				headers.put("Content-Type", "application/json");
				
				applyHeaders(request, headers);
			}
		} else {
			request = buildFormRequest(parameters, action, headers);
		}
		
		return request;
	}
	
	/**
	 * Values are percent-encoded with Uri.encode; keys are not. For an action ending in ? and
	 * parameters a=1, b=2, no separator goes before the first pair, giving ...?a=1&b=2; when the
	 * action ends in neither ? nor &, every pair, the first included, is preceded by &.
	 */
	public static String appendParams(Map<String, String> parameters, String action) {
		if (parameters != null && !parameters.isEmpty()) {
			StringBuilder sb = new StringBuilder();
		
		    // true when the action already ends with a separator
		    boolean firstParam = action.lastIndexOf("?") == action.length() - 1;
        if (!firstParam) {
            firstParam = action.lastIndexOf("&") == action.length() - 1;
        }
		    
		    int index = 0;
		    for (String key : parameters.keySet()) {
		        if (index != 0 || !firstParam) {
		            sb.append("&");
                firstParam = true;
		        }

		        sb.append(key);
		        sb.append("=");
		        sb.append(Uri.encode(parameters.get(key)));

		        index++;
		    }

		    action += sb.toString();
		    return action;
		}
	    return action;
	}
	
	public static GetMethod buildGetRequest(
			Map<String, String> parameters, String action,
			Map<String, String> headers) {
		
		GetMethod request = null;
		
		action = "" + appendParams(parameters, action);
		
		if (action != null) {
			request = new GetMethod(action);
			applyHeaders(request, headers);
		}
		return request;
	}
	
	// === helper
	
	public static void applyHeaders(HttpMethod request,
			Map<String, String> headers) {
		// Defaults are added first; caller headers go through setRequestHeader, which replaces any
		// header of the same name, so callers can override both defaults.
		request.addRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		request.addRequestHeader("User-Agent",
				new StringBuffer()
				.append("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; ")
				.append(".NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)").toString());
		
		if (headers != null) {
			for (String key : headers.keySet()) {
				request.setRequestHeader(key, headers.get(key));
			}
		}
	}
}
