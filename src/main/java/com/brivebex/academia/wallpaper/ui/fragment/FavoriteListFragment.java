/*
 * A grid tab that keeps only wallpapers whose favorite flag is set; the listing, drawing and tap
 * toggle all come from the offline grid.
 */
package com.brivebex.academia.wallpaper.ui.fragment;

/**
 * The favorite tab: the offline wallpapers filtered to those marked favorite.
 */
public class FavoriteListFragment extends OfflineListFragment {
    public FavoriteListFragment() {
    }

    public FavoriteListFragment(String title) {
        super(title);
    }

    @Override
    protected boolean shows(String name) {
        return isFavorite(name);
    }
}
