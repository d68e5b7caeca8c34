// Stand-in for youth Banner 1.x (com.youth.banner), which no registry serves: makes a banner page's view and shows one image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Unlike youth Banner's interface, it does not extend Serializable.
 */
public interface ImageLoaderInterface<T extends View> {

    /** path is the item of the list given to Banner.setImages. */
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
