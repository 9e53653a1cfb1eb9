/*
 * Video search screen. On creation it shows a progress dialog and, if connected, fetches results
 * for the default query "video" with a VideoTask. A finished task installs a new CustomAdapter and
 * refills PostList, and the click listener reads PostList to open VideoView with the tapped item's
 * id. The search button reruns the fetch with the typed text. An interstitial is shown as soon as
 * it loads.
 */
package com.calrero.whatapphack;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoDatas extends BaseView
{

    private InterstitialAd interstitial;
    private InterstitialAd exitInterstitial;

    int orientation;
    ListView listView;
    ProgressDialog progressDialog;
    /**
     * Copy of the rows shown by the current adapter, used by the click listener to map a position
     * to a Post. Each finished fetch refills it in place.
     */
    public ArrayList<Post> PostList = new ArrayList<Post>();
    private String search = "video";
    /**
     * A cached pool lets several fetches run side by side instead of queuing. The pool is static,
     * so all instances share it.
     */
    private static final ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    EditText editText;
    static final String TAG = "LinkedinList Activity";


    public void showInt()
    {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    public void showExit()
    {
        if (this.exitInterstitial.isLoaded()) {
            this.exitInterstitial.show();
        }
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(this.orientation);
    }

    /**
     * Text that is exactly empty uses the default query "video", while the search field keeps the
     * raw text. With overlapping searches, whichever task finishes last decides the list.
     */
    public void onSeach(View view)
    {
        progressDialog.show();
        this.search = this.editText.getText().toString();
        if (this.search.equals(""))
            new VideoTask("video").executeOnExecutor(FULL_TASK_EXECUTOR);
        else
            new VideoTask(this.search).executeOnExecutor(FULL_TASK_EXECUTOR);
        this.loadAd();
    }

    public void onDestroy()
    {
        // A fetch still running dismisses it again in onPostExecute, which then does nothing.
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.orientation = getResources().getConfiguration().orientation;
        setContentView(R.layout.videos_layout);
        this.listView = ((ListView)findViewById(R.id.list));
        this.editText = ((EditText)findViewById(R.id.seachEdit));
        // The dialog is indeterminate and appears at once. It closes when a fetch finishes or on a
        // touch outside it.
        this.progressDialog = ProgressDialog.show(this, "", this.getString(R.string.chargement) + "...", true);
        this.progressDialog.setCanceledOnTouchOutside(true);

        // Offline at creation, neither the first fetch nor the click listener is set up, so rows
        // from a later search do not respond to taps.
        if (new AntUtils().isConnected(this))
        {
            new VideoTask(this.search).executeOnExecutor(FULL_TASK_EXECUTOR);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    String str = VideoDatas.this.PostList.get(position).getLink();
                    // A tap on a row whose id is null or blank does nothing.
                    if ((str != null) && (!str.trim().equals("")))
                    {
                        Intent intent = new Intent(VideoDatas.this, VideoView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoID", str);
                        intent.putExtras(bundle);
                        VideoDatas.this.startActivity(intent);
                    }
                }

            });
        }

        interstitial = new InterstitialAd(this);
        exitInterstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.bb2));
        exitInterstitial.setAdUnitId(getString(R.string.bb2));

        AdRequest interstitialRequest = new AdRequest.Builder().build();

        AdView ladv = (AdView)findViewById(R.id.adView);
        AdRequest ladr = new AdRequest.Builder().build();
        ladv.loadAd(ladr);

        AdView ladv1 = (AdView)findViewById(R.id.adView1);
        AdRequest ladr1 = new AdRequest.Builder().build();
        ladv1.loadAd(ladr1);

        // showInt checks isLoaded, so the listener set below shows the ad as soon as it is ready.
        interstitial.loadAd(interstitialRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                VideoDatas.this.showInt();
            }
        });

        exitInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("MY_TEST_LOG", "onAdClosed");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VideoDatas.this.startActivity(intent);
                VideoDatas.this.finish();
                System.exit(0);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("MY_TEST_LOG", "onAdFailedToLoad : " + errorCode);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VideoDatas.this.startActivity(intent);
                VideoDatas.this.finish();
                System.exit(0);
            }

            @Override
            public void onAdLoaded() {
                VideoDatas.this.showExit();
            }
        });

    }

    /**
     * Fetches and parses results off the main thread. Back on the main thread, it swaps in a new
     * adapter and closes the dialog.
     */
    public class VideoTask extends AsyncTask<Object, Void, ArrayList<Post>> {
        ListActivity activity;
        String query;

        public VideoTask(String query) {
            this.query = query;
        }

        protected ArrayList<Post> doInBackground(Object... params) {
            ArrayList<Post> arrayList;
            try {
                // limit=30 caps the result count, and fields requests exactly the keys PostFactory
                // reads. The address part comes from the "apiAddress" setting.
                String api = PreferenceManager.getDefaultSharedPreferences(VideoDatas.this).getString("apiAddress", "https://api.dailymotion.com");
                // Example: the query "cute cats" is encoded as "cute+cats", so the address ends in
                // "&search=cute+cats&sort=relevance&limit=30". Each %2C in the fields list is an
                // encoded comma.
                String videoUrl = api + "/videos?fields=duration,id%2Cthumbnail_360_url%2Ctitle%2C&languages=en&search=" + URLEncoder.encode(this.query, "UTF-8") + "&sort=relevance&limit=30";

                String json = HttpRequest.get(videoUrl);
                PostFactory postFactory = new PostFactory();
                arrayList = postFactory.createPost(json);
            }
            catch (Exception e) {
                e.printStackTrace();
                arrayList = new ArrayList<Post>();
            }
            return arrayList;
        }

        protected void onPostExecute(ArrayList<Post> posts) {
            // A new adapter is built on each result instead of updating the old one. PostList is
            // refilled from the same posts so that list positions match the rows.
            CustomAdapter adapter = new CustomAdapter(VideoDatas.this, VideoDatas.this, posts);
            VideoDatas.this.listView .setAdapter(adapter);
            PostList.clear();
            PostList.addAll(posts);
            VideoDatas.this.progressDialog.dismiss();
        }
    }
}
