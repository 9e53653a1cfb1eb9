/*
 * Renders a list of Post objects as rows with title, duration and thumbnail. Rows handed back by
 * the list are reused through a ViewHolder kept in the view's tag. Each row loads its thumbnail
 * asynchronously with its own BitmapDownloader, and a reused row cancels the previous load first,
 * so an old image never lands on a new post.
 */
package com.calrero.whatapphack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youyoucy.tanghy.core.BitmapDownloader;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter
{

    private ArrayList<Post> data;
    /**
     * The field is static, so each new adapter overwrites it with its host activity's inflater,
     * and every instance then uses the latest one.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    Context mContext;


    public static class ViewHolder
    {
        public TextView title;
        public TextView duration;
        public ImageView thumbnail;
        /**
         * Holds the download currently filling this row's thumbnail, so that a reuse of the row
         * can cancel it.
         */
        public BitmapDownloader download;
    }

    CustomAdapter(Context context, Activity hostActivity, ArrayList<Post> posts)
    {
        activity = hostActivity;
        data = posts;
        mContext = context;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return data.size();
    }

    /**
     * Returns the position itself rather than the Post, so callers look the post up in their own
     * list by position.
     */
    public Object getItem(int position)
    {
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        ViewHolder holder;
        if (convertView == null)
        {
            // Because the parent is null, the layout attributes on the row layout's root are not
            // applied here.
            vi = inflater.inflate(R.layout.video_post, null);
            holder = new ViewHolder();
            holder.title = (TextView) vi.findViewById(R.id.username);
            holder.duration = (TextView) vi.findViewById(R.id.message);
            holder.thumbnail = (ImageView) vi.findViewById(R.id.avatar);
            vi.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) vi.getTag();
        }
        // The row layout's username and message views hold the title and duration.
        holder.title.setText(data.get(position).getTitle());
        holder.duration.setText(data.get(position).getDuration());
        // A reused row cancels the download of its former post and drops its image. A download
        // starts only for a non-null, non-empty URL; otherwise the row stays without an image.
        if (holder.download != null)
            holder.download.cancel(true);
        holder.thumbnail.setImageDrawable(null);
        if ((data.get(position).getImageURL() != null) && (!data.get(position).getImageURL().equals(""))) {
            holder.download = new BitmapDownloader(holder.thumbnail);
            holder.download.execute(data.get(position).getImageURL());
        }
        return vi;
    }

    public Context getmContext() {
        return this.mContext;
    }

    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }

}
