/*
 * Shows the videos of one MediaStore bucket, named by the "BucketName" intent extra, as a
 * selectable list, and moves the chosen ones into a hidden folder on external storage. LoadData
 * queries the bucket in the background and then builds the RecyclerView, whose adapter shares the
 * same videoList object. Taps and the select and deselect menu items update thumbnailsselection
 * (one flag per position) and selectedFile (a list of positions). selectionMode drives the menu
 * and the hide button through invalidateOptionsMenu. The hide button sorts selectedFile highest
 * first and runs RenameVideo, which calls hidee for each position and, when done, shows an
 * interstitial ad or returns result 444 and finishes.
 */
package com.quarero.privategalleryvault;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class AlbumWiseVideos extends AppCompatActivity implements View.OnClickListener {
    DBHelper dbHelper;
    /**
     * Path of the video handled by the latest hidee call; it is static, so all instances of this
     * activity share it.
     */
    static String path = null;

    RecyclerView rv;
    MenuItem selectmenuitem;
    MenuItem deselectmenuitem;
    Button hideButton;
    File extStore;
    /**
     * Row count from the LoadData query; it keeps that value after videos are hidden, so arrays
     * rebuilt from it are never shorter than the list.
     */
    private int count;
    View view;
    ArrayList<Video> videoList;
    SimpleStringRecyclerViewAdapter adapter;
    /**
     * Built while count is still 0; LoadData replaces it with an array of the query's row count,
     * one flag per list position.
     */
    boolean[] thumbnailsselection = new boolean[count];
    /**
     * Adapter positions of the selected rows, in tap order until onClick sorts them highest first.
     */
    ArrayList<Integer> selectedFile = new ArrayList<>();
    boolean selectionMode = false;
    /**
     * Number of videos hidden, copied from RenameVideo just before the ad is shown so that
     * onAdClosed can report it.
     */
    int progescout1 =0;

    /**
     * The running RenameVideo, kept so that a back press and the progress dialog can cancel it.
     */
    AsyncTask task;

    public InterstitialAd mInterstitialAd;

    /**
     * Album name from the launching intent, matched against bucket_display_name in LoadData.
     */
    String bucketName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_wise_videos);
        rv = (RecyclerView) findViewById(R.id.recyclerview);
        hideButton = (Button) findViewById(R.id.hide_button);

        if (hideButton != null) {
            hideButton.setOnClickListener(this);
        }
        AdView adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial starts loading here so it may be ready when hiding ends; RenameVideo
        // shows it only if isLoaded, and otherwise finishes directly.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);
        if (adView != null) {
            adView.loadAd(adRequest);
        }

        // Closing the ad ends the same way as the no-ad path: result 444, a toast with
        // progescout1, then finish.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent();
                setResult(444, intent);

                Toast.makeText(AlbumWiseVideos.this, progescout1 + "  " + getResources().getString(R.string.videos_moved), Toast.LENGTH_LONG).show();

                finish();

            }
        });
        videoList = new ArrayList<>();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras is used without a null check, so the activity must be started with the
        // "BucketName" extra.
        bucketName = extras.getString("BucketName");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loading runs off the UI thread, and the RecyclerView is only attached in
        // LoadData.onPostExecute.
        new LoadData().execute();
    }

    /**
     * Back first cancels any hide run. With nothing selected it leaves the activity; otherwise it
     * only clears the selection and refreshes the rows and the menu.
     */
    @Override
    public void onBackPressed() {
        if (task != null) {
            task.cancel(true);
        }

        if (selectedFile.size() == 0) {
            finish();
            super.onBackPressed();
        } else {
            Arrays.fill(thumbnailsselection, false);
            selectedFile.clear();
            adapter.notifyDataSetChanged();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (selectedFile.size() <= 0)
            Toast.makeText(AlbumWiseVideos.this, this.getResources().getString(R.string.album_wise_images_toast1), Toast.LENGTH_SHORT).show();
        else {
            // Hide from the highest position down so earlier removals don't shift later ones
            Collections.sort(selectedFile, Collections.reverseOrder());
            // The task is stored in task so that a back press and the dialog's cancel listener can
            // stop it.
            task = new RenameVideo(AlbumWiseVideos.this).execute();
        }
    }

    /**
     * Called after loading, so the adapter receives the already filled videoList; both hold the
     * same list object.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter= new SimpleStringRecyclerViewAdapter(this, videoList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Formats a millisecond duration as HH:MM:SS: 3,725,000 ms is 1 h, 2 min, 5 s and shows as
     * "01:02:05". Hours are taken modulo 24, so 25 hours shows as "01:00:00".
     */
    public String timeconvert(long time) {
        String time_converted;
        int hrs, min, sec;
        hrs = (int) TimeUnit.MILLISECONDS.toHours(time) % 24;
        min = (int) TimeUnit.MILLISECONDS.toMinutes(time) % 60;
        sec = (int) TimeUnit.MILLISECONDS.toSeconds(time) % 60;
        time_converted = String.format("%02d:%02d:%02d", hrs, min, sec);

        return time_converted;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each invalidateOptionsMenu call elsewhere re-runs this method, which is how selection
        // changes reach the menu items and the hide button.
        getMenuInflater().inflate(R.menu.menu_album_wise_videos, menu);
        selectmenuitem = menu.findItem(R.id.action_user1);
        deselectmenuitem = menu.findItem(R.id.action_settings);
        // selectionMode decides the menu state: select-all is shown outside selection mode, and
        // deselect plus the hide button are shown inside it.
        if (selectionMode) {
            selectmenuitem.setVisible(false);
            deselectmenuitem.setVisible(true);
            hideButton.setVisibility(View.VISIBLE);
        }

        if (!selectionMode) {
            selectmenuitem.setVisible(true);
            deselectmenuitem.setVisible(false);
            hideButton.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_user1:
                // Selects every row: all flags are set and each index from 0 to size-1 is appended
                // to selectedFile.
                selectionMode = true;
                Arrays.fill(thumbnailsselection, true);
                for (int j = 0; videoList.size() > j; j++) {
                    selectedFile.add(j);

                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    invalidateOptionsMenu();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.action_settings:
                // Clears the selection; selectedFile gets a new list rather than being cleared in
                // place.
                Arrays.fill(thumbnailsselection, false);
                selectionMode = false;
                selectedFile = new ArrayList<>();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    invalidateOptionsMenu();
                }
                adapter.notifyDataSetChanged();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Runs on RenameVideo's background thread for one list position. It moves that video's file
     * into the hidden folder, records it in the database, updates MediaStore, then removes the
     * list row. Callers must pass positions highest first, as described below.
     */
    public void hidee(int passingpos) {

        extStore = new File(Environment.getExternalStorageDirectory() + "/UserData/PrivateSystemFile/TeporaryData/24CF87G/.H5N2M0/.V34HN55/");


        if (!extStore.exists()) {
            extStore.mkdirs();
        }

        path = videoList.get(passingpos).getMoviePath();
        File file = new File(path);
        long file_size = file.length();

        // Splits the path into base name and extension: "/sdcard/DCIM/clip.mp4" gives filename
        // "clip" and extn "mp4". The file name needs a dot, since lastIndexOf returning -1 makes
        // the substring call throw.
        String filename1 = path.substring((path.lastIndexOf("/")) + 1);

        String filename = filename1.substring(0, filename1.lastIndexOf('.'));

        String name = filename;

        String extn = path.substring((path.lastIndexOf(".")) + 1);


        // Pick a target name that is not taken yet in the hidden folder
        for (int i = 1; i < i + 1; i++) {
            File file_exist = new File(Environment.getExternalStorageDirectory() + "/UserData/PrivateSystemFile/TeporaryData/24CF87G/.H5N2M0/.V34HN55/" + filename + "." + extn);
            if (!file_exist.exists()) {
                break;
            }
            // Suffixes accumulate. If "clip.mp4" and "clip_1.mp4" both exist, the names tried are
            // "clip", then "clip_1", then "clip_1_2".
            filename = filename + "_" + String.valueOf(i);
        }
        File fInternal = new File(path);
        File fExternal = new File(extStore + "/" + filename + "." + extn);
        // The database row stores the new hidden name, the original base name and the original
        // path, and it is written before the file is moved.
        if (fInternal.exists()) {
            dbHelper = new DBHelper(getApplicationContext());
            Image1 image1 = new Image1(filename, name, path);
            dbHelper.AddImageVideoPath(image1);
            FileUtil.moveFile(fInternal, fExternal, this);
        }

        // Environment.isExternalStorageRemovable(File) exists only from Lollipop on. For removable
        // storage, the thumbnail rows, the media row and any pending thumbnail request are removed
        // by video id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Environment.isExternalStorageRemovable(fInternal)) {
                int id = videoList.get(passingpos).getid();
                ContentResolver cr = getContentResolver();

                cr.delete(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, "video_id = ?", new String[]{"" + id});
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id);
                cr.delete(uri, null, null);
                MediaStore.Video.Thumbnails.cancelThumbnailRequest(cr, id);
                MediaFileFunctions.deleteViaContentProvider(this, String.valueOf(fInternal));
            }
        } else if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)) {
        }

        // videoList is the adapter's list, so the row is removed and the adapter told on the UI
        // thread. Positions are processed from highest to lowest, which keeps the remaining
        // selected indexes valid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoList.remove(passingpos);
                adapter.notifyItemRemoved(passingpos);
            }
        });


        // For other storage the original path is passed to the media scanner so MediaStore can
        // register the move. Before Lollipop this is done for every file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!Environment.isExternalStorageRemovable(fInternal)) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fInternal.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            }

        } else{
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fInternal.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        }
    }

    /**
     * Hides the selected videos in the background behind a horizontal progress dialog; progescout
     * counts the finished ones and decides how the run ends.
     */
    public class RenameVideo extends AsyncTask<String, Integer, String> {
        /**
         * This dialog only carries the constructor's cancel listener; onPreExecute replaces it
         * with the dialog that is actually shown.
         */
        ProgressDialog progressDialog = new ProgressDialog(AlbumWiseVideos.this);
        int progescout = 0;

        public RenameVideo(Context ctx) {
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    task.cancel(true);
                }
            });

        }

        /**
         * AsyncTask calls onCancelled instead of onPostExecute after a cancel, so this repeats the
         * ending. If at least one video was moved, it shows the ad or returns 444 and finishes;
         * with none moved, the activity stays open.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();

            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            progressDialog.dismiss();

            if(progescout>0) {

                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                    progescout1 = progescout;
                } else {
                    Intent intent = new Intent();
                    setResult(444, intent);
                    Toast.makeText(AlbumWiseVideos.this, progescout + "  " + getResources().getString(R.string.videos_moved), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }

        /**
         * Max and message use selectedFile.size(), which hidee leaves unchanged, so the total
         * stays fixed during the run. Cancelling the dialog cancels task, and the keep-screen-on
         * flag holds until the run ends or is cancelled.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(AlbumWiseVideos.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            progressDialog.setMessage(getResources().getString(R.string.Hiding) + progescout + "/" + selectedFile.size());
            progressDialog.setCancelable(true);
            progressDialog.setMax(selectedFile.size());

            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    task.cancel(true);
                }
            });

            progressDialog.show();
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onPreExecute();
        }

        /**
         * Resets the selection to count-sized empty flags and an empty list. When nothing was
         * moved, nothing else happens and the list stays open.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            thumbnailsselection = new boolean[count];
            selectedFile.clear();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (progescout > 0) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    progescout1 = progescout;
                } else {
                    Intent intent = new Intent();
                    setResult(444, intent);
                    Toast.makeText(AlbumWiseVideos.this, progescout + "  " + getResources().getString(R.string.videos_moved), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }

        /**
         * Reads progescout rather than the published value; after 2 of 5 moves the message ends in
         * "2/5".
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            progressDialog.setMessage(getResources().getString(R.string.Hiding) + progescout + "/" + selectedFile.size());
            progressDialog.setProgress(progescout);
        }

        /**
         * Each selected position is hidden in turn. Cancellation is checked only after a file
         * finishes, so the file in progress is completed and counted.
         */
        @Override
        protected String doInBackground(String... params) {
            {

                for (int ii = 0; selectedFile.size() > ii; ii++) {
                    int realpos = selectedFile.get(ii);

                    hidee(realpos);
                    progescout++;
                    publishProgress(progescout);
                    if (isCancelled()) {
                        break;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Binds each Video to a row with its title, formatted duration and a Glide thumbnail, and
     * toggles selection on tap. mValues is the activity's videoList, so removals made in hidee
     * appear here.
     */
    public class SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {

        private final TypedValue mTypedValue = new TypedValue();
        private int mBackground;
        private ArrayList<Video> mValues;

        public SimpleStringRecyclerViewAdapter(Context context, ArrayList<Video> items) {
            // Resolves the theme's selectableItemBackground once and uses it as every row's
            // background for touch feedback.
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
            mBackground = mTypedValue.resourceId;
            mValues = items;
        }

        public String getValueAt(int position) {
            return mValues.get(position).getMoviePath();
        }

        @Override
        public SimpleStringRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.album_wise_video_single, parent, false);
            view.setBackgroundResource(mBackground);
            return new ViewHolder(view);
        }

        /**
         * Rows are recycled, so overlay visibility is set on every bind from thumbnailsselection
         * instead of being left over from an earlier item.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.mTextView.setText(mValues.get(position).getTitle());
            holder.mTextView1.setText(timeconvert(mValues.get(position).getDuration()));

            // The listener captures the position from this bind. A tap updates the flag, both
            // overlay images and selectedFile together, then sets selectionMode from the list size
            // and rebuilds the menu.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (thumbnailsselection[position]) {
                        thumbnailsselection[position] = false;

                        holder.mImageView1.setVisibility(View.GONE);
                        holder.mImageView2.setVisibility(View.GONE);

                        int num = selectedFile.indexOf(position);
                        if (num >= 0) { // because -1 means "no".
                            selectedFile.remove(num);
                        }

                    } else {

                        thumbnailsselection[position] = true;

                        holder.mImageView1.setVisibility(View.VISIBLE);
                        holder.mImageView2.setVisibility(View.VISIBLE);

                        selectedFile.add(position);
                    }

                    if (selectedFile.size() > 0) {
                        selectionMode = true;
                    } else
                        selectionMode = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        invalidateOptionsMenu();
                    }
                }
            });

            // Glide loads a frame from the file path and shows the video icon until it is ready.
            Glide.with(holder.mImageView.getContext())
                    .load(mValues.get(position).getMoviePath())
                    .placeholder(AlbumWiseVideos.this.getResources().getDrawable(R.drawable.ic_video_icon))
                    .into(holder.mImageView);


            if (thumbnailsselection[position]) {

                holder.mImageView1.setVisibility(View.VISIBLE);
                holder.mImageView2.setVisibility(View.VISIBLE);
            } else {
                holder.mImageView1.setVisibility(View.GONE);
                holder.mImageView2.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Holds the row's views: the thumbnail, two selection overlay images, and the title and
         * duration texts.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final ImageView mImageView;
            public final ImageView mImageView1;
            public final ImageView mImageView2;
            public final TextView mTextView;
            public final TextView mTextView1;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = (ImageView) view.findViewById(R.id.thumbimage);
                mImageView1 = (ImageView) view.findViewById(R.id.select_image);
                mImageView2 = (ImageView) view.findViewById(R.id.imageView55);
                mTextView = (TextView) view.findViewById(R.id.title);
                mTextView1 = (TextView) view.findViewById(R.id.durations);
            }
        }
    }

    /**
     * Queries MediaStore for the bucket's videos off the UI thread behind a dialog that cannot be
     * cancelled, then attaches the adapter.
     */
    public class LoadData extends AsyncTask<String, Void, String> {
        private ProgressDialog mDialog;
        private boolean failed;

        @Override
        protected String doInBackground(String... params) {
            Cursor mediaCursor = null;
            try {
                String searchParams = "bucket_display_name = ?";

                File files = new File(bucketName);
                Uri fileUri = Uri.parse(files.getAbsolutePath());

                Context con = AlbumWiseVideos.this;
                String[] mediaColumns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.Media.DATA};
                // Newest first by DATE_TAKEN; bucketName is passed as a selection argument, not
                // joined into the query text.
                String orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC";
                mediaCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        mediaColumns, searchParams, new String[]{bucketName}, orderBy);
                assert mediaCursor != null;
                // The flag array is sized to the cursor's row count before any rows are added;
                // each row becomes one Video, in cursor order.
                count = mediaCursor.getCount();
                thumbnailsselection = new boolean[count];

                if (mediaCursor.moveToFirst()) {
                    do {
                        Video video = new Video(mediaCursor, con);
                        videoList.add(video);
                    } while (mediaCursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception sets failed, and the finally block closes the cursor in both
                // cases.
                e.printStackTrace();
                failed = true;
            } finally {
                if (mediaCursor != null) {
                    mediaCursor.close();
                }
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                mDialog = new ProgressDialog(AlbumWiseVideos.this);
                mDialog.setMessage(AlbumWiseVideos.this.getResources().getString(R.string.loading_videos));
                mDialog.setCancelable(false);
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The RecyclerView is set up even after a failure, showing whatever rows were read, and a
         * toast reports the failure.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                mDialog.cancel();
                setupRecyclerView(rv);
                if (failed) {
                    Toast.makeText(AlbumWiseVideos.this, getResources().getString(R.string.videos_not_loaded), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
