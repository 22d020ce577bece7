/*
 * A prebuilt subscriber index for EventBus. A static map, filled once in the static initializer,
 * ties each subscriber class to its handler method names, event types, thread modes and, where
 * given, priority and sticky flags. An EventBus built with this index asks getSubscriberInfo for
 * each class it registers instead of finding handlers by reflection. Each name and parameter type
 * must match a real @Subscribe method, such as MainActivity's djGetAppColumnNumber(Para066) and
 * djGetappnum(Para067); otherwise registration points at a method that is not there.
 */
package com.syretro.zhhc;

import com.syretro.zhhc.bean.NullPara;
import com.syretro.zhhc.module.Para003;
import com.syretro.zhhc.module.Para004;
import com.syretro.zhhc.module.Para006;
import com.syretro.zhhc.module.Para007;
import com.syretro.zhhc.module.Para008;
import com.syretro.zhhc.module.Para009;
import com.syretro.zhhc.module.Para010;
import com.syretro.zhhc.module.Para021;
import com.syretro.zhhc.module.Para022;
import com.syretro.zhhc.module.Para049;
import com.syretro.zhhc.module.Para052;
import com.syretro.zhhc.module.Para063;
import com.syretro.zhhc.module.Para066;
import com.syretro.zhhc.module.Para067;
import com.syretro.zhhc.module.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Holds one entry per subscriber class. putIndex uses plain put, so if a class were listed
     * twice, only the later entry would remain.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument in every entry turns on the superclass check, so EventBus also looks
        // up the entry of each parent class.
        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.OldManActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djGetAppColumnNumber", Para066.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.fragment.Sy_fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djLoginEvent", Para052.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("DoGetWeather", Para049.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_CommonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djGetAppColumnNumber", Para066.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_YlHealthActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgetfwlb", Para022.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_SqHospitalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgetfwlb", Para021.class, ThreadMode.MAIN),
        }));

        // No thread mode is given here, so onNullEvent uses EventBus's default POSTING mode and
        // runs on the posting thread. Through the superclass check, subclasses such as
        // MainActivity also get this handler.
        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNullEvent", NullPara.class),
        }));

        // The five entries share the name djgettype but differ in event type, so each overload is
        // its own subscription.
        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_GovernmentFormActivity1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgettype", Para006.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para063.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para007.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para008.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para009.class, ThreadMode.MAIN),
        }));

        // Must stay in step with the two @Subscribe methods in MainActivity.
        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djGetAppColumnNumber", Para066.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djGetappnum", Para067.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_GovernmentFormActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgettype", Para006.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para063.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para007.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para008.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djgettype", Para009.class, ThreadMode.MAIN),
        }));

        // The extra arguments set priority 3 and non-sticky delivery. Within the same thread mode,
        // EventBus delivers a UserInfo event to this handler before handlers with the default
        // priority 0.
        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djLoginEvent", UserInfo.class, ThreadMode.MAIN, 3, false),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.fragment.My_fragment1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djLoginEvent", UserInfo.class, ThreadMode.MAIN, 3, false),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.base.BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNullEvent", NullPara.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.PasswordChangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djZcEvent", Para003.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djGetYzm", Para004.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.fragment.Sy_fragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djLoginEvent", Para052.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("DoGetWeather", Para049.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_GovernmentActionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djzwwstype", Para063.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_HouserFormActivity1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgetfwlb", Para010.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.UserRegistrationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djZcEvent", Para003.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("djGetYzm", Para004.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.syretro.zhhc.activity.Dj_HouserFormActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("djgetfwlb", Para010.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys on the class the info describes.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for a class that is not listed; EventBus then falls back to finding that
        // class's handlers by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
