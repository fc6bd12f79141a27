/*
 * Holds one video's fields, copied from the current row of a MediaStore video cursor, plus a
 * thumbnail bitmap that is set later through setThumb and is null until then.
 */
package com.quarero.privategalleryvault;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class Video
{
    private final String title;
    private final String moviePath;
    private final String mimeType;
    private final int id;
    /**
     * Length in milliseconds, from the DURATION column.
     */
    private final long duration;
    private Bitmap thumb;

    /**
     * Reads the cursor's current row, so the caller must first move it to a valid row. TITLE is
     * looked up with getColumnIndexOrThrow, which throws IllegalArgumentException if that column
     * is missing from the projection.
     */
    public Video(Cursor mediaCursor, Context context)
    {
        title = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
        moviePath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
        mimeType = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE));
        id = mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
        duration = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));

    }

    @Override
    public String toString() {
        return "Movie [title=" + title + ", moviePath=" + moviePath + ", mimeType=" + mimeType
                + ", duration=" + ", id=" + id + "]";
    }

    public String getTitle() {
        return title;
    }
    public String getMoviePath() {
        return moviePath;
    }


    public String getMimeType() {
        return mimeType;
    }


    /**
     * The row's MediaStore _ID, read as an int.
     */
    public int getid() {
        return id;
    }

    public long getDuration() {
        return duration;
    }


    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

}
