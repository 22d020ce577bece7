package com.syretro.zhhc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts stubs/server (unless it already runs) and helps tests wait for what it sends. */
public final class StubServer {
    static final File STATE = new File("target/stub-server");

    private StubServer() {
    }

    public static synchronized void ensureRunning() throws Exception {
        if (open()) {
            return;
        }
        final Process p = new ProcessBuilder("python3", "stubs/server/server.py", "--state", STATE.getPath())
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        long end = System.currentTimeMillis() + 15000;
        while (!open()) {
            if (System.currentTimeMillis() > end || !p.isAlive()) {
                throw new IllegalStateException("stub server did not start; see target/stub-server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean open() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 9999), 300);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The last verification code the server sent to this phone. */
    public static String lastCode(String phone) throws Exception {
        List<String> lines = Files.readAllLines(new File(STATE, "outbox.log").toPath(), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] f = lines.get(i).split(" ");
            if (f[2].equals(phone)) {
                return f[3];
            }
        }
        throw new IllegalStateException("no code for " + phone);
    }

    /** How often the server has counted a tap on column code (order 066). */
    public static int clicks(String code) throws Exception {
        File f = new File(STATE, "state.json");
        String json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new org.json.JSONObject(json).getJSONObject("clicks").optInt(code);
    }

    /** A phone number no earlier run has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Signs a user up straight with the server (not through the app). */
    public static void newUser(String phone, String password) throws Exception {
        try (Socket s = new Socket("127.0.0.1", 9999)) {
            java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            java.io.Writer out = new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            in.readLine();
            out.write(com.syretro.zhhc.netty.Order.dogetyzm(phone) + "\n");
            out.flush();
            in.readLine();
            out.write(com.syretro.zhhc.netty.Order.dozc(phone, password, lastCode(phone), "张三", "500382199001011234") + "\n");
            out.flush();
            if (!in.readLine().contains("\"00\"")) {
                throw new IllegalStateException("sign-up refused");
            }
        }
    }

    /** Calls a method of a page bridge object (added with MyWeb.maddJS) as the page's script would. */
    public static Object callBridge(Object bridge, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** Signs a new user up and in straight with the server, and stores the login as the app does. */
    public static String signIn() throws Exception {
        String phone = newPhone();
        newUser(phone, "secret1");
        try (Socket s = new Socket("127.0.0.1", 9999)) {
            java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            java.io.Writer out = new java.io.OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            in.readLine();
            out.write(com.syretro.zhhc.netty.Order.loginpass(phone, "secret1") + "\n");
            out.flush();
            org.json.JSONObject para = new org.json.JSONObject(in.readLine()).getJSONObject("para");
            com.syretro.zhhc.tools.ToolSP sp = com.syretro.zhhc.tools.ToolSP.getInstance();
            sp.setUsername(phone);
            sp.setPassword("secret1");
            sp.setToken(para.getString("token"));
            sp.setIsLogin(true);
            sp.setUserInfo(new com.google.gson.Gson().fromJson(para.getJSONObject("data").toString(),
                    com.syretro.zhhc.module.UserInfo.DataBean.class));
        }
        return phone;
    }

    /** The submissions the server keeps, newest last. */
    public static org.json.JSONArray submissions() throws Exception {
        String json = new String(Files.readAllBytes(new File(STATE, "state.json").toPath()), StandardCharsets.UTF_8);
        return new org.json.JSONObject(json).getJSONArray("submissions");
    }

    /** Taps a view as a user does: the app drops taps less than 500 ms apart. */
    public static void tap(android.view.View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // virtual time goes on with real time, so that frames are laid out and drawn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
