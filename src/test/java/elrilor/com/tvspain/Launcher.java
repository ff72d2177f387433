/*
 * Walks the view tree depth first from the window's decor view and prints each view before its
 * children, every level indented two spaces more than its parent.
 */
package elrilor.com.tvspain;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, not a test: launches MainActivity under Robolectric, its Android host, and
 * prints what the screen shows, a view a line with its id and text. The README's start command runs
 * it; surefire's default run does not pick it, since its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that are not in the app's resources, such as ones assigned in code, make
                // this lookup throw, and the raw number is printed instead.
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                line += " #" + view.getId();
            }
        }
        if (view instanceof TextView) {
            // Empty text still prints as a pair of quotes, so text views stay easy to tell apart
            // in the output.
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        // Only containers are descended into, and children are printed in index order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
