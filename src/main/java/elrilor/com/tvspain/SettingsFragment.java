/*
 * Settings tab that shows the app's name and version and a row that opens a share chooser with
 * fixed Spanish text. onCreateView inflates the layout, binds the views and then wires the share
 * row and fills in the version. This order matters because each later step uses the bound views.
 */
package elrilor.com.tvspain;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class SettingsFragment extends Fragment {

    /**
     * Used by MainActivity as the tag when it puts this fragment in place.
     */
    public static final String TAG = SettingsFragment.class.getSimpleName();

    private LinearLayout shareLayout;
    private TextView versionNameTextView;

    private View rootView;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Must come first: the share listener and the version text both use the views bound here.
        bindViews();
        setupViews();
        setupShareButton();
        setVersionName();

        return rootView;
    }

    private void setupViews() {

    }

    private void setupShareButton() {
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_SEND plain-text intent goes through createChooser, so the user picks
                // the target app each time, under a title taken from a string resource.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "TV.España");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "TV. España\n" +
                        "\n" +
                        "Lista de canales de televisión, y radio, que se emiten en abierto por Internet. Especialmente enfocado a España, Gratuito.\n\n");
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.about_share)));
            }
        });
    }


    private void bindViews() {
        shareLayout = (LinearLayout) rootView.findViewById(R.id.fragment_settings_share_ll);
        versionNameTextView = (TextView) rootView.findViewById(R.id.fragment_about_version_name_tv);
    }

    /**
     * Reads versionName for this app's own package. With app_name "X" and versionName "1.0", the
     * text reads "X - 1.0".
     */
    private void setVersionName() {

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            versionNameTextView.setText(getString(R.string.app_name) + " - " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
