package com.syretro.zhhc;

import com.syretro.zhhc.base.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * MyApplication as the tests start it: Robolectric makes a new application for every test in the
 * same JVM, while MyApplication installs the default EventBus, which may be installed only once,
 * so the one of the test before is cleared first.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
