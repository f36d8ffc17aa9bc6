/*
 * Reads, adds and clears rows of the myInfoOne table through InfoDbHelper, turning each row into
 * an Info. Every method opens its own database handle and closes it before returning, so no
 * connection is held between calls.
 */
package com.eldelio.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldelio.database.InfoDbHelper;
import com.eldelio.model.Info;

import java.util.ArrayList;
import java.util.List;

public class InfoDao {

    Context context;

    private final InfoDbHelper dbHelper;

    public InfoDao(Context context,String name,int version) {
        this.context = context;
        dbHelper = new InfoDbHelper(this.context, name, version);
    }

    //查询数据
    public List<Info> queryInfos() {
        List<Info> infoList = new ArrayList<>();
        String title;
        String message;
        String type;
        String image;
        String url;
        String data;
        String videoid;
        Info info;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] columns = new String[]{"title", "message", "type", "image", "url", "data", "videoid"};

        // Rows come back sorted by the data column as text, highest first. The cursor reads
        // columns in the order of the columns array, so index 0 is title and index 6 is videoid.
        // An empty table yields an empty list.
        Cursor cursor = db.query("myInfoOne", columns, null, null, null, null, "data desc");
        while (cursor.moveToNext()) {
            title = cursor.getString(0);
            message = cursor.getString(1);
            type = cursor.getString(2);
            image = cursor.getString(3);
            url = cursor.getString(4);
            data = cursor.getString(5);
            videoid = cursor.getString(6);
            info = new Info();

            info.setImage(image);
            info.setTitle(title);
            info.setMessage(message);
            info.setType(type);
            info.setUrl(url);
            info.setData(data);
            // The row's videoid, not its autoincrement id, becomes the Info's id.
            info.setId(videoid);
            infoList.add(info);
        }
        cursor.close();
        db.close();
        return infoList;
    }

    //插入数据
    public void insertInfo(String tableName, ContentValues contentValues) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        contentValues.put("title", contentValues.getAsString("title"));
        contentValues.put("message", contentValues.getAsString("message"));
        contentValues.put("type",contentValues.getAsString("type"));
        contentValues.put("image",contentValues.getAsString("image"));
        contentValues.put("url",contentValues.getAsString("url"));
        contentValues.put("videoid",contentValues.getAsString("videoid"));

        // Rows always go into myInfoOne; any column that contentValues leaves out or sets to null
        // is stored as NULL.
        db.insert("myInfoOne", null, contentValues);
        db.close();
    }

    //删除所有表数据
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row but keeps the table; SQLite AUTOINCREMENT keeps counting from the
        // highest id ever used, so new rows do not reuse old ids.
        db.execSQL("delete from myInfoOne");
        db.close();
    }
}
