/*
 * Caches a category row's title, subtitle and image, plus its subcategory grid.
 */
package com.eldelio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldelio.view.NoScrollGridView;

class ClassTypeViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView image;
    public NoScrollGridView grid;
}
