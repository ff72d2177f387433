/*
 * Shows a web page inside a WebView as a tab's content, with zoom, JavaScript and DOM storage
 * enabled. A progress bar is hidden when a page finishes loading. Links tapped in the page load in
 * the same WebView and show the bar again, and the back key steps back through the WebView's
 * history before it leaves the screen. A menu with a white-tinted search icon is also defined.
 */
package elrilor.com.tvspain;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class GuideFragment extends Fragment {

    /**
     * Used by MainActivity as the tag when it puts this fragment in place.
     */
    public static final String TAG = GuideFragment.class.getSimpleName();

    private View rootView;

    /**
     * Package-private so that the inner client and the key listener can reach the view and the
     * bar.
     */
    WebView webView;

    ProgressBar progressBar;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_guide, container, false);

        setHasOptionsMenu(false);

        webView = (WebView) rootView.findViewById(R.id.webview01);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        webView.setWebViewClient(new GuideWebViewClient());

        // Pinch zoom uses the built-in controls, while setDisplayZoomControls(false) hides their
        // on-screen buttons.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is laid out at its own viewport width and zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl("https://www.teletexto.com/teletexto.asp?programacion=TVE1&tv=n&version=movil");

        webView.canGoBack();
        // Key events reach this listener while the WebView has focus.
        webView.setOnKeyListener(new View.OnKeyListener()
        {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Acts once per press, on release, and only while there is history. After
                // following two links, two back presses return to the first page, and the third
                // falls through (false) to the activity.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack())
                {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * The icon is wrapped so that the white tint can be applied to it, and getContext is checked
     * because the colour lookup needs a context.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_guide, menu);

        MenuItem searchIcon = menu.findItem(R.id.action_search);

        if (getContext() != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(searchIcon.getIcon());
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.white));
            menu.findItem(R.id.action_search).setIcon(wrappedDrawable);
        }

        SearchView searchView = (SearchView) searchIcon.getActionView();
    }

    public class GuideWebViewClient extends WebViewClient {

        /**
         * Hides the bar after each page, whether it was the first load or a followed link.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true stops the WebView's own handling; the explicit loadUrl keeps every link
         * in this WebView and shows the bar until onPageFinished runs.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

    }
}
