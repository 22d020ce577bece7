package com.syretro.zhhc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpTest {
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/shot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        StubServer.ensureRunning();
        String[] names = (System.getenv("SHOTS") == null ? "LoginActivity" : System.getenv("SHOTS")).split(",");
        for (String n : names) {
            Class<?> c = Class.forName(n.contains(".") ? n : "com.syretro.zhhc.activity." + n);
            Intent i = new Intent().setClassName("com.syretro.zhhc", c.getName()).putExtra("title", "标题").putExtra("flag", "2").putExtra("lat", "29.997").putExtra("lng", "106.27").putExtra("MODE", 1).putExtra("url", "http://app.portal.example:8888/x").putExtra("type", "fw5").putExtra("id","1");
            Activity a = (Activity) Robolectric.buildActivity((Class) c, i).setup().get();
            StubServer.await(() -> true);
            Thread.sleep(300);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            shot(a, c.getSimpleName());
        }
    }
}
