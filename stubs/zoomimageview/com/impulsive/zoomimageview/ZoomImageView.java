// Stand-in for com.impulsive.zoomimageview.ZoomImageView (no registry serves it here): the image
// view that DocViewerActivity shows a document image in, with the standard view constructors.
package com.impulsive.zoomimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
