/*
 * Loads each banner image with Glide, passing the banner's path object straight to Glide's load
 * and into the given view.
 */
package quarito.jiayin.com.quarito.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 广告栏用Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
