package com.syretro.zhhc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import com.syretro.zhhc.netty.Order;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: manifest and resources reach Robolectric, and the app's own code runs on the JVM. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void manifestGivesTheInterfaceVersionAsAFloat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        float ver = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getFloat("INTERFACEVER");
        assertEquals("1.0", ver + "");
        assertEquals("社区服务", app.getString(R.string.app_name));
    }

    @Test
    public void orderCarriesItsCodeAndParameters() {
        JSONObject order = JSONObject.fromObject(Order.loginpass("13800000000", "secret"));
        assertEquals("002", order.getString("order"));
        assertEquals("secret", order.getJSONObject("para").getString("password"));
    }
}
