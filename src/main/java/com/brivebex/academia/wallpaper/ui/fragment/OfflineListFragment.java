/*
 * Shows the image files in the wallpapers asset folder in a three-column grid and keeps a favorite
 * flag per file in the shared preferences. onCreateView builds the grid and fills it through
 * refresh, which lists the assets, keeps those the shows hook accepts and installs a fresh
 * adapter. A tap flips the flag and refreshes again. Subclasses change only shows, so the offline
 * and favorite tabs read and write the same keys and see each other's marks once they refresh.
 */
package com.brivebex.academia.wallpaper.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brivebex.academia.wallpaper.util.SharedPreferenceFactory;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

/** The wallpapers in assets/wallpapers as a grid; a tap marks or unmarks one as favorite. */
public class OfflineListFragment extends Fragment {
    /**
     * Subfolder of the app's assets, used both for listing the files and for building the image
     * URIs.
     */
    private static final String FOLDER = "wallpapers";

    public OfflineListFragment() {
    }

    /**
     * The title goes into the arguments bundle rather than a field, so it is still there when the
     * framework rebuilds the fragment through the no-argument constructor.
     */
    public OfflineListFragment(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * This needs arguments: a fragment made with the no-argument constructor and never given any
     * has none, and the call throws NullPointerException.
     */
    public String getTitle() {
        return getArguments().getString("title");
    }

    /**
     * One preference key per file name; for example, x.jpg is stored under favorite_x.jpg.
     */
    private static String favoriteKey(String name) {
        return "favorite_" + name;
    }

    /**
     * An unmarked file reads as false. The method is package-visible and static so that
     * FavoriteListFragment's filter can use it.
     */
    static boolean isFavorite(String name) {
        return SharedPreferenceFactory.getInstance().getBoolean(favoriteKey(name), false);
    }

    /** Whether this list shows the wallpaper: the offline list shows them all. */
    protected boolean shows(String name) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            // Writes the opposite of the current flag. apply updates the in-memory preferences at
            // once, so the refresh on the next line already sees the new value.
            SharedPreferenceFactory.getInstance().putBoolean(favoriteKey(name), !isFavorite(name));
            // Rebuilding the list means a file unmarked on the favorite tab drops out of that grid
            // immediately.
            refresh(grid);
        });
        refresh(grid);
        return grid;
    }

    // The pager keeps both tabs alive, so a tab reads the marks again each time it comes to view.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView has run. The cast holds because onCreateView returns
        // the GridView itself as the root view.
        if (isVisibleToUser && getView() != null) {
            refresh((GridView) getView());
        }
    }

    private void refresh(GridView grid) {
        ArrayList<String> names = new ArrayList<>();
        try {
            // The asset folder is listed again on every refresh, so the grid is never cached and
            // always matches the current flags.
            for (String name : getContext().getAssets().list(FOLDER)) {
                if (shows(name)) names.add(name);
            }
        } catch (IOException e) {
            // An unreadable asset folder is rethrown unchecked, which crashes instead of showing
            // an empty grid.
            throw new IllegalStateException(e);
        }
        // The resource id 0 is never inflated, because getView below builds each cell itself.
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                // Each cell is half the grid's width tall; for example, in a 900-pixel grid the
                // cells are about 300 wide and 450 tall.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(8, 8, 8, 8);
                // With the 8-pixel padding, the yellow background shows as a frame around marked
                // wallpapers.
                image.setBackgroundColor(isFavorite(getItem(position)) ? Color.YELLOW : Color.TRANSPARENT);
                // Glide loads the image from the android_asset URI and ties the request to this
                // fragment's lifecycle.
                Glide.with(OfflineListFragment.this).load("file:///android_asset/" + FOLDER + "/" + getItem(position)).into(image);
                return image;
            }
        });
    }
}
