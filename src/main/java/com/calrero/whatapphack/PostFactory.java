/*
 * Turns a JSON response whose top-level object has a "list" array into Post objects, reading each
 * item's duration, thumbnail_360_url, title and id.
 */
package com.calrero.whatapphack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostFactory
{
    public ArrayList<Post> createPost(String json)
    {
        ArrayList<Post> posts = new ArrayList<Post>();
        try
        {
            // A JSONException, such as a malformed string or a missing key on any item, ends the
            // loop. The posts built before it are returned, so a malformed string gives an empty
            // list.
            JSONArray list = new JSONObject(json).getJSONArray("list");
            for (int i = 0; i < list.length(); i++)
            {
                JSONObject item = list.getJSONObject(i);
                Post post = new Post();
                post.setDuration(item.getString("duration"));
                post.setImageURL(item.getString("thumbnail_360_url"));
                post.setTitle(item.getString("title"));
                post.setLink(item.getString("id"));
                posts.add(post);
            }
            return posts;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return posts;
    }

}
