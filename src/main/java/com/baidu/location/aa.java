/*
 * Runs a form POST on its own thread. It stores the URL from G.for_() in a.cR, calls a.T() and
 * Y.access$1500(a), then sends a.cT as a UTF-8 URL-encoded body, making up to a.c0 attempts. The
 * first 200 response stores its entity in a.cS, calls a.do__2(true) and resets Y.W_2 to 0. If no
 * attempt succeeds, Y.W_2 is incremented, a.cS is set to null and a.do__2(false) is called. a.a is
 * cleared when the thread finishes.
 */
package com.baidu.location;

import android.util.Log;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

class aa extends Thread
{
	aa(Y y)
	{
		a = y;
	}
	
	@Override
    public void run()
    {
    	a.cR = G.for_();
        a.T();
        // i counts the attempts left; if a.c0 is zero or negative, no request is sent and the
        // failure branch below runs at once.
        int i = a.c0;
        HttpPost httppost = null;
        Y.access$1500(a);
        do
        {
            if(i <= 0)
                break;
            try
            {
                httppost = new HttpPost(a.cR);
                UrlEncodedFormEntity encodedformentity;
                DefaultHttpClient defaulthttpclient;
                encodedformentity = new UrlEncodedFormEntity(a.cT, "utf-8");
                httppost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                httppost.setHeader("Accept-Charset", "UTF-8;");
                httppost.setEntity(encodedformentity);
                defaulthttpclient = new DefaultHttpClient();
                defaulthttpclient.getParams().setParameter("http.connection.timeout", Integer.valueOf(12000));
                defaulthttpclient.getParams().setParameter("http.socket.timeout", Integer.valueOf(12000));
                // Turning off Expect: 100-continue sends the form body with the headers instead of
                // waiting for an interim reply.
                HttpProtocolParams.setUseExpectContinue(defaulthttpclient.getParams(), false);
                // every other attempt goes through the proxy
                if(Y.R_2 == 1 || Y.R_2 == 4)
                	if((a.c0 - i) % 2 == 0)
                    {
                        // With a.c0 = 3, (c0 - i) takes the values 0, 1 and 2, so the first and
                        // third attempts use the proxy Y.S:Y.T and the second connects directly;
                        // this happens only when Y.R_2 is 1 or 4.
                        HttpHost httphost = new HttpHost(Y.S, Y.T, "http");
                        defaulthttpclient.getParams().setParameter("http.route.default-proxy", httphost);
                    }
                HttpResponse httpresponse;
                httpresponse = defaulthttpclient.execute(httppost);
                // Any status other than 200 aborts the request and uses up one attempt, just like
                // an exception.
                if(httpresponse.getStatusLine().getStatusCode() == 200)
                {
                    a.cS = httpresponse.getEntity();
                    a.do__2(true);
                    Y.W_2 = 0;
                    break;
                }
                httppost.abort();
                i--;
            }
            catch(Exception exception)
            {
                httppost.abort();
                Log.d("baidu_location_service", "NetworkCommunicationException!");
                i--;
            }
        } while(true);
        // The success path breaks while i is still positive, so this branch runs only when the
        // attempts ran out.
        if(i <= 0)
        {
            Y.W_2++;
            a.cS = null;
            a.do__2(false);
        }
        a.a = false;
    }
    
    final Y a;
}
