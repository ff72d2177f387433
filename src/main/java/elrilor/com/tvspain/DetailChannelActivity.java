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
import elrilor.com.tvspain.d.BaseModel;

/**
 * Detail screen for one channel. It reads a ChannelDetail or a type string from the intent extras
 * under the two keys below.
 */
public class DetailChannelActivity extends AppCompatActivity {

    /**
     * Callers put a ChannelDetail under this key, or a type string under TAG_CHANNEL_TYPE when
     * there is no ChannelDetail.
     */
    public static final String TAG_CHANNEL_DETAIL = "elrilor.com.tvspain.CHANNEL_DETAIL";
    public static final String TAG_CHANNEL_TYPE = "elrilor.com.tvspain.CHANNEL_TYPE";

    private ImageView channelImage;
    private TextView channelName;

    private ListView sourceList;

    private BaseModel channel;
    private String channelType;

    private MediaPlayer mediaPlayer;

    /**
     * Built with this activity while the fields are set up, before onCreate runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player may never have been created, so it is stopped only when set. This runs after
        // the superclass has handled the back press.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // setStatusBarColor exists only from API 21. Older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        Bundle extras = getIntent().getExtras();
        // When there are no extras, channel and channelType both stay null.
        if (extras != null) {
            ChannelDetail channelDetail = (ChannelDetail) extras.getSerializable(TAG_CHANNEL_DETAIL);
            if (channelDetail != null) {
                channel = channelDetail.getChannel();
                getSupportActionBar();
                channelDetail.getChannel().getTitle();
                throw null;
            } else {
                // The type is read only when no ChannelDetail was passed.
                channelType = extras.getString(TAG_CHANNEL_TYPE);
            }
        }
        //bind
        bindViews();

        //setup ui
        setupUi();

        //load data
        loadChannel();
        throw null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_detail_channel, menu);
        // channelType must be non-null here, because equals is called on it directly.
        if (channelType.equals("TV")) {
            channel.getTitle();
            throw null;
        }
        channel.getTitle();
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the favourites item is handled here. Every other item goes to the superclass.
        if (id == R.id.action_favorites) {
            if (channelType.equals("TV")) {
                channel.getTitle();
                throw null;
            } else {
                channel.getTitle();
                throw null;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadChannel() {
        channel.getTitle();
        throw null;
    }

    private void setupUi() {

    }

    /**
     * These IDs must exist in activity_detail, or the fields stay null.
     */
    private void bindViews() {
        channelImage = (ImageView) findViewById(R.id.channel_image_detail_tv);
        channelName = (TextView) findViewById(R.id.channel_name_detail_tv);

        sourceList = (ListView) findViewById(R.id.channel_source_detail_lv);
    }
}
