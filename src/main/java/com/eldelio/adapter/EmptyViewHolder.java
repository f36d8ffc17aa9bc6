/*
 * Field-less holder that ClassTypeAdapter casts view-type-1 row tags to.
 */
package com.eldelio.adapter;

class EmptyViewHolder {
}
