/*
 * Opens DetailChannelActivity under Robolectric with an Intent that carries a ChannelDetail and a
 * channel type, then checks the toolbar, the name view and the favourites item in the toolbar's
 * menu. The favourites test opens several activities in a row within one test, so the checked
 * state must outlive each activity instance. It is kept per title and type: "X" marked as TV stays
 * unmarked as Radio.
 */
package elrilor.com.tvspain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elrilor.com.tvspain.component.ChannelDetail;
import elrilor.com.tvspain.model.BaseModel;

@RunWith(RobolectricTestRunner.class)
public class DetailChannelActivityTest {

    private DetailChannelActivity open(String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailChannelActivity.class)
                .putExtra(DetailChannelActivity.TAG_CHANNEL_DETAIL, new ChannelDetail(new BaseModel(title)))
                .putExtra(DetailChannelActivity.TAG_CHANNEL_TYPE, type);
        DetailChannelActivity activity = Robolectric.buildActivity(DetailChannelActivity.class, intent).setup().get();
        // Idles the main looper so that anything the activity posted during setup has run before
        // the caller reads views or the menu.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Menu menu(DetailChannelActivity activity) {
        return activity.<Toolbar>findViewById(R.id.toolbar).getMenu();
    }

    private static boolean marked(DetailChannelActivity activity) {
        return menu(activity).findItem(R.id.action_favorites).isChecked();
    }

    @Test
    public void opensChannelWithTitleAndUpCloses() {
        DetailChannelActivity activity = open("La 1", "TV");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("La 1", toolbar.getTitle().toString());
        assertEquals("La 1", activity.<TextView>findViewById(R.id.channel_name_detail_tv).getText().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Clicking the home (up) item must finish the activity; the navigation icon checked above
        // is that up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesToggleByType() {
        DetailChannelActivity first = open("X", "TV");
        assertFalse(marked(first));
        // performIdentifierAction reports whether some handler consumed the item, so true here
        // means the activity's own menu handling took the favourites click.
        assertTrue(menu(first).performIdentifierAction(R.id.action_favorites, 0));
        assertTrue(marked(first));

        // A new activity for the same title and type reads the stored mark, not the menu state of
        // the first one.
        DetailChannelActivity again = open("X", "TV");
        assertTrue(marked(again));
        assertFalse(marked(open("X", "Radio")));

        menu(again).performIdentifierAction(R.id.action_favorites, 0);
        assertFalse(marked(again));
        // The unmark is stored as well: a fresh TV activity for "X" comes up unchecked again.
        assertFalse(marked(open("X", "TV")));
    }
}
