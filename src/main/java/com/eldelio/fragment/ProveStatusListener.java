/*
 * Applies the prove-status reply to MessageCenterFragment. The "status" integer is stored in
 * proveStatus and chooses the label, whether proveLayout is clickable, and which click listener it
 * gets.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class ProveStatusListener implements Response.Listener<JSONObject>{

    final MessageCenterFragment fragment;
    ProveStatusListener(MessageCenterFragment fragment){
        this.fragment=fragment;
    }

    public void handleProveStatus(JSONObject response){
        try{
            // optInt gives 0 when "status" is missing or cannot be converted, which falls into the
            // verified case. A code outside 0 to 3 only updates proveStatus.
            fragment.proveStatus=response.optInt("status");
            switch (fragment.proveStatus){
                case 0:
                    fragment.proveText.setText("经营者认证（已认证）");
                    fragment.proveLayout.setClickable(false);
                    break;
                case 1:
                    fragment.proveText.setText("经营者认证（未通过）");
                    // getString throws if "detail" is missing. The catch below then skips the
                    // clickable setup and the listener, after the label has already changed.
                    fragment.unprovedReason=response.getString("detail");
                    fragment.proveLayout.setClickable(true);
                    fragment.proveLayout.setOnClickListener(new UnProvedClickListener(this));
                    break;
                case 2:
                    fragment.proveText.setText("经营者认证（审核中）");
                    fragment.proveLayout.setClickable(false);
                    break;
                case 3:
                    fragment.proveText.setText("经营者认证(未认证)");
                    fragment.proveLayout.setClickable(true);
                    fragment.proveLayout.setOnClickListener(new ProveClickListener(this));
                    break;
            }
        }catch(Exception ex){
            Log.d("prove", ex.toString());
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        handleProveStatus(jsonObject);
    }
}
