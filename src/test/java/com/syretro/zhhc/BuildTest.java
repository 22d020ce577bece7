package com.syretro.zhhc;

import static org.junit.Assert.assertEquals;

import com.syretro.zhhc.tools.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build: the manifest and resources reach the app as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void appReadsTheInterfaceVersionFromTheManifest() {
        // MyApplication reads INTERFACEVER as a float; a value without a decimal point would give 0.0
        assertEquals("1.0", Constants.DOC_VER);
        assertEquals("社区服务", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
