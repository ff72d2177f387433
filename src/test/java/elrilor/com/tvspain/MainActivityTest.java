/*
 * Checks the main screen under Robolectric: its start state, how the bottom navigation swaps
 * fragments in content_frame, and back handling. It also covers GuideFragment's WebView setup,
 * client and back key, and the settings page's share chooser, version line and heading style.
 * Every test starts from a new activity built in the @Before method. Tab switches go through
 * select, which idles the looper so fragment transactions have committed before the next check.
 */
package elrilor.com.tvspain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import elrilor.com.tvspain.component.AboutTitleTextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt by start before each test, so no test sees another's fragment or menu state.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        // Whatever fragment the activity last put in content_frame; the tests compare its class
        // and its tag.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void select(int tab) {
        activity.findViewById(tab).performClick();
        // Fragment transactions started by the tab click are posted, so without idling shown()
        // would still return the old fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnGuideTabWithToolbarAsActionBar() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("TV.España", toolbar.getTitle().toString());
        // The item selected at start is nav_radio_channels, and it is the item that shows
        // GuideFragment.
        assertEquals(R.id.nav_radio_channels, activity.<BottomNavigationView>findViewById(R.id.nav_view).getSelectedItemId());
        assertTrue(shown() instanceof GuideFragment);
        assertEquals(GuideFragment.TAG, shown().getTag());
    }

    @Test
    public void bottomNavigationSwapsFragments() {
        select(R.id.nav_settings);
        assertTrue(shown() instanceof SettingsFragment);
        assertEquals(SettingsFragment.TAG, shown().getTag());
        select(R.id.nav_radio_channels);
        assertTrue(shown() instanceof GuideFragment);
        // Exactly one fragment after going to settings and back, so each tab replaces the one
        // shown rather than stacking on it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backClosesMainScreen() {
        // With the guide shown, back ends the activity at once instead of popping a fragment.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guidePageLoadsGuideWithItsSettings() {
        WebView webView = ((GuideFragment) shown()).webView;
        // The guide opens on this exact mobile listing URL, so changing the start page breaks this
        // assertion.
        assertEquals("https://www.teletexto.com/teletexto.asp?programacion=TVE1&tv=n&version=movil",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertFalse(webView.getSettings().getDisplayZoomControls());
        assertTrue(webView.getSettings().getLoadWithOverviewMode());
        assertTrue(webView.getSettings().getUseWideViewPort());
    }

    @Test
    public void guideClientDrivesProgressAndKeepsLinksInView() {
        GuideFragment guide = (GuideFragment) shown();
        // The cast proves the WebView's client is the fragment's own GuideWebViewClient, whose
        // callbacks are then called directly.
        GuideFragment.GuideWebViewClient client = (GuideFragment.GuideWebViewClient) shadowOf(guide.webView).getWebViewClient();
        client.onPageFinished(guide.webView, "https://a/");
        assertEquals(View.GONE, guide.progressBar.getVisibility());
        // Returning true means the client handled the link itself: it shows the progress bar again
        // and loads the URL in the same WebView, so links never leave the app's view.
        assertTrue(client.shouldOverrideUrlLoading(guide.webView, "https://b/"));
        assertEquals(View.VISIBLE, guide.progressBar.getVisibility());
        assertEquals("https://b/", shadowOf(guide.webView).getLastLoadedUrl());
    }

    @Test
    public void guideBackKeyGoesBackOnlyWithHistory() {
        WebView webView = ((GuideFragment) shown()).webView;
        ShadowWebView shadow = shadowOf(webView);
        // Robolectric's WebView hands key events to no listener: the one that the fragment set is called here.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // With no history, back is not consumed, so the key event goes on to the activity.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, up));
        shadow.setCanGoBack(true);
        // Even with history, the down event returns false; only the up event triggers goBack,
        // which the count of one below confirms.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, up));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void settingsPageSharesAndShowsVersion() {
        select(R.id.nav_settings);
        View root = shown().getView();
        root.findViewById(R.id.fragment_settings_share_ll).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("TV.España", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text starts "TV. España" with a space, unlike the subject "TV.España".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("TV. España\n\nLista de canales"));

        // The version line joins the app name and the version name with " - ".
        assertEquals("TV.España - 1.0",
                ((TextView) root.findViewById(R.id.fragment_about_version_name_tv)).getText().toString());

        // Assumes the settings root is a ViewGroup whose first child is the AboutTitleTextView
        // heading.
        AboutTitleTextView heading = (AboutTitleTextView) ((ViewGroup) root).getChildAt(0);
        // 18sp converted to pixels with the test device's display metrics, compared within 0.01
        // because text size is a float.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                activity.getResources().getDisplayMetrics()), heading.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, heading.getTypeface().getStyle());
        assertEquals(0xFF0D47A1, heading.getCurrentTextColor());
        // Paddings are compared as raw pixel counts, so they do not scale with density in this
        // check.
        assertEquals(40, heading.getPaddingTop());
        assertEquals(20, heading.getPaddingBottom());
    }
}
