package com.obvodor.foreclosure.app.utils;

import java.util.LinkedList;

/**
 * In-app log buffer holding the latest HTTP results.
 */
public class Logcat {
    private static final int MAX = 100;
    private static final LinkedList<String> LOGS = new LinkedList<>();

    public static synchronized void addLog(String log) {
        LOGS.addLast(log);
        // The oldest entry goes first, so at most MAX (100) entries are kept.
        if (LOGS.size() > MAX) {
            LOGS.removeFirst();
        }
    }
}
