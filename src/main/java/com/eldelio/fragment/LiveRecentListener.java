package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.ClassType;

import java.util.List;

import org.json.JSONArray;

class LiveRecentListener implements Response.Listener<JSONArray>{

    final LiveRecentFragment fragment;
    LiveRecentListener(LiveRecentFragment fragment){
        this.fragment=fragment;
    }

    public void handleLiveRecent(JSONArray response){
        try{
            // Cleared after parsing, so a reply that fails to parse leaves the list as it was. An
            // empty array gives an empty list.
            List<ClassType> list=fragment.gson.fromJson(response.toString(),new LiveRecentTypeToken(this).getType());
            fragment.classTypes.clear();
            for(int i=0;i<list.size();i++){
                fragment.classTypes.add(list.get(i));
            }
            fragment.adapter.notifyDataSetChanged();
        }catch(Exception ex){
            Log.d("live_recent",ex.toString());
        }
    }


    @Override
    public void onResponse(JSONArray jsonArray) {
        handleLiveRecent(jsonArray);
    }
}
