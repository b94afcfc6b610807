package com.school.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Runs the school server stand-in (stubs/server) on this machine for a test, on the test's own data. */
public final class TestServer {
    public static Process process;
    public static int port;

    public static void start(String dataJson) throws Exception {
        // beside the test resources' "files" folder, which the server serves the logo and photos from
        File data = File.createTempFile("school", ".json", new File(TestServer.class.getResource("/school.json").toURI()).getParentFile());
        data.deleteOnExit();
        Files.write(data.toPath(), dataJson.getBytes(StandardCharsets.UTF_8));
        startFile(data.getPath());
    }

    public static void startFile(String dataFile) throws Exception {
        stop();
        if (port == 0) {
            // One port for the whole run: the app's repositories keep their client once made.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", dataFile, String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        if (line == null) {
            throw new IllegalStateException("server did not start");
        }
        new Thread(() -> out.lines().forEach(l -> { })).start();
        System.setProperty("school.server.url", "http://localhost:" + port);
    }

    public static void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
    }

    /** Runs the main looper until the condition holds, while the app's calls go to the server. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
