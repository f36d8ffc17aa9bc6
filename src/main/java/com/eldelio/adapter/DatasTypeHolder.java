/*
 * Holds the name TextView of a course_sort_item row for DatasTypeAdapter.
 */
package com.eldelio.adapter;

import android.widget.TextView;

class DatasTypeHolder {
    public TextView nameView;
}
