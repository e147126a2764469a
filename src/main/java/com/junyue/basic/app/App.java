/*
 * Keeps the running application in a static field for code that has no context at hand, and starts
 * ARouter when the process starts.
 */
package com.junyue.basic.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The application: the context that the app's helpers use, and the router's start.
 */
public class App extends Application {
    /**
     * Null until onCreate has run.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }
}
