/*
 * Main menu screen. onCreate loads a banner and an interstitial and creates a home-screen
 * shortcut. Each button handler plays a click sound and opens another screen. Every key press
 * requests a new interstitial, and back opens an exit dialog instead of closing the screen.
 */
package com.calrero.whatapphack;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.youyoucy.tanghy.core.DialogExit;
import com.youyoucy.tanghy.core.Shortcut;

public class MainActivity extends BaseView {
	AdView adView; 
	Shortcut shortcut;
	
	private SoundPool sp;
	private int music;		
	/**
	 * Sound resources; play uses only the first entry.
	 */
	private int[] mp3 = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mp3 = new int[]{
				R.raw.sound5,			
		};
		setContentView(R.layout.main);
		// The pool allows at most 10 sounds playing at once on the system stream.
		sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		adView = (AdView) findViewById(R.id.adView); 
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		this.loadAd();
		this.shortcut = new Shortcut(this, getString(R.string.app_name),
				R.drawable.title);
		this.shortcut.createShortcut();
	}
	
 

	public void onVideo(View view) {
		this.play();
		Intent intent = new Intent(this, VideoDatas.class);
		startActivity(intent);
	}

	public void onAbout(View v) {
		this.play();
		Intent intent = new Intent(this, RateView.class);
		startActivity(intent);
	}

	public void onText(View view) {
		this.play();
		Intent intent = new Intent(this, ArticleView.class);
		startActivity(intent);
	}

	public void onMore(View view) {
		this.play();
		Intent intent = new Intent(this, MoreView.class);
		startActivity(intent);
	}

	public void onCallme(View view) {
		Intent intent = new Intent(this, CallmeView.class);
		this.play();
		startActivity(intent);
	}

	/**
	 * Each click loads the sound again, storing the new sample id in music. Once loading
	 * completes, it plays that id at full volume on both channels, at normal rate, with no loop.
	 */
	private void play() {
		this.music = this.sp.load(this, this.mp3[0], 1);
		this.sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				MainActivity.this.sp.play(music, 1.0F, 1.0F, 0, 0, 1.0F);
			}
		});
	}

	@Override 
    public void onPause () 
    { 
        adView.pause(); 
        super.onPause(); 
    } 
 
    @Override  
    public void onResume () 
    { 
        super.onResume(); 
        adView.resume(); 
    } 
 
    @Override   
    public void onDestroy() 
    { 
         adView.destroy();
         sp.release();
         super.onDestroy();
    } 

    /**
     * Runs for every key, including back. A fresh interstitial is requested before the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  
	{
    		this.loadAd();
    		return super.onKeyDown(keyCode, event);
		
	}
 
    @Override
    public void onBackPressed() {
         // Back shows the exit dialog and does not finish the activity here.
         new DialogExit(this).exit();
    }
}
