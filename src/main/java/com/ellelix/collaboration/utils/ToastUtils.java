/*
 * Collects UI helpers: toasts, soft keyboard control, cache size and clearing under the rim
 * folder, app version text, and a window dimmer. It also provides a company dropdown and a
 * two-step company-then-project picker that saves the choice to preferences. The image helpers
 * form a chain. bindImageRecycler builds the adapter and a pick callback. initImageRecycler wires
 * item taps to showImages and empty-area taps to the picker. showImages resolves each path through
 * getImageUrl before loading it.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.Toast;

import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.adapter.RecyclerImageAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import app.common.ImagePickCallback;
import app.common.ViewClickListener;
import com.hanweite.rimcould.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.CheckedListener;
import app.common.ItemClickListener;

/**
 * 提示与键盘工具
 */
public class ToastUtils {
	/** 列表需要刷新（保存/提交成功后置为 true，列表界面 onResume 时读取并复位） */
	public static boolean needRefresh = false;

	/**
	 * 显示提示信息，空信息不显示
	 */
	public static void showToast(String message, Context context) {
		// Using the application context keeps the toast from referencing the calling activity, so
		// the toast can outlive it.
		if (context == null || TextUtils.isEmpty(message)) return;
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId, Context context) {
		if (context == null) return;
		// A resource whose string is empty shows nothing via the overload above, and an unknown id
		// throws from getString.
		showToast(context.getString(resId), context);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(View view, Context context) {
		if (view == null || context == null) return;
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's window token identifies which window's input to hide; a detached view has no
		// token.
		if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 切换软键盘：输入框取得焦点并弹出/收起键盘
	 */
	public static void toggleSoftInput(EditText editText, Context context) {
		if (editText == null || context == null) return;
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This is a toggle, not a show. If the keyboard is already up, it is hidden only if it was
		// shown implicitly (HIDE_IMPLICIT_ONLY).
		if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * 文件夹（含子文件夹）的大小，字节
	 */
	public static long getFolderSize(String path) {
		// Only file lengths are counted; directory entries themselves add nothing.
		return sizeOf(new File(path));
	}

	private static long sizeOf(File file) {
		File[] children = file.listFiles();
		// listFiles returns null for plain files and for missing or unreadable paths, so a file
		// contributes its length and anything else contributes 0. For example, a folder with a
		// 10-byte file and a subfolder holding a 5-byte file sums to 15.
		if (children == null) return file.isFile() ? file.length() : 0;
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}

	/**
	 * 清除缓存：rim 目录下除登录数据（obj）以外的所有文件
	 */
	public static void clearCache(Context context) {
		// If the rim folder is missing or unreadable, listFiles is null and nothing happens. Only
		// top-level entries are checked, so obj is kept whole while every sibling goes to
		// FileDownloadUtils.deleteFile.
		File[] children = new File(Environment.getExternalStorageDirectory(), "rim").listFiles();
		if (children == null) return;
		for (File child : children) {
			if (!"obj".equals(child.getName())) FileDownloadUtils.deleteFile(child);
		}
	}

	/**
	 * 应用名称与版本，随设备信息一起上报
	 */
	public static String getAppInfo(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// The leading space lets the text be appended straight after other text. For example,
			// package a.b, version 1.2 and code 12 give " a.b 1.2(12)"; any failure yields an
			// empty string.
			return " " + info.packageName + " " + info.versionName + "(" + info.versionCode + ")";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 点击时的提示：控件设置了 contentDescription 时用 Toast 显示，否则不提示
	 */
	public static void showViewHint(View view, Context context) {
		if (view == null) return;
		CharSequence hint = view.getContentDescription();
		if (!TextUtils.isEmpty(hint)) showToast(hint.toString(), context);
	}

	/**
	 * 公司选择弹窗：在 anchor 下方列出各公司名称，每行的 tag 为对应的 CompanyBean；
	 * 点中一行先关闭弹窗，再回调 listener（由调用方保存所选公司并刷新）。
	 * focusable 传给 PopupWindow；点弹窗外部总会关闭弹窗。
	 */
	public static PopupWindow showCompanyPopup(Context context, View anchor, final ItemClickListener listener,
											   final List<CompanyBean> companies, boolean focusable) {
		// A null list becomes an empty list, so the adapter never sees null and the popup shows no
		// rows.
		final List<CompanyBean> items = companies == null ? new ArrayList<CompanyBean>() : companies;
		ListView listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		final PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
		popup.setOutsideTouchable(true);
		// A background drawable is set together with outside-touchable so that touches outside the
		// popup dismiss it.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Row views are reused through convertView, and the cast requires item_dialog_text
				// to have a TextView as its root.
				TextView row = (TextView) (convertView != null ? convertView
						: LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_text, parent, false));
				CompanyBean company = items.get(position);
				row.setText(company.getName());
				// The tag carries the bean so click handlers can read it from the row view;
				// showProjectPopup relies on this.
				row.setTag(company);
				return row;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissing first means the listener runs with the dropdown already closed, so it
				// can open another popup or dialog.
				popup.dismiss();
				if (listener != null) listener.onMyItemClick(parent, view, position, id);
			}
		});
		popup.showAsDropDown(anchor);
		return popup;
	}

	/**
	 * 项目选择：先在 anchor 下方选公司（showCompanyPopup），再在对话框中选该公司的项目；
	 * 选中后保存 companyId、companyName、projectoid、projectName，再回调 listener.onChecked(所选项目 KeyValueBean)
	 */
	public static void showProjectPopup(List<CompanyBean> companies, final Context context, View anchor,
										final CheckedListener listener) {
		// The final argument true makes the dropdown focusable, so it takes key input such as
		// back.
		showCompanyPopup(context, anchor, new ItemClickListener() {
			@Override
			public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The company is taken from the row tag set by showCompanyPopup's adapter, not
				// looked up by position.
				final CompanyBean company = (CompanyBean) view.getTag();
				final List<KeyValueBean> projects = company.getProject() == null
						? new ArrayList<KeyValueBean>() : company.getProject();
				// A company without projects stops here with a toast; no dialog opens and the
				// listener is never called.
				if (projects.isEmpty()) {
					showToast("该公司下没有项目!", context);
					return;
				}
				// Names are listed in project order, so the clicked position indexes straight back
				// into projects.
				List<String> names = new ArrayList<>();
				for (KeyValueBean project : projects) {
					names.add(project.getValue());
				}
				ItemPickerDialog dialog = new ItemPickerDialog(context);
				dialog.setOnItemClickListener(new ItemClickListener() {
					@Override
					public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
						KeyValueBean project = projects.get(position);
						// All four preference keys are written before the listener runs, so a
						// listener that reads them sees the new selection.
						PrefUtils.putValue(context, "companyId", company.getOid());
						PrefUtils.putValue(context, "companyName", company.getName());
						PrefUtils.putValue(context, "projectoid", project.getKey());
						PrefUtils.putValue(context, "projectName", project.getValue());
						if (listener != null) listener.onChecked(project);
					}
				});
				dialog.showItems(names);
			}
		}, companies, true);
	}

	/**
	 * 设置界面背景透明度（弹窗显示时变暗，关闭时恢复 1）
	 */
	public static void setBackgroundAlpha(Activity activity, float alpha) {
		if (activity == null) return;
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// The value applies to the whole window, and nothing here restores it; callers must set it
		// back to 1.
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * 服务器上的图片路径转为完整地址；已是 http 地址、本地文件或为空时原样返回
	 */
	public static String getImageUrl(Context context, String path) {
		// Local paths are recognized by an existing file on disk, so any path naming an existing
		// local file is returned unchanged.
		if (TextUtils.isEmpty(path) || path.startsWith("http") || new File(path).isFile()) return path;
		// The slash is inserted only when missing, so "img/a.jpg" and "/img/a.jpg" both become
		// httpPrefix plus the server address plus "/img/a.jpg".
		return AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + (path.startsWith("/") ? "" : "/") + path;
	}

	/**
	 * 全屏查看图片：从第 index 张开始，点图片看下一张（最后一张后回到第一张），返回键关闭。
	 * 图片地址为完整地址，或服务器上的相对路径（getImageUrl 补全）
	 */
	public static void showImages(final Context context, final List<RecyclerImageBean> images, int index) {
		if (context == null || images == null || images.isEmpty()) return;
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		FrameLayout root = new FrameLayout(context);
		final ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		final TextView countTv = new TextView(context);
		countTv.setTextColor(Color.WHITE);
		countTv.setPadding(0, 30, 0, 0);
		root.addView(countTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		// The start index is clamped into range: index 7 with 3 images starts at position 2, and a
		// negative index starts at 0. A one-element array holds the position so the anonymous
		// classes can change it.
		final int[] current = {Math.max(0, Math.min(index, images.size() - 1))};
		final Runnable show = new Runnable() {
			@Override
			public void run() {
				RecyclerImageBean image = images.get(current[0]);
				BaseApplication.bind(imageView, getImageUrl(context, image.getPathStr()));
				// The counter is 1-based, so position 0 of 3 reads 1/3.
				countTv.setText((current[0] + 1) + "/" + images.size());
			}
		};
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The modulo wraps around, so with 3 images a tap on 3/3 moves to position 0 and
				// shows 1/3.
				current[0] = (current[0] + 1) % images.size();
				show.run();
			}
		});
		// The first image is set before the dialog opens, so it appears with the starting image
		// and counter already in place.
		show.run();
		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * 图片条：横向显示 adapter 的图片，点图片全屏查看；editable 时点图片条的空白处选图（结果交给 callback）
	 */
	public static void initImageRecycler(RecyclerView recycler, final RecyclerImageAdapter adapter, final Activity activity,
										 final ImagePickCallback callback, final boolean editable) {
		recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		recycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view, int position) {
				// The viewer reads the adapter's data at tap time, so images added after setup are
				// included.
				showImages(activity, adapter.getData(), position);
			}
		});
		// Read-only strips stop here with no touch listener, so taps on empty space do nothing.
		if (!editable) return;
		recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// Only a finger lift over empty space opens the picker. Returning true consumes
				// that event, while touches on items return false and reach the item views.
				if (e.getAction() == MotionEvent.ACTION_UP && rv.findChildViewUnder(e.getX(), e.getY()) == null) {
					ImagePicker.pick(activity, ImagePicker.buildConfig(callback));
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 图片条（可添加）：新选的图片以本地路径加入 images
	 */
	public static void bindImageRecycler(RecyclerView recycler, ArrayList<RecyclerImageBean> images, Activity activity) {
		// This overload delegates with editable set to true.
		bindImageRecycler(recycler, images, activity, true);
	}

	/**
	 * 图片条：显示 images；editable 时可点空白处选图，新选的图片以本地路径加入 images
	 */
	public static void bindImageRecycler(RecyclerView recycler, final ArrayList<RecyclerImageBean> images, Activity activity,
										 boolean editable) {
		// The adapter wraps the same list that the callback appends to, so notifyDataSetChanged
		// displays the new images.
		final RecyclerImageAdapter adapter = new RecyclerImageAdapter(images, activity, false);
		initImageRecycler(recycler, adapter, activity, new ImagePickCallback() {
			@Override
			public void onSuccess(List<String> photoList) {
				super.onSuccess(photoList);
				for (String path : photoList) {
					RecyclerImageBean image = new RecyclerImageBean();
					// Each new image gets the local path and is marked as a file. getImageUrl then
					// returns such paths unchanged because they exist on disk.
					image.setPathStr(path);
					image.setImgFullName(path);
					image.setImgName(new File(path).getName());
					image.setFile(true);
					images.add(image);
				}
				adapter.notifyDataSetChanged();
			}
		}, editable);
	}
}
