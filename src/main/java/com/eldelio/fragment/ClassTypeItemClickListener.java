/*
 * Handles taps on HomeBannerFragment's category tile grid. It reads the tapped item's type code
 * and starts the activity class tied to that code, but only once the fragment's checkLogin returns
 * true. It keeps a reference to the fragment and uses that fragment's classTypes list, login check
 * and startActivity instead of holding any state of its own.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.MoreAudioActivity2;
import com.eldelio.activity.MoreCommunityActivity2;
import com.eldelio.activity.MorePdfsActivity;
import com.eldelio.activity.MoreTokerActivity;
import com.eldelio.activity.MoreToolsActivity;
import com.eldelio.activity.MoreVideosActivity2;

class ClassTypeItemClickListener implements AdapterView.OnItemClickListener
{
    final HomeBannerFragment fragment;

    ClassTypeItemClickListener(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes fragment.classTypes, the list the grid's adapter was built with and
        // that loadClassTypes refills in place. Codes 1 to 6 each open one activity, and any other
        // code does nothing.
        switch(this.fragment.classTypes.get(position).getType()) {
            case 1:
                if (fragment.checkLogin()) {
                    Intent videoIntent = new Intent(fragment.getActivity(), MoreVideosActivity2.class);
                    fragment.startActivity(videoIntent);}
                break;
            case 2:
                if (fragment.checkLogin()) {
                    Intent pdfIntent = new Intent(fragment.getActivity(), MorePdfsActivity.class);
                    // This is the same isComeHome false extra that the fragment's own onClick adds
                    // for its pdf section.
                    pdfIntent.putExtra("isComeHome", false);
                    fragment.startActivity(pdfIntent);
                }
                break;
            case 3:
                if (fragment.checkLogin()) {
                    Intent audioIntent = new Intent(fragment.getActivity(), MoreAudioActivity2.class);
                    fragment.startActivity(audioIntent);}
                break;
            case 4:
                if (fragment.checkLogin()) {
                    Intent toolIntent = new Intent(fragment.getActivity(), MoreToolsActivity.class);
                    fragment.startActivity(toolIntent);
                }
                break;
            case 5:
                if (fragment.checkLogin()) {
                    Intent communityIntent = new Intent(fragment.getActivity(), MoreCommunityActivity2.class);
                    fragment.startActivity(communityIntent);
                }
                break;
            case 6:
                if (fragment.checkLogin()) {
                    Intent tokerIntent = new Intent(fragment.getActivity(), MoreTokerActivity.class);
                    fragment.startActivity(tokerIntent);}
                break;
        }
    }
}
