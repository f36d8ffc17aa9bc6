/*
 * Base for fragments with one options-menu item: the icon and title can be set at any time, are
 * stored, and are applied both to a live item and when the menu is built. onCreateView must run
 * through this class, since it turns on the options menu and fills the display metrics behind
 * getScreenWidth.
 */
package com.eldelio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.eldelio.R;

public abstract class BaseOptionsFragment extends Fragment {
    /**
     * Set in onCreateView; getScreenWidth cannot be used before that.
     */
    private DisplayMetrics displayMetrics;
    private String title = null;
    private int menuIconRes = 0;
    private MenuItem menuItem;

    public BaseOptionsFragment() {
    }

    public int getScreenWidth() {
        return this.displayMetrics.widthPixels;
    }

    /**
     * Stores the icon for onCreateOptionsMenu and, if the menu already exists, applies it at once;
     * setMenuTitle works the same way for the title.
     */
    public void setMenuIcon(int res) {
        this.menuIconRes = res;
        if (this.menuItem != null) {
            this.menuItem.setIcon(res);
        }

    }

    public void setMenuTitle(String title) {
        this.title = title;
        if (this.menuItem != null) {
            this.menuItem.setTitle(title);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_option_menu, menu);
        this.menuItem = menu.findItem(R.id.add_menu);
        // Cases: icon and title show both; icon only, or neither, hides the item; title only shows
        // a text item. A hidden item stays hidden even if setMenuTitle is called later.
        if (this.menuIconRes != 0) {
            this.menuItem.setIcon(this.menuIconRes);
            if (this.title == null) {
                this.menuItem.setVisible(false);
            } else {
                this.menuItem.setTitle(this.title);
            }
        } else if (this.title == null) {
            this.menuItem.setVisible(false);
        } else {
            this.menuItem.setTitle(this.title);
            // A text-only item always stays in the action bar.
            MenuItemCompat.setShowAsAction(this.menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.displayMetrics = this.getResources().getDisplayMetrics();
        // Requests the options-menu callback. HomeVideoFragment calls this super method for its
        // side effects and returns its own inflated view.
        this.setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
