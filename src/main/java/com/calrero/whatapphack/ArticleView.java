/*
 * Shows the Cordova start page from Config with a banner ad and a repeating full-screen
 * interstitial. onCreate loads the page, attaches a banner to the inherited root layout and calls
 * loadAd. Each loadAd builds a fresh interstitial that shows itself once loaded, then posts
 * message 291 ten seconds later. The Handler answers that message by calling loadAd again, so a
 * new interstitial is requested about every 10 s while the activity lives.
 */
package com.calrero.whatapphack;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.Config;
import org.apache.cordova.DroidGap;

public class ArticleView extends DroidGap {
	private AdView adv;
	private Handler handler;
	private InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.loadUrl(Config.getStartUrl());
		adv = new AdView(this);
		adv.setAdSize(AdSize.BANNER);
		adv.setAdUnitId(getString(R.string.bb1));
		// The banner goes into the root container inherited from the Cordova activity, centred by
		// the next line.
		root.addView(adv);
		root.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		AdRequest adr = new AdRequest.Builder().build();
		adv.loadAd(adr);
		// The Handler must exist before the loadAd call below, because loadAd posts to it and
		// would throw a NullPointerException on a null handler.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 291)
					ArticleView.this.loadAd();

			}
		};
		loadAd();
	}

	public void onPause() {
		adv.pause();
		super.onPause();
	}

	/**
	 * Each call replaces the interstitial field. A failed load shows nothing, but the next call is
	 * still scheduled.
	 */
	public void loadAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getString(R.string.bb2));
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				interstitialAd.show();
				super.onAdLoaded();
			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Code 291 must match the check in handleMessage and the removal in onDestroy.
		handler.sendEmptyMessageDelayed(291, 10000);
	}

	public void onResume() {
		super.onResume();
		adv.resume();
	}

	public void onDestroy() {
		// Removes the pending message, which ends the 10-second cycle.
		handler.removeMessages(291);
		adv.destroy();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
