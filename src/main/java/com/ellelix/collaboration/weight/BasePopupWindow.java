/*
 * PopupWindow subclass that only passes the content view, width and height to its superclass.
 */
package com.ellelix.collaboration.weight;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 项目里各弹窗（签名板、多行输入等）用的 PopupWindow
 */
public class BasePopupWindow extends PopupWindow {

	public BasePopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
	}
}
