/*
 * Hosts the app's screens in the window's content area. On first creation it adds the registration
 * splash fragment there. The About menu item replaces whatever is showing in that same container
 * with the About fragment. Because every fragment shares android.R.id.content as its container,
 * each replace swaps out the current screen.
 */
package com.zaldelix.handigo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zaldelix.handigo.R;
import com.zaldelix.handigo.fragment.AboutFragment;
import com.zaldelix.handigo.fragment.RegisterSplashFragment;

/**
 * The launcher: shows the registration splash, and the About screen from the menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager restores the fragment that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, RegisterSplashFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_about) {
            // On the back stack, so that About's back arrow returns here.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AboutFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        // Items other than About get the default handling.
        return super.onOptionsItemSelected(item);
    }
}
