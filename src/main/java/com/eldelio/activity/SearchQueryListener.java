/*
 * Runs a search when the query is submitted and returns search's result; returning false on text
 * changes lets SearchView handle typing itself.
 */
package com.eldelio.activity;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchActivity activity;

    SearchQueryListener(SearchActivity act) {
        activity = act;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return activity.search(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
