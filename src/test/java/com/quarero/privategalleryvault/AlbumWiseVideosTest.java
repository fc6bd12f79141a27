package com.quarero.privategalleryvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Hiding an album's videos (AlbumWiseVideos) and the records of hidden files (DBHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumWiseVideosTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private final DBHelper records = new DBHelper(context);

    @Before
    public void setUp() {
        FakeMediaProvider.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Start each test with an empty database.
        File database = context.getDatabasePath(records.getDatabaseName());
        database.getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(database);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hideMovesTheSelectedVideosOfTheAlbumIntoTheHiddenFolder() throws Exception {
        File older = FakeMediaProvider.addVideo("Camera", "trip", 3723000, 1000);
        File newer = FakeMediaProvider.addVideo("Camera", "party", 5000, 2000);
        FakeMediaProvider.addVideo("Other", "film", 1000, 3000);
        File hidden = new File(Environment.getExternalStorageDirectory(),
                "UserData/PrivateSystemFile/TeporaryData/24CF87G/.H5N2M0/.V34HN55");
        hidden.mkdirs();
        assertTrue(new File(hidden, "trip.mp4").createNewFile());

        AlbumWiseVideos activity = Robolectric.buildActivity(AlbumWiseVideos.class,
                new Intent(context, AlbumWiseVideos.class).putExtra("BucketName", "Camera")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("party", text(list.getChildAt(0), R.id.title));
        assertEquals("00:00:05", text(list.getChildAt(0), R.id.durations));
        assertEquals("01:02:03", text(list.getChildAt(1), R.id.durations));

        final int[] removedRows = {0};
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removedRows[0] += itemCount;
            }
        });
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.hide_button).performClick();
        assertEquals(context.getString(R.string.album_wise_images_toast1), PinScreensTest.toast());

        shadowOf(activity).clickMenuItem(R.id.action_user1);
        activity.findViewById(R.id.hide_button).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertEquals("trip", new String(Files.readAllBytes(new File(hidden, "trip_1.mp4").toPath())));
        assertEquals("party", new String(Files.readAllBytes(new File(hidden, "party.mp4").toPath())));
        Image1 record = records.GetImageVideoPath("trip_1");
        assertEquals("trip", record.getName());
        assertEquals(older.getPath(), record.getPath());
        assertEquals(newer.getPath(), records.GetImageVideoPath("party").getPath());
        assertEquals(2, removedRows[0]);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(older.getPath()));
        assertEquals("2  " + context.getString(R.string.videos_moved), PinScreensTest.toast());
        assertEquals(444, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsAreFoundByIdDeletedAndListed() {
        records.AddImageVideoPath(new Image1("clip_1", "clip", "/storage/clip.mp4"));
        records.AddImageVideoPath(new Image1("talk", "talk", "/storage/talk.mp4"));

        assertEquals("/storage/clip.mp4", records.GetImageVideoPath("clip_1").getPath());
        assertNull(records.GetImageVideoPath("unknown"));
        assertTrue(records.deleteRow("clip_1"));
        assertNull(records.GetImageVideoPath("clip_1"));
        List<Image1> left = records.getAllImageVideoPaths();
        assertEquals(1, left.size());
        assertEquals("talk", left.get(0).getID());
        // The records stay in the app's private storage, out of other apps' reach.
        assertTrue(context.getDatabasePath("PathManager.db").exists());
    }
}
