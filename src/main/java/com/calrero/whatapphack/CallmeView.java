/*
 * Shows the page named by R.string.callmeUrl in the R.id.mwv web view through WebViewOperation,
 * which shows the R.id.mp progress view while a page loads and hides it when it finishes, and
 * drives the R.id.adView banner through the activity lifecycle. Every lifecycle method below
 * dereferences adv, so onCreate must assign it first.
 */
package com.calrero.whatapphack;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.youyoucy.tanghy.core.WebViewOperation;

/**
 * Shows the page from R.string.callmeUrl in a web view with a progress view, plus a banner and an
 * interstitial.
 */
public class CallmeView extends BaseView 
{ 
  AdView adv;
  private View progress;


  protected void onCreate(Bundle savedInstanceState) 
  { 
    super.onCreate(savedInstanceState); 
    setContentView(R.layout.rate_layout); 
    this.progress = findViewById(R.id.mp);
    this.adv = ((AdView)findViewById(R.id.adView)); 
    AdRequest adr = new AdRequest.Builder().build();
    this.adv.loadAd(adr); 
    // Runs the inherited loadAd() once the banner's request is sent; the key handler below calls
    // it again.
    loadAd();
    WebView webView = (WebView)findViewById(R.id.mwv);
    WebViewOperation webViewOperation = new WebViewOperation(webView, this.progress);
    webViewOperation.load(getString(R.string.callmeUrl));
  } 
   
  public void onPause() 
  { 
	   // The banner is paused before the superclass pause, and destroyed before the superclass
	   // destroy below.
	   this.adv.pause(); 
	   super.onPause(); 
  } 

  public void onResume() 
  { 
    super.onResume(); 
    this.adv.resume(); 
  } 

  public void onDestroy() 
  { 
    this.adv.destroy(); 
    super.onDestroy(); 
  } 

  public boolean onKeyDown(int keyCode, KeyEvent event)  
	{
  		// Each key press calls loadAd() and then still passes the event on, so default key
  		// handling such as Back keeps working.
  		this.loadAd();
  		return super.onKeyDown(keyCode, event);
		
	}
 }
