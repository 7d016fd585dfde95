package com.welberex.zhunong.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs {@link StartMainScreen} (LaunchActivity under Robolectric, with the
 * backend stand-in on 127.0.0.1) and prints what the screens show.
 */
public class StartMain {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartMainScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
