/*
 * Caches a category list row's name text and image views.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClassTypeListViewHolder {
    public TextView name;
    public ImageView image;

}
