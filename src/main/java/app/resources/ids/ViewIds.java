package app.resources.ids;

import com.hanweite.rimcould.R;

/**
 * 应用的控件 id（给不在应用包内的类用）
 */
public class ViewIds {
    public static int jCameraView = R.id.jCameraView;
}
