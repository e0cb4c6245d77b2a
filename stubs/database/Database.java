// Stands in for androidx.room.RoomDatabase under a renamed name (the real members are used as they are).
package database;

/** Room database as the GameState DAO names it. */
public abstract class Database extends x3.e0_2 {
}
