/*
 * Hosts a bottom navigation bar that swaps fragments into one content frame: the
 * nav_radio_channels item shows GuideFragment along with an ad, and the settings item shows
 * SettingsFragment. onCreate starts the ad SDK, sets the toolbar and creates the default
 * PrefsCache. It then selects the guide item, which runs the listener and puts the first fragment
 * in place.
 */
package elrilor.com.tvspain;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import elrilor.com.tvspain.preferences.PrefsCache;

public class MainActivity extends AppCompatActivity {

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onBackPressed() {
        // The ad object gets the back press before the default handling, which may finish the
        // activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Creates and caches the default preferences instance; the returned instance is not needed here.
        PrefsCache.getInstance(this);

        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.nav_view);

        // Set before the selection below, so that selecting the item triggers it.
        navView.setOnNavigationItemSelectedListener(navigationListener);

        // Selecting nav_radio_channels here runs the listener, so the screen opens on
        // GuideFragment and shows an ad.
        navView.setSelectedItemId(R.id.nav_radio_channels);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int id = item.getItemId();

            Fragment initializingFragment = null;
            String tag = null;

            // An ad is shown each time this item is chosen, including the first selection from
            // onCreate.
            if (id == R.id.nav_radio_channels) {
                initializingFragment = GuideFragment.newInstance();
                tag = GuideFragment.TAG;

                startAppAd.showAd();

            } else if (id == R.id.nav_settings) {
                initializingFragment = SettingsFragment.newInstance();
                tag = SettingsFragment.TAG;
            }

            // For other ids the content stays as it is, but returning true still marks the tapped
            // item as selected.
            if (initializingFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // A new instance replaces whatever is in content_frame, so returning to the guide
                // tab loads its page again. No back stack entry is added, so back leaves the
                // activity instead of returning to the previous tab.
                fragmentTransaction.replace(R.id.content_frame, initializingFragment, tag);
                fragmentTransaction.commit();
            }
            return true;
        }
    };
}
