package com.calrero.whatapphack;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity whose subclasses call loadAd() from their own lifecycle and key handlers to show a
 * full-screen interstitial.
 */
public class BaseView extends Activity {  
	private InterstitialAd intad;		
	
	public String getcp()
	{
		return getString(R.string.bb2);
	}
	
    /**
     * Replaces any earlier interstitial. The new one shows itself from onAdLoaded, so each call
     * can show at most one ad.
     */
    public void loadAd()  
    {  
    	intad = new InterstitialAd(this);
        intad.setAdUnitId(getcp());
        intad.setAdListener(new AdListener()   
        {  
	        public void onAdLoaded()   
	        {  
	            intad.show();   
	            super.onAdLoaded();   
	        }  

	        public void onAdFailedToLoad(int errorCode)   
	        {  
	            super.onAdFailedToLoad(errorCode);   
	        }  
        });  
        intad.loadAd(new AdRequest.Builder().build()); 
    }  
    
    @Override   
    public void onDestroy() 
    {  
        super.onDestroy();   
    }
}
