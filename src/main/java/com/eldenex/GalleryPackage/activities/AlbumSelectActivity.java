package com.eldenex.GalleryPackage.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

// Picks up to "limit" images of the device gallery; returns their paths as "FilePathList" with result code 1
public class AlbumSelectActivity extends AppCompatActivity {

    GridView imagegrid;
    ProgressBar progressBar;
    Button selectImgButton;
    ImageAdapter imageAdapter;
    SessionTimerClass sessionTimerClass;
    int limit = 10;
    ArrayList<Long> imageIds = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    ArrayList<String> filePathsArraylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_images);
        sessionTimerClass = new SessionTimerClass(this);
        limit = getIntent().getIntExtra("limit", 10);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle("Gallery");

        imagegrid = (GridView) findViewById(R.id.galleryGridView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        selectImgButton = (Button) findViewById(R.id.selectImgButton);
        selectImgButton.setVisibility(View.INVISIBLE);
        selectImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("FilePathList", filePathsArraylist);
                setResult(1, intent);
                finish();
            }
        });
        imageAdapter = new ImageAdapter(this);
        imagegrid.setAdapter(imageAdapter);
        new Gallery_Task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class Gallery_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (imagecursor != null) {
                    while (imagecursor.moveToNext()) {
                        ids.add(imagecursor.getLong(imagecursor.getColumnIndex(MediaStore.Images.Media._ID)));
                        paths.add(imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    }
                    imagecursor.close();
                }
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            imageIds.addAll(ids);
            imagePaths.addAll(paths);
            progressBar.setVisibility(View.GONE);
            imageAdapter.notifyDataSetChanged();
            if (imagePaths.size() == 0) {
                Toast.makeText(AlbumSelectActivity.this, "No Images Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void FN_SelectImage(int position, ImageView imageviewCheck) {
        String path = imagePaths.get(position);
        if (filePathsArraylist.contains(path)) {
            filePathsArraylist.remove(path);
            imageviewCheck.setVisibility(View.INVISIBLE);
        } else if (filePathsArraylist.size() < limit) {
            filePathsArraylist.add(path);
            imageviewCheck.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "You can select only " + limit + " images", Toast.LENGTH_SHORT).show();
        }
        if (filePathsArraylist.size() == 0) {
            selectImgButton.setVisibility(View.INVISIBLE);
            setTitle("Gallery");
        } else {
            selectImgButton.setVisibility(View.VISIBLE);
            setTitle("Selected  " + filePathsArraylist.size());
        }
    }

    public class ImageAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public ImageAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.gallery_images_row_layout, parent, false);
            }
            ImageView imageview = (ImageView) convertView.findViewById(R.id.image);
            final ImageView imageviewCheck = (ImageView) convertView.findViewById(R.id.imageCheck);
            imageview.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), imageIds.get(position),
                    MediaStore.Images.Thumbnails.MICRO_KIND, null));
            imageviewCheck.setVisibility(filePathsArraylist.contains(imagePaths.get(position)) ? View.VISIBLE : View.INVISIBLE);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FN_SelectImage(position, imageviewCheck);
                }
            });
            return convertView;
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
