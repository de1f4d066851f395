package app.resources.ids;

import com.hanweite.rimcould.R;

/**
 * 应用的布局 id（给不在应用包内的类用）
 */
public class LayoutIds {
    public static int activity_jcamera_view = R.layout.activity_jcamera_view;
}
