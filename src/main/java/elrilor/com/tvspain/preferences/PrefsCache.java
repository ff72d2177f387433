package elrilor.com.tvspain.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import c.a.b.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps one instance per preferences file name, cached in a static map. It holds the favourite
 * channels' titles, one set for TV and one for radio.
 */
public class PrefsCache {

    private static final String FAVORITE_TV = "favorite_tv";
    private static final String FAVORITE_RADIO = "favorite_radio";

    private static HashMap<String, PrefsCache> instances = new HashMap<>();
    private SharedPreferences preferences;
    private c_2 prefsHelper;

    private PrefsCache(Context context, String prefsName) {
        // Uses the application context, so a cached instance does not hold on to an activity.
        preferences = context
                .getApplicationContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        prefsHelper = new c_2();
    }

    private static PrefsCache getInstance(Context context,
                                          String prefsName) {
        if (null == instances) {
            instances = new HashMap<>();
        }
        // A null or empty name maps to the default file, so both share one instance.
        if (TextUtils.isEmpty(prefsName)) {
            prefsName = "MyDefSharedPreference";
        }
        PrefsCache instance = instances.get(prefsName);
        if (null == instance) {
            instance = new PrefsCache(context, prefsName);
            instances.put(prefsName, instance);
        }
        return instance;
    }

    /**
     * The map is not synchronized itself. This synchronized entry is the only caller.
     */
    public static synchronized PrefsCache getInstance(Context context) {
        return getInstance(context, "MyDefSharedPreference");
    }

    public boolean isTvFavorite(String title) {
        return getFavorites(FAVORITE_TV).contains(title);
    }

    public boolean isRadioFavorite(String title) {
        return getFavorites(FAVORITE_RADIO).contains(title);
    }

    /**
     * Adds the channel to the TV favourites, or removes it when it is one, and returns whether it
     * is a favourite now.
     */
    public boolean toggleTvFavorite(String title) {
        return toggleFavorite(FAVORITE_TV, title);
    }

    public boolean toggleRadioFavorite(String title) {
        return toggleFavorite(FAVORITE_RADIO, title);
    }

    private Set<String> getFavorites(String key) {
        return preferences.getStringSet(key, new HashSet<String>());
    }

    private boolean toggleFavorite(String key, String title) {
        // A copy: the set that SharedPreferences returns must not be changed.
        Set<String> favorites = new HashSet<>(getFavorites(key));
        boolean favorite = !favorites.remove(title);
        if (favorite) {
            favorites.add(title);
        }
        preferences.edit().putStringSet(key, favorites).apply();
        return favorite;
    }
}
