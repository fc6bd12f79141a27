package com.quarero.privategalleryvault;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the photos kept in the unwanted-users folder. A tap shows one in ImageFullScreen, and the
 * list is read again when that screen has deleted it.
 */
public class UnWantedUsers extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * The unwanted-users folder, under the app's hidden folder on external storage.
     */
    public static final String FOLDER = "/UserData/PrivateSystemFile/TeporaryData/24CF87G/.H5N2M0/.UnWantedUsers";
    ArrayList<String> photos = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_wanted_users);
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadPhotos();
    }

    File folder() {
        return new File(Environment.getExternalStorageDirectory() + FOLDER);
    }

    void loadPhotos() {
        photos.clear();
        File[] files = folder().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    photos.add(file.getName());
                }
            }
        }
        Collections.sort(photos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageFullScreen.class);
        intent.putExtra("pathe", new File(folder(), photos.get(position)).getPath());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImageFullScreen returns 121 once it has deleted the photo.
        if (resultCode == 121) {
            loadPhotos();
        }
    }
}
