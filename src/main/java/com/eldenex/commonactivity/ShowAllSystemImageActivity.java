/*
 * Shows the device's images in a grid, lets the user toggle images on and off, and returns the
 * chosen file paths to the caller. onCreate sets up the toolbar and the select button.
 * initImageLoader then configures the shared Universal Image Loader instance, and init installs a
 * loader-backed adapter that it fills from a MediaStore query, newest first. Each cell click
 * updates the item's selected flag, filePathsArraylist and imgCount together, and the count
 * controls the title and whether the select button shows. The select button returns the path list
 * with result code 1. Every user interaction and every resume restarts the session timer.
 */
package com.eldenex.commonactivity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;

public class ShowAllSystemImageActivity extends AppCompatActivity {
    public GridView imagegrid;
    /**
     * The list that the adapter built in onCreate wraps directly. initialize clears and fills it.
     */
    public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    ImageLoader imageLoader;
    Handler handler;
    Cursor imagecursor;
    ImageItem imageItem;
    public ImageAdapter imageAdapter;
    /**
     * Hold the _ID column index and the row count of the last initialize query.
     */
    int image_column_index = 0, count = 0;
    ProgressBar progressBar;
    /**
     * Paths of the images selected now, in the order they were selected. It is kept in step with
     * imgCount and returned as the result.
     */
    public ArrayList<String> filePathsArraylist = new ArrayList<>();
    Button selectImgButton;
    /**
     * Number of images selected now. It rises and falls in the cell click handler and sets the
     * title and the button's visibility.
     */
    int imgCount = 0;
    /**
     * Holds the _ID of the last row that initialize read.
     */
    private long lastId;
    boolean active_Task;
    Gallery_Task gallery_task;

    SessionTimerClass sessionTimerClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_images);

        FN_SetToolBar();

        sessionTimerClass = new SessionTimerClass(this);
        imagegrid = (GridView) findViewById(R.id.galleryGridView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageAdapter = new ImageAdapter(images);
        imagegrid.setAdapter(imageAdapter);

        selectImgButton = (Button) findViewById(R.id.selectImgButton);
        selectImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs each selected path before returning the list.
                for (int s = 0; s < filePathsArraylist.size(); s++) {

                    Log.e("imagePath", filePathsArraylist.get(s));
                }
                Intent intent = new Intent();
                // An ArrayList<String> resolves to the Serializable putExtra overload, so the
                // caller reads it as a serializable extra named "FilePathList".
                intent.putExtra("FilePathList", filePathsArraylist);
                // Result code 1 tells the caller that a selection was returned. Leaving with Back
                // gives the default canceled result instead.
                setResult(1, intent);
                finish();
            }
        });


        initImageLoader();
        init();


    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key event stops and restarts the shared session timer through its static
        // methods.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes a new timer holder for this activity and then restarts the timer, as on each
        // interaction.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");

        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    public void FN_SetToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Lollipop and later load the arrow as-is. Older versions tint it with the action bar icon
        // color, using SRC_ATOP so only the arrow's drawn pixels are recolored.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
        } else {

            Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
            upArrow.setColorFilter(getResources().getColor(R.color.actionbariconcolor), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * The number shown comes from imgCount, not from the count argument. With mode 1 and three
     * selected images the title reads "Selected  3", and any other mode resets it to "Gallery".
     */
    public void setTitleCount(int count, int mode) {
        if (mode == 1) {
            setTitle("Selected  " + imgCount);
        } else {
            setTitle("Gallery");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the singleton ImageLoader that the grid adapter uses. If any step throws, the error
     * is swallowed and imageLoader stays null, and the try around displayImage in getView then
     * absorbs each failed display call.
     */
    private void initImageLoader() {
        try {

            String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp";
            // Creates the hidden cache folder under the external storage root before it is handed
            // to the disk cache.
            new File(CACHE_DIR).mkdirs();

            File cacheDir = StorageUtils.getOwnCacheDirectory(getBaseContext(), CACHE_DIR);

            // Images are cached on disk, scaled exactly to the target view and decoded as RGB_565,
            // which uses 2 bytes per pixel instead of ARGB_8888's 4.
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                    getBaseContext()).defaultDisplayImageOptions(defaultOptions)
                    .discCache(new UnlimitedDiscCache(cacheDir))
                    .memoryCache(new WeakMemoryCache());

            ImageLoaderConfiguration config = builder.build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);


        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds images from MediaStore, newest first, with a micro thumbnail for each row. It can
     * run off the main thread, which is why every UI refresh is posted to the main looper.
     */
    public void initialize() {
        images.clear();
        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (imagecursor != null) {
            image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
            count = imagecursor.getCount();

            for (int i = 0; i < count; i++) {
                // Rows are read by position from 0 to count - 1. An empty cursor adds nothing.
                imagecursor.moveToPosition(i);
                int id = imagecursor.getInt(image_column_index);

                Bitmap bitMapThumbnail = MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, null);

                String image_path = imagecursor.getString(imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

                imageItem = new ImageItem(id, bitMapThumbnail, image_path, false);
                lastId = id;
                images.add(imageItem);

                // One refresh is posted to the main thread for each row added, so the grid grows
                // as thumbnails load.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.notifyDataSetChanged();
                    }
                });

            }


        } else {
            Log.e("Log", "No Images Found");
        }
    }


    /**
     * Replaces the adapter set in onCreate with one that has the ImageLoader and its own list, and
     * then fills that list from getGalleryPhotos.
     */
    private void init() {
        handler = new Handler();
        imagegrid.setFastScrollEnabled(true);
        imageAdapter = new ImageAdapter(getApplicationContext(), imageLoader);
        // Both flags are true, so image loading pauses while the grid scrolls and while it flings.
        PauseOnScrollListener listener = new PauseOnScrollListener(imageLoader, true, true);
        imagegrid.setOnScrollListener(listener);
        imagegrid.setAdapter(imageAdapter);
        // Inside init this local class hides the library's ImageLoader name.
        class ImageLoader extends Thread {
            @Override
            public void run() {
                Looper.prepare();
                // handler was created in init on the main thread, so the gallery query and addAll
                // run on the main thread and not on the new thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageAdapter.addAll(getGalleryPhotos());
                    }
                });
                Looper.myLooper().quit();
                Looper.loop();
            }
        }
        (new ImageLoader()).start();
    }

    /**
     * Returns one unselected, path-only item per image row, newest first. A null or empty cursor
     * gives an empty list, and an exception partway keeps the rows already read.
     */
    private ArrayList<ImageItem> getGalleryPhotos() {
        ArrayList<ImageItem> galleryList = new ArrayList<>();
        try {
            final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            final String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
            Cursor imagecursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
            if (imagecursor != null && imagecursor.getCount() > 0) {
                while (imagecursor.moveToNext()) {

                    int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    ImageItem item = new ImageItem(imagecursor.getString(dataColumnIndex), false);
                    galleryList.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return galleryList;
    }

    /**
     * Refreshes the grid and hides the progress bar after a load finishes.
     */
    private void onTaskCompleted() {
        this.imageAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Backs the grid with a list of ImageItem and shows each one with its selection mark.
     * Selection changes reach the activity's path list and counters.
     */
    public class ImageAdapter extends BaseAdapter {
        public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        private LayoutInflater mInflater;
        Context mContext;
        ImageLoader imageLoader;


        /**
         * Starts with its own empty list, which addAll fills, and uses the given image loader for
         * thumbnails.
         */
        public ImageAdapter(Context context, ImageLoader imageLoader) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mContext = context;
            this.imageLoader = imageLoader;
        }


        /**
         * Shares the list passed in rather than copying it, and uses the activity's inflater. No
         * image loader is set.
         */
        public ImageAdapter(ArrayList<ImageItem> images) {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.images = images;
        }

        /**
         * Replaces the whole contents and always refreshes the grid, even if copying threw.
         */
        public void addAll(ArrayList<ImageItem> files) {
            try {
                this.images.clear();
                this.images.addAll(files);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        public void add(ImageItem file) {
            try {
                this.images.add(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            // Inflates and caches the two child views only for new cells. Recycled cells reuse the
            // holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.gallery_images_row_layout, null);
                holder.imageview = (ImageView) convertView.findViewById(R.id.image);
                holder.imageviewCheck = (ImageView) convertView.findViewById(R.id.imageCheck);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ImageItem item = images.get(position);
            // Both child view ids are set to the cell's position.
            holder.imageview.setId(position);
            holder.imageviewCheck.setId(position);
            // The check mark is always set from the item's flag, so a recycled cell does not keep
            // the mark of the image it showed before.
            if (item.isSelected()) {
                holder.imageviewCheck.setVisibility(View.VISIBLE);
            } else {
                holder.imageviewCheck.setVisibility(View.INVISIBLE);
            }


            // A new listener is bound on each call, so a recycled cell always toggles the item at
            // its current position.
            holder.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageItem item = images.get(position);
                    if (item.isSelected()) {
                        images.get(position).setSelected(false);
                        holder.imageviewCheck.setVisibility(View.INVISIBLE);
                        // The item flag, the path list and imgCount change together. For example,
                        // selecting two images gives imgCount 2 and the title "Selected  2", and
                        // removing the first one removes the first matching path.
                        filePathsArraylist.remove(item.getFilePath());
                        imgCount--;
                    } else {
                        images.get(position).setSelected(true);
                        holder.imageviewCheck.setVisibility(View.VISIBLE);
                        filePathsArraylist.add(item.getFilePath());
                        imgCount++;
                    }
                    // The select button shows only while at least one image is selected. At zero
                    // the title goes back to "Gallery".
                    if (imgCount == 0) {
                        selectImgButton.setVisibility(View.INVISIBLE);
                        setTitleCount(imgCount, 0);
                    } else {
                        selectImgButton.setVisibility(View.VISIBLE);
                        setTitleCount(imgCount, 1);
                    }
                }
            });

            try {
                imageLoader.displayImage("file://" + images.get(position).getFilePath(), holder.imageview, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // The placeholder color replaces whatever a recycled cell was showing
                        // while the new image loads.
                        holder.imageview.setImageResource(R.color.transparentBlack);
                        super.onLoadingStarted(imageUri, view);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Holds each cell's two image views so getView avoids findViewById on recycled cells.
     */
    class ViewHolder {
        ImageView imageview;
        ImageView imageviewCheck;
    }

    /**
     * One gallery entry. Its selected flag drives the cell's check mark, and its path is what gets
     * returned.
     */
    class ImageItem {
        int id;
        Bitmap img;
        String FilePath;
        boolean selected;

        public ImageItem(int id, Bitmap img, String FilePath, boolean selected) {
            this.id = id;
            this.img = img;
            this.FilePath = FilePath;
            this.selected = selected;
        }

        /**
         * Path-only form used by getGalleryPhotos. id stays 0 and no thumbnail is kept.
         */
        public ImageItem(String FilePath, boolean selected) {
            this.img = img;
            this.FilePath = FilePath;
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Bitmap getImg() {
            return img;
        }

        public void setImg(Bitmap img) {
            this.img = img;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Runs initialize on a pool thread and then tells the attached activity, if any, to refresh
     * the grid and hide the progress bar.
     */
    private class Gallery_Task extends AsyncTask<Void, Void, Void> {

        boolean completed;
        ShowAllSystemImageActivity activity;

        protected Gallery_Task(ShowAllSystemImageActivity activity) {
            this.activity = activity;
            // Sets the outer flag as soon as a task is created.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... fn_Param) {
            try {
                initialize();
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            // Remembering completion lets setActivity replay the notice to an activity attached
            // later.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted();
            }
        }

        /**
         * Attaches a new activity and, if loading has already finished, notifies it at once.
         */
        private void setActivity(ShowAllSystemImageActivity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

}
