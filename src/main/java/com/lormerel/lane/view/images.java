/*
 * A FrameLayout subclass that declares a protected ImageView list field for subclasses to use. Its
 * three constructors match FrameLayout's and pass their arguments straight through.
 */
package com.lormerel.lane.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * 用一个frame layout容器存放多个imageview
 */
public class images extends FrameLayout {

    protected List<ImageView> images;
    public images(Context context) {
        super(context);
    }

    public images(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public images(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
