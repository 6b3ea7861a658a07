/*
 * Animates the shared progress bar from its current value up to
 * ChinaGoodChildActivity.mNewProgress one step at a time, publishing each step to the UI thread,
 * and hides the bar once a load reaches 100.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.AsyncTask;
import android.view.View;

class LongTask extends AsyncTask<Void,Integer,Void> {   

	private int progress;

	public LongTask() {
		super();
		// The start value is read at construction, so a bar reset to 0 just before makes the
		// animation start from 0.
		progress = ChinaGoodChildActivity.mProgress == null ? 0 : ChinaGoodChildActivity.mProgress.getProgress();
		
	}

	@Override  
	protected void onPreExecute() {   
		super.onPreExecute();
		if (ChinaGoodChildActivity.mProgress != null)
			ChinaGoodChildActivity.mProgress.setVisibility(View.VISIBLE);
		
	                   
	}   
	  
	@Override  
	protected Void doInBackground(Void... params) {   
		
		// Steps one past the target: from 30 with a target of 50 it publishes 31 through 51. Each
		// step sleeps 20 ms, or 5 ms once the target is 100.
		while (progress <= ChinaGoodChildActivity.mNewProgress) {
			progress++;
			try {
				if (ChinaGoodChildActivity.mNewProgress == 100) {
				   Thread.sleep(5);	
				} else {
				   Thread.sleep(20);
				}
				
				this.publishProgress(progress);
			} catch (InterruptedException e) {   
				
			}   
		} 
		return null;   
	}   
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);   
		   if(values==null||values.length==0){   
		        return ;   
		   }
		   int num = values[0].intValue();
			if (ChinaGoodChildActivity.mProgress != null) 
				ChinaGoodChildActivity.mProgress.setProgress(num);
	}  
	 
	@Override  
	protected void onPostExecute(Void result) {   
		super.onPostExecute(result);
		// The bar stays visible while a load is only partly done.
		if (ChinaGoodChildActivity.mNewProgress == 100 && ChinaGoodChildActivity.mProgress != null) {
			ChinaGoodChildActivity.mProgress.setVisibility(View.GONE);
		}
	}   
};
