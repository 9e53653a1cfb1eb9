/*
 * Base activity whose loadAd requests a full-screen interstitial, using the unit id from
 * getInterstitialUnitId, and shows it as soon as it finishes loading.
 */
package com.calrero.whatapphack;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BaseView extends Activity {  
	private InterstitialAd interstitialAd;		
	
	public String getInterstitialUnitId()
	{
		return getString(R.string.bb2);
	}
	
    /**
     * Each call drops the previous interstitial and makes a new one. The ad appears only from the
     * load callback, so a failed load shows nothing.
     */
    public void loadAd()  
    {  
    	interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getInterstitialUnitId());
        interstitialAd.setAdListener(new AdListener()   
        {  
	        public void onAdLoaded()   
	        {  
	            interstitialAd.show();   
	            super.onAdLoaded();   
	        }  

	        public void onAdFailedToLoad(int errorCode)   
	        {  
	            super.onAdFailedToLoad(errorCode);   
	        }  
        });  
        interstitialAd.loadAd(new AdRequest.Builder().build()); 
    }  
    
    @Override   
    public void onDestroy() 
    {  
        super.onDestroy();   
    }
}
