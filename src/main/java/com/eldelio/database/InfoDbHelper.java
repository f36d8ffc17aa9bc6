/*
 * Creates the SQLite file myInfoOne.db with a single myInfoOne table that InfoDao reads and
 * writes; the version passed in goes to SQLiteOpenHelper.
 */
package com.eldelio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InfoDbHelper extends SQLiteOpenHelper {
    public InfoDbHelper(Context context,String name,int version){
        super(context,"myInfoOne.db",null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet; SQLite does not enforce the varchar
        // lengths, so longer text is still stored.
        String sql="CREATE table myInfoOne(id integer primary key autoincrement," +
                "title varchar(20)," +
                "message varchar(20)," +
                "type varchar(20)," +
                "image varchar(100)," +
                "url varchar(20)," +
                "data varchar(30)," +
                "videoid varchar(30))";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
