// Replacement of Toasty (es.dmoral.toasty), which no registry here serves: a success or error toast
// with a coloured background.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Color.rgb(56, 142, 60));
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Color.rgb(211, 47, 47));
    }

    /**
     * Unlike Toasty, which adds an icon by default, this toast is plain text on flat colour.
     */
    private static Toast make(Context context, CharSequence message, int color) {
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(color);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        Toast toast = new Toast(context);
        toast.setView(tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }
}
