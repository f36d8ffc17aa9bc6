/*
 * Click handler put on proveLayout for status 1. With no isLoggedIn check, it opens
 * UnProvedActivity with the rejection text and status as extras, both read from the fragment at
 * click time.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.view.View;

import com.eldelio.activity.UnProvedActivity;

class UnProvedClickListener implements View.OnClickListener{

    final ProveStatusListener owner;
    UnProvedClickListener(ProveStatusListener owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.fragment.getActivity(), UnProvedActivity.class);
        intent.putExtra("unproved_reason", owner.fragment.unprovedReason);
        intent.putExtra("prove_status",owner.fragment.proveStatus);
        owner.fragment.startActivity(intent);
    }
}
