/*
 * Shows one channel's title in the toolbar and in a text view, and lets the user mark the channel
 * as a TV or radio favourite. onCreate shows an ad, reads the channel and its type from the intent
 * extras, binds the views and then fills in the name. The options menu later reads the same two
 * fields to show and flip the favourite state through PrefsCache, keyed by the channel's title.
 */
package elrilor.com.tvspain;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.startapp.android.publish.adsCommon.StartAppAd;

import elrilor.com.tvspain.component.ChannelDetail;
import elrilor.com.tvspain.model.BaseModel;
import elrilor.com.tvspain.preferences.PrefsCache;

/**
 * Detail screen for one channel. It reads a ChannelDetail and a type string from the intent extras
 * under the two keys below.
 */
public class DetailChannelActivity extends AppCompatActivity {

    /**
     * Callers put a ChannelDetail under this key, and its type string ("TV" for a TV channel, else
     * radio) under TAG_CHANNEL_TYPE.
     */
    public static final String TAG_CHANNEL_DETAIL = "elrilor.com.tvspain.CHANNEL_DETAIL";
    public static final String TAG_CHANNEL_TYPE = "elrilor.com.tvspain.CHANNEL_TYPE";

    /**
     * Bound in bindViews, which onCreate calls only after the extras have been read.
     */
    private ImageView channelImage;
    private TextView channelName;

    private ListView sourceList;

    /**
     * Set from the ChannelDetail extra in onCreate; its title is both the text shown by
     * loadChannel and the key into the favourite sets.
     */
    private BaseModel channel;
    /**
     * Compared with "TV" exactly, so any other value, including "tv", selects the radio
     * favourites.
     */
    private String channelType;

    private MediaPlayer mediaPlayer;

    /**
     * Built with this activity as its context when the instance is constructed, before onCreate
     * runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);


    /**
     * The toolbar's up arrow is routed to the same path as the back key, so it also reaches the
     * player stop below.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the player is stopped only when one exists.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        startAppAd.showAd();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which is handled by onSupportNavigateUp above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getSerializable gives null when the key is absent, and the null check below then
            // skips both the channel and the title.
            ChannelDetail channelDetail = (ChannelDetail) extras.getSerializable(TAG_CHANNEL_DETAIL);
            if (channelDetail != null) {
                channel = channelDetail.getChannel();
                getSupportActionBar().setTitle(channelDetail.getChannel().getTitle());
            }
            // The type is read whether or not a ChannelDetail was passed: the menu and the favourites need both.
            channelType = extras.getString(TAG_CHANNEL_TYPE);
        }
        //bind
        bindViews();

        //setup ui
        setupUi();

        //load data
        loadChannel();
    }

    /**
     * The menu is built after onCreate, so channel and channelType have already been read. The
     * check mark comes from the stored set for the channel's type, matched by title: type "TV"
     * with the title in the TV set gives a checked item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_detail_channel, menu);
        MenuItem favorites = menu.findItem(R.id.action_favorites);
        if (channelType.equals("TV")) {
            favorites.setChecked(PrefsCache.getInstance(this).isTvFavorite(channel.getTitle()));
            return true;
        }
        favorites.setChecked(PrefsCache.getInstance(this).isRadioFavorite(channel.getTitle()));
        return true;
    }

    /**
     * A tap on favourites flips the stored membership and sets the check mark to the returned
     * state, so the menu and the storage stay in step. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favorites) {
            if (channelType.equals("TV")) {
                item.setChecked(PrefsCache.getInstance(this).toggleTvFavorite(channel.getTitle()));
            } else {
                item.setChecked(PrefsCache.getInstance(this).toggleRadioFavorite(channel.getTitle()));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs bindViews to have run and channel to be set, which is why onCreate calls it last.
     */
    private void loadChannel() {
        channelName.setText(channel.getTitle());
    }

    private void setupUi() {

    }

    /**
     * The ids belong to the layout set in onCreate, so this must run after setContentView.
     */
    private void bindViews() {
        channelImage = (ImageView) findViewById(R.id.channel_image_detail_tv);
        channelName = (TextView) findViewById(R.id.channel_name_detail_tv);

        sourceList = (ListView) findViewById(R.id.channel_source_detail_lv);
    }
}
