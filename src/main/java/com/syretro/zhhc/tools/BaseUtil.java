package com.syretro.zhhc.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.lib.toolslib.LToolFile;
import com.syretro.zhhc.util.DensityUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

/**
 * Small helpers shared by the screens.
 */
public class BaseUtil {

    /** Gives a view a ripple when touched, over its background. */
    public static void setMaterialRipple(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable content = view.getBackground();
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), content,
                    content == null ? new ColorDrawable(Color.WHITE) : null));
        }
        view.setClickable(true);
    }

    /** A confirm listener that closes its dialog. */
    public static SweetAlertDialog.OnSweetClickListener sweetDismiss() {
        return new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismiss();
            }
        };
    }

    /** Whether the service of this class name is running. */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Creates this folder under the external storage. */
    public static void makeRootDirectory(String path) {
        LToolFile.makeRootDirectory(path);
    }

    /** Whether GPS or network positioning is on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the location settings, where the user can turn GPS on. */
    public static void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** The name of the process with this id, or null. */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * Shows the image at url in the view, the default picture while loading or when there is none,
     * cropped to a circle when asked.
     */
    public static void loadImg2(String url, ImageView view, int defaultRes, Context context, boolean circle) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultRes);
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes);
        if (circle) {
            request = request.transform(new GlideCircleTransform(context));
        }
        request.into(view);
    }

    public static int dipToPx(Context context, int dip) {
        return DensityUtil.dip2px(context, dip);
    }
}
