/*
 * Sets up the database schema and creates sessions for the single cart table. createAllTables and
 * dropAllTables delegate to CartGreenDaoBeanDao. OpenHelper creates the tables when a database is
 * first opened at SCHEMA_VERSION, and DevOpenHelper handles a version change by dropping and
 * recreating them. A DaoMaster wraps an open database and registers the DAO class, and newSession
 * then builds DaoSessions from that registered config.
 */
package com.fendevik.myzallsteel.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DevOpenHelper.onUpgrade run on existing databases, which erases
     * all stored cart rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CartGreenDaoBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CartGreenDaoBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a fresh database, where the table cannot
            // already exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * All cart rows are lost. Every table is dropped and onCreate then recreates it. The drop
         * must come first because onCreate creates tables without IF NOT EXISTS.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so the constructor below can
        // handle it.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // The registration must happen here, because DaoSession looks up CartGreenDaoBeanDao.class
        // in daoConfigMap when it is built.
        registerDaoClass(CartGreenDaoBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a Session identity scope for entities loaded through this session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
