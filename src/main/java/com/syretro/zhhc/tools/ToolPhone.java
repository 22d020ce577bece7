package com.syretro.zhhc.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Phone calls.
 */
public class ToolPhone {

    /**
     * Opens the phone app with the number; direct calls it at once, otherwise the user dials it.
     */
    public static void callNo(Context context, String phone, boolean direct) {
        if (phone == null || phone.trim().isEmpty()) {
            Toast.makeText(context, "没有电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(direct ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        }
    }
}
