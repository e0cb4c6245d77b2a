/*
 * Declares the app's Room database with six abstract DAO getters that the concrete class fills in.
 * getInstance hands every caller the instance held by Companion, and lock refers to that same
 * Companion object.
 */
package com.dradenex.coloring.crossstitch.dao;

import helpers.DatabaseCompanion;

import db.CategoryDao;
import app.db.GameStateDao;
import db.InviteLinkDao;
import db.PictureDao;
import db.UserPictureDao;
import app.db.WorkDao;

import room.RoomDatabase;

public abstract class KnittingDatabase extends RoomDatabase {
   /**
    * volatile, so an instance written by one thread is seen by others that read this field without
    * locking.
    */
   public static volatile KnittingDatabase INSTANCE;
   public static final DatabaseCompanion Companion = new DatabaseCompanion();
   public static final DatabaseCompanion lock = Companion;

   /** The app's one database, built on first use. */
   public static KnittingDatabase getInstance(android.content.Context context) {
      return Companion.getInstance(context);
   }

   public abstract CategoryDao getCategoryDao();

   public abstract GameStateDao getGameStateDao();

   public abstract InviteLinkDao getInviteLinkDao();

   public abstract WorkDao getWorkDao();

   public abstract UserPictureDao getUserPictureDao();

   public abstract PictureDao getPictureDao();
}
