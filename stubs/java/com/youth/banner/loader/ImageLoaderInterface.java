// Replacement of youth banner 1.4 (com.youth.banner), whose 1.4 API no registry here serves: what
// the banner needs to show one page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
