/*
 * Shows one image file full screen, rotated by 270 degrees, and lets the user delete it. The file
 * path comes from the "pathe" extra of the starting intent. The button deletes the file, returns
 * result code 121 to the caller and closes the screen. The activity finishes itself whenever it is
 * paused, so it does not stay open behind another screen.
 */
package com.quarero.privategalleryvault;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

/**
 * The type Image full screen.
 */
public class ImageFullScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * The Fullimage.
     */
    ImageView fullimage;
    /**
     * The Delete.
     */
    Button delete;
    /**
     * The Img file.
     */
    File imgFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen);
        delete = (Button) findViewById(R.id.imageButton3);
        Bundle bundle = this.getIntent().getExtras();
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(getResources().getString(R.string.unwanted_users));
        // getExtras() and the "pathe" string must both be present, since the path is used directly
        // to build the File.
        imgFile = new File(bundle.getString("pathe"));
        fullimage = (ImageView) findViewById(R.id.imageView3);
        delete.setOnClickListener(this);

        // If the file is missing or is no decodable image, the image view is left empty.
        if (imgFile.exists()) {
            Matrix matrix = new Matrix();
            // The rotation swaps width and height in the result, so a 4000x3000 bitmap becomes
            // 3000x4000.
            matrix.postRotate(270);
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            if (myBitmap != null) {
                Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap , 0, 0, myBitmap .getWidth(), myBitmap .getHeight(), matrix, true);
                fullimage.setImageBitmap(rotatedBitmap);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_display_images, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The settings item is consumed here with no action before the switch; Up then acts like
        // Back.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;


            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    protected void onPause() {

        // Finishing on pause closes the viewer as soon as anything covers it or the app goes to
        // the background.
        finish();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Only the delete button gets this listener, so every click here is a delete. Code 121 tells
     * the calling activity, through onActivityResult, that the delete button was used.
     */
    public void onClick(View v) {
        imgFile.delete();
        Intent returnIntent = new Intent();
        setResult(121, returnIntent);
        finish();

    }
}
