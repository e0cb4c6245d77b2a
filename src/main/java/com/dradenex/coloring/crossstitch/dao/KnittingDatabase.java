package com.dradenex.coloring.crossstitch.dao;

import helpers.DatabaseCompanion;

import db.CategoryDao;
import app.db.GameStateDao;
import db.InviteLinkDao;
import db.UserPictureDao;
import app.db.WorkDao;

import room.RoomDatabase;

/**
 * Database exposing one DAO per data area; INSTANCE is volatile so a singleton set on one thread
 * is seen by others.
 */
public abstract class KnittingDatabase extends RoomDatabase {
   public static volatile KnittingDatabase INSTANCE;
   public static final DatabaseCompanion Companion = new DatabaseCompanion();

   public abstract CategoryDao getCategoryDao();

   public abstract GameStateDao getGameStateDao();

   public abstract InviteLinkDao getInviteLinkDao();

   public abstract WorkDao getWorkDao();

   public abstract UserPictureDao getUserPictureDao();
}
