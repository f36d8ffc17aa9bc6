/*
 * Opens MorePdfTwoListActivity for a tapped subtype by packing the subtype at the clicked position
 * into a Bundle and starting the activity.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class PdfTwoListOpenListener implements AdapterView.OnItemClickListener {
	final MorePdfsActivity activity;
	PdfTwoListOpenListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes subTypes directly, so the adapter must show subTypes in the same
		// order.
		Intent intent = new Intent(activity, MorePdfTwoListActivity.class);
		Bundle bundle = new Bundle();
		// The tapped subtype travels under the key "data".
		bundle.putSerializable("data", activity.subTypes.get(position));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
