/*
 * Application subclass that uses lifecycle callbacks, registered in onCreate, to record every
 * activity in a static list in creation order from creation until destruction. The static helpers
 * search that list by exact class to find or finish screens. It also opens the cart database
 * lazily and keeps one greenDAO session for the whole process.
 */
package com.fendevik.myzallsteel.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fendevik.myzallsteel.greendao.gen.DaoMaster;
import com.fendevik.myzallsteel.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the stack of open activities for the screens that look one up or close it,
 * and hands out the greenDAO session of the local cart database.
 */
public class MyApplication extends Application {

    /** File name of the local database that holds the guest cart (table CART_GREEN_DAO_BEAN). */
    public static final String DATABASE_NAME = "myzallsteel.db";

    /**
     * Set in onCreate, so getInstance() returns null before then.
     */
    private static MyApplication instance;
    /**
     * Kept in creation order, so findActivity meets the oldest instance of a class first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed on destruction, so the list holds only activities
                // not yet destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The cart's DAO session. The database is opened on first use; DevOpenHelper drops and
     * recreates the tables when the schema version changes.
     */
    public synchronized DaoSession getDaoSession() {
        // Built once under the lock; every later caller gets the same session and so shares one
        // database handle.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DATABASE_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** The first open activity of the class, or null. */
    public static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match, so an instance of a subclass of cls is not found.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every open activity of the class. */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy so the list can change during the loop, for instance through a destroy
        // callback, without breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** Finishes the first open activity of the class. */
    public static void finishFirstOfClass(Class<?> cls) {
        // Finishes the oldest match only; later instances of the same class stay open.
        Activity activity = findActivity(cls);
        if (activity != null) {
            activity.finish();
        }
    }
}
