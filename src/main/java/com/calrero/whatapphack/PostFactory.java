package com.calrero.whatapphack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostFactory
{
    /**
     * Turns the "list" array of a JSON object into Posts. A JSONException stops parsing and
     * returns the posts read so far, which may be none.
     */
    public ArrayList<Post> createPost(String paramString)
    {
        ArrayList<Post> localArrayList = new ArrayList<Post>();
        try
        {
            JSONArray localJSONArray = new JSONObject(paramString).getJSONArray("list");
            for (int i = 0; i < localJSONArray.length(); i++)
            {
                JSONObject localJSONObject = localJSONArray.getJSONObject(i);
                Post localPost = new Post();
                // getString throws when a key is absent, so an item missing any of these four keys
                // ends parsing at that item.
                localPost.setDuration(localJSONObject.getString("duration"));
                localPost.setImageURL(localJSONObject.getString("thumbnail_360_url"));
                localPost.setTitle(localJSONObject.getString("title"));
                // The "id" value becomes the link that is later opened as a video id.
                localPost.setLink(localJSONObject.getString("id"));
                localArrayList.add(localPost);
            }
            return localArrayList;
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        return localArrayList;
    }

}
