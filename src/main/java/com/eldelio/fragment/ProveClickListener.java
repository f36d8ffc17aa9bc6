/*
 * Click handler that ProveStatusListener puts on proveLayout for status 3. If isLoggedIn passes,
 * it opens ProveActivity with the fragment's proveStatus as the "prove_status" extra, reaching the
 * fragment through the owning listener.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.view.View;

import com.eldelio.activity.ProveActivity;

class ProveClickListener implements View.OnClickListener{

    final ProveStatusListener owner;
    ProveClickListener(ProveStatusListener owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        if(owner.fragment.isLoggedIn()){
            Intent intent=new Intent(owner.fragment.getActivity(),ProveActivity.class);
            intent.putExtra("prove_status",owner.fragment.proveStatus);
            owner.fragment.startActivity(intent);
        }
    }
}
