// Replacement for the outside helper library's BitmapDownloader (that library can't be had here):
// downloads an image off the main thread, decodes it and sets it on an ImageView. A failed
// download leaves the view as it was.
package com.youyoucy.tanghy.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class BitmapDownloader extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<ImageView> imageView;

    public BitmapDownloader(ImageView imageView) {
        this.imageView = new WeakReference<ImageView>(imageView);
    }

    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = imageView.get();
        if (bitmap != null && view != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
