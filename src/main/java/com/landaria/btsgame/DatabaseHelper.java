package com.landaria.btsgame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the score database. Its one table, Puntuacion, holds a row per saved game: the grid side
 * as codigo (3 to 7), the moves as toques, the seconds as tiempo, the points and the player's name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Puntuacion (codigo INTEGER, toques INTEGER, tiempo INTEGER, puntos INTEGER, nombre TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
