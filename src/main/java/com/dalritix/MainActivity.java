/*
 * Hosts the app's single content container and swaps fragments into it from a navigation drawer.
 * onCreate wires up the toolbar, the drawer toggle and the menu listener. On a first launch it
 * then selects the home item by calling the same handler a tap would. Each selection builds a new
 * fragment, replaces the container's content, copies the item's title to the toolbar and closes
 * the drawer.
 */
package com.dalritix;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dalritix.ui.gallery.GalleryFragment;
import com.dalritix.ui.home.HomeFragment;
import com.dalritix.ui.send.SendFragment;
import com.dalritix.ui.share.ShareFragment;
import com.dalritix.ui.slideshow.SlideshowFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * The start: a toolbar and a navigation drawer whose items put their fragment in the container.
 * The dashboard (HomeFragment) is shown when the app opens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Brings the toggle's icon in line with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // After a recreation the fragment manager restores the fragment that was showing, so the
        // home fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_home);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_gallery:
                fragment = new GalleryFragment();
                break;
            case R.id.nav_slideshow:
                fragment = new SlideshowFragment();
                break;
            case R.id.nav_share:
                fragment = new ShareFragment();
                break;
            case R.id.nav_send:
                fragment = new SendFragment();
                break;
            // Covers nav_home and any other item id, so an unknown item still shows the dashboard.
            default:
                fragment = new HomeFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        toolbar.setTitle(item.getTitle());
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected.
        return true;
    }
}
