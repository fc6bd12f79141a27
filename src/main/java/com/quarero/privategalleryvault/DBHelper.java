package com.quarero.privategalleryvault;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Db helper.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * The constant DATABASE_VERSION.
     */
// Database Version
    private static final int DATABASE_VERSION = 1;

    /**
     * The constant DATABASE_NAME.
     */
// Database Name
    private static final String DATABASE_NAME = "PathManager.db";
    /**
     * The constant KEY_ID.
     */
// Column Names
    private static final String KEY_ID = "id";
    /**
     * The constant KEY_NAME.
     */
    private static final String KEY_NAME = "name";
    /**
     * The constant KEY_PATH.
     */
    private static final String KEY_PATH = "path";


    /**
     * The constant TABLE_IMAGE_VIDEO.
     */
    public static final String TABLE_IMAGE_VIDEO = "IMAGE_VIDEO";

    /**
     * DATABASE_NAME is a plain file name, so the database file lives in the app's private data
     * directory.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // All columns are TEXT and none is a key, so several rows may share an id. A lookup by id
        // returns only the first match.
        String CREATE_IMAGE_VIDEO_TABLE = "CREATE TABLE " + TABLE_IMAGE_VIDEO + "("
                + KEY_ID + " TEXT," + KEY_NAME + " TEXT," + KEY_PATH + " TEXT" + ")";
        db.execSQL(CREATE_IMAGE_VIDEO_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_IMAGE_VIDEO);

        // Create tables again
        onCreate(db);
    }


    // Adding new image/video path
    public void AddImageVideoPath(Image1 image1) {
        // Each method opens its own connection and closes it before returning.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, image1.getID());
        values.put(KEY_NAME, image1.getName());
        values.put(KEY_PATH, image1.getPath());


        // Inserting Row
        db.insert(TABLE_IMAGE_VIDEO, null, values);

        db.close(); // Closing database connection
    }

    // Deleting single row by id
    public boolean deleteRow(String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The argument is matched against the id column. Every row with that id is removed, and
        // the method returns true if at least one was.
        boolean result = db.delete(TABLE_IMAGE_VIDEO, KEY_ID + "=?", new String[]{name}) > 0;
        Log.d("Name", name);
        db.close();
        return result;
    }


    Image1 GetImageVideoPath(String id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_IMAGE_VIDEO, new String[]{KEY_ID,
                        KEY_NAME, KEY_PATH}, KEY_ID + "=?",
                new String[]{id}, null, null, null, null);
        Image1 image1 = null;
        // Returns null when no row has this id.
        if (cursor != null && cursor.moveToFirst()) {
            image1 = new Image1(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();


        return image1;
    }


    // Getting all stored paths
    public List<Image1> getAllImageVideoPaths() {

        // Column indexes 0, 1 and 2 follow the CREATE order: id, name, path. An empty table yields
        // an empty list.
        List<Image1> pathList = new ArrayList<Image1>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_IMAGE_VIDEO;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Image1 image1 = new Image1();
                image1.setID(cursor.getString(0));
                image1.setName(cursor.getString(1));
                image1.setPath(cursor.getString(2));
                // Adding entry to list
                pathList.add(image1);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return pathList;
    }


}
