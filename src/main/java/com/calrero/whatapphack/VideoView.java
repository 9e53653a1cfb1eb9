/*
 * Plays one video in a WebVideoView, using the id passed in the "videoID" extra, with auto-play on
 * and automatic native fullscreen allowed. It also loads two banners and an interstitial, and
 * pauses or resumes the player with the activity.
 */
package com.calrero.whatapphack;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoView extends BaseView
{
    private WebVideoView webVideoView;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_layout);
        Bundle extras = getIntent().getExtras();
        this.webVideoView = ((WebVideoView)findViewById(R.id.dmWebVideoView));
        this.webVideoView.setAutoPlaying(true);
        // VideoDatas starts this screen only with a videoID extra. Without any extras, getExtras
        // returns null and this line throws.
        this.webVideoView.setVideoId(extras.getString("videoID"));
        this.webVideoView.setAllowAutomaticNativeFullscreen(true);

        AdView ladv = (AdView)findViewById(R.id.adView);
        AdRequest ladr = new AdRequest.Builder().build();
        ladv.loadAd(ladr);

        AdView ladv1 = (AdView)findViewById(R.id.adView1);
        AdRequest ladr1 = new AdRequest.Builder().build();
        ladv1.loadAd(ladr1);

        this.loadAd();
    }

    @SuppressLint({"NewApi"})
    protected void onPause()
    {
        super.onPause();
        // The version check limits these calls to API 11 and later, so on older versions the
        // player is not paused or resumed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.webVideoView.onPause();
        }
    }

    @SuppressLint({"NewApi"})
    protected void onResume()
    {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.webVideoView.onResume();
        }
    }

}
