/*
 * Tests the photo list and the full-screen viewer opened from it. Files are written into the
 * external-storage folder named by UnWantedUsers.FOLDER. A list click starts the viewer for a
 * result, passing the path in the "pathe" extra. The viewer's delete returns code 121, which the
 * list handles by dropping the entry.
 */
package com.quarero.privategalleryvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The unwanted users' photos: listed by UnWantedUsers, shown and deleted by ImageFullScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnWantedUsersTest {

    @Test
    public void aPhotoIsShownTurnedAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory() + UnWantedUsers.FOLDER);
        folder.mkdirs();
        // Each picture is 2 pixels wide and 1 high, so a quarter turn shows up as swapped
        // dimensions.
        for (String name : new String[]{"first.png", "second.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        UnWantedUsers activity = Robolectric.buildActivity(UnWantedUsers.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        // Null, and so a failure here, unless the click uses startActivityForResult.
        Intent show = shadowOf(activity).getNextStartedActivityForResult().intent;
        // List position 0 must correspond to first.png.
        assertEquals(new File(folder, "first.png").getPath(), show.getStringExtra("pathe"));
        ImageFullScreen screen = Robolectric.buildActivity(ImageFullScreen.class, show).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView3)).getDrawable()).getBitmap();
        assertEquals(1, shown.getWidth());
        assertEquals(2, shown.getHeight());

        screen.findViewById(R.id.imageButton3).performClick();
        assertFalse(new File(folder, "first.png").exists());
        assertEquals(121, shadowOf(screen).getResultCode());
        // Robolectric does not pass results between activities, so the 121 result is delivered by
        // hand.
        shadowOf(activity).receiveResult(show, 121, new Intent());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aFileThatIsNoImageOpensWithAnEmptyView() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory() + UnWantedUsers.FOLDER, "clip.png");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Bytes no image decoder accepts; the viewer must still open and leave its image view
            // empty.
            out.write("not a picture".getBytes());
        }
        ImageFullScreen screen = Robolectric.buildActivity(ImageFullScreen.class,
                new Intent().putExtra("pathe", clip.getPath())).setup().get();
        assertNull(((ImageView) screen.findViewById(R.id.imageView3)).getDrawable());
    }
}
