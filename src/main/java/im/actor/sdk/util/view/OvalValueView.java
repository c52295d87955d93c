/*
 * Shows a removable date chip whose text follows the stored time and the time switch. Taps on the
 * text or the remove label go to one callback, which can be set later and may stay null.
 */
package im.actor.sdk.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import im.actor.sdk.R;

/**
 * A date in a rounded box, with a button that removes it. 0 is no date.
 */
public class OvalValueView extends LinearLayout {

    public interface EventCallBack {
        void onContentClick();

        void onRemoveClick();
    }

    /**
     * value shows the formatted date; date keeps the epoch milliseconds; timeEnable picks the
     * pattern; callBack receives the taps.
     */
    private final TextView value;
    private long date;
    private boolean timeEnable = true;
    private EventCallBack callBack;

    public OvalValueView(Context context) {
        this(context, null);
    }

    public OvalValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.rounded_24dp_bg_border_grey);
        value = new TextView(context);
        value.setPadding(24, 8, 8, 8);
        // The listener reads callBack when the tap happens, so a callback set after construction
        // still receives it.
        value.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onContentClick();
            }
        });
        TextView remove = new TextView(context);
        remove.setText(R.string.oval_value_remove);
        remove.setPadding(8, 8, 24, 8);
        remove.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onRemoveClick();
            }
        });
        addView(value);
        addView(remove);
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
        // Formats the current date again so the text follows the new setting at once.
        setDate(date);
    }

    public void setCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
        // Formats in the default locale as year/month/day, with hours and minutes added when time
        // is enabled; 0 clears the text.
        value.setText(date == 0 ? "" : new SimpleDateFormat(timeEnable ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd",
                Locale.getDefault()).format(new Date(date)));
    }
}
