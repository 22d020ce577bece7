/*
 * Checks the app's orders against the stub server over the app's shared Netty channel, plus HTTP
 * uploads. Before each test Replies is registered on the default EventBus and the channel must be
 * active; ask clears the last reply, writes an order and waits for a reply of the asked class.
 * signUpAndLogIn chains three asks, and its token feeds the upload test.
 */
package com.syretro.zhhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lib.krt_netty_lib.NettyClient;
import com.syretro.zhhc.module.Para003;
import com.syretro.zhhc.module.Para004;
import com.syretro.zhhc.module.ParaResult;
import com.syretro.zhhc.module.UserInfo;
import com.syretro.zhhc.netty.HeartBeatReqHandler;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.UploadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * The orders over the app's own Netty connection (NettyClient with HeartBeatReqHandler and
 * LoginHandler, as MyApplication joins them) against stubs/server, and the uploads over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private final Replies replies = new Replies();

    public static class Replies {
        /**
         * Only the newest reply is kept; volatile because the test thread polls it while another
         * thread may set it.
         */
        volatile Object last;

        /** Every reply: LoginHandler posts each as its own ParaResult subclass. */
        @Subscribe
        public void on(ParaResult e) {
            last = e;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.ensureRunning();
    }

    @Before
    public void listen() throws Exception {
        EventBus.getDefault().register(replies);
        StubServer.await(() -> NettyClient.getInstance().getChannel() != null && NettyClient.getInstance().getChannel().isActive());
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(replies);
    }

    @SuppressWarnings("unchecked")
    private <T> T ask(String order, Class<T> reply) throws Exception {
        // Cleared first so a same-class reply left from an earlier order cannot end the wait at
        // once.
        replies.last = null;
        NettyClient.getInstance().getChannel().writeAndFlush(order);
        // If a reply of another class arrives after the wanted one, it overwrites it and the wait
        // may time out.
        StubServer.await(() -> reply.isInstance(replies.last));
        return (T) replies.last;
    }

    /** Signs a new user up with the code the server issued and gives a login token. */
    static String signUpAndLogIn(ProtocolTest t, String phone, String password) throws Exception {
        // The code request must succeed first, since sign-up reads the code the server wrote to
        // its outbox.
        assertEquals("00", t.ask(Order.dogetyzm(phone), Para004.class).getResult());
        Para003 signUp = t.ask(Order.dozc(phone, password, StubServer.lastCode(phone), "张三", "500382199001011234"), Para003.class);
        assertEquals(signUp.getMessage(), "00", signUp.getResult());
        UserInfo login = t.ask(Order.loginpass(phone, password), UserInfo.class);
        assertEquals("00", login.getResult());
        assertEquals("男", login.getData().getSex());
        return login.getToken();
    }

    @Test
    public void aWriteIdleChannelSendsAHeartbeat() throws Exception {
        // An embedded channel holding only the heartbeat handler: a writer-idle event must make it
        // write the string 0 outbound.
        io.netty.channel.embedded.EmbeddedChannel channel = new io.netty.channel.embedded.EmbeddedChannel(new HeartBeatReqHandler());
        channel.pipeline().fireUserEventTriggered(io.netty.handler.timeout.IdleStateEvent.WRITER_IDLE_STATE_EVENT);
        assertEquals("0", channel.readOutbound());
    }

    @Test
    public void aSecondSendRestartsTheWaitForAReply() throws Exception {
        com.syretro.zhhc.activity.LoginActivity a = Robolectric.buildActivity(com.syretro.zhhc.activity.LoginActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // The second send comes 500 ms after the first; the clock then runs 1100 ms more, 1600 ms
        // after the first, and the test passes only if no timeout toast shows and the dialog stays
        // open.
        a.sendInfo("0");
        main.idleFor(java.time.Duration.ofMillis(500));
        a.sendInfo("0");
        main.idleFor(java.time.Duration.ofMillis(1100));
        assertFalse("请求超时，请重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadIsStoredAndServedBack() throws Exception {
        ToolSP.getInstance().setToken(signUpAndLogIn(this, StubServer.newPhone(), "secret1"));
        File photo = new File("target/upload-test.jpg");
        Files.write(photo.toPath(), "photo bytes".getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the callback lambda hand its list back to the test thread.
        final List<String>[] urls = new List[1];
        new UploadUtil(activity).upload(UploadUtil.IMAGE, Collections.singletonList(photo.getPath()),
                result -> urls[0] = result);
        StubServer.await(() -> urls[0] != null);
        assertEquals(1, urls[0].size());
        try (InputStream in = new URL(urls[0].get(0)).openStream()) {
            // The \A delimiter makes the scanner return the whole stream as one token, so the
            // served file must equal what was written.
            assertEquals("photo bytes", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // Reset so the second wait ends only on the media upload's result.
        urls[0] = null;
        new UploadUtil(activity).upload(UploadUtil.MEDIA, Collections.singletonList(photo.getPath()), result -> urls[0] = result);
        StubServer.await(() -> urls[0] != null);
        assertTrue(urls[0].get(0).contains("/upload/media/"));
    }
}
