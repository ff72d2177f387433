/*
 * Text view for section titles that applies one fixed style in every constructor: 18sp bold text
 * in the blue_900 colour, with top and bottom padding.
 */
package elrilor.com.tvspain.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import elrilor.com.tvspain.R;

public class AboutTitleTextView extends AppCompatTextView {
    public AboutTitleTextView(Context context) {
        super(context);
        applyStyle(context, null);
    }

    public AboutTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs);
    }

    public AboutTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Runs after super, so it overrides any size, typeface, colour or padding set in XML. The
     * padding is in pixels (40 top, 20 bottom), so its visible size depends on screen density.
     */
    private void applyStyle(Context context, AttributeSet attrs) {
        setTextSize(18);
        setTypeface(null, Typeface.BOLD);
        setTextColor(getResources().getColor(R.color.blue_900));

        setPadding(0, 40, 0, 20);

    }
}
