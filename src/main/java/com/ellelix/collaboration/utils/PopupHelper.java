/*
 * Static helpers that build and show PopupWindow instances: small two- or three-slot action menus
 * inflated from layout_popwindow_edit, a problem-item menu whose entries depend on the current
 * user's roles, auto-dismissing count banners, full-screen signature and multi-line text sheets,
 * and info and chart-detail popups. The menu helpers route every item click through the nested
 * PopupItemClickListener, which passes the clicked view to the caller's callback and then closes
 * the window. Each menu item's tag holds its label, so one callback can tell items apart by tag.
 * getPersonRoles builds the role string that showProblemActionMenu tests with contains. No state
 * is kept between calls; every call inflates and shows a new window.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.ProblemListInfoBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.charts.PieCharData;
import com.ellelix.collaboration.charts.PieChartMarkAdapter;
import com.ellelix.collaboration.weight.BasePopupWindow;
import com.ellelix.collaboration.weight.SignatureView;
import com.zhy.autolayout.utils.AutoUtils;

import app.common.ObjectValueListener;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

/**
 * pop辅助类
 */
public class PopupHelper {

    /**
     * 编辑,右边带文字
     *
     */
    public static void showEditMenuWithText(View mRecyclerView, int mHeight, int mTopMargin, Context mContext, String right, app.common.PopupItemClickListener listener) {
        // Inflated with a null parent, so the popup's own size comes from the PopupWindow
        // constructor: content width, fixed 35dp height.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext, 35));
        // One shared listener serves all three items; it forwards the clicked TextView and then
        // dismisses this window.
        PopupItemClickListener itemClickListener = new PopupItemClickListener(listener, popupWindow);
        TextView leftTv = (TextView) contentView.findViewById(R.id.left);
        // The tag is the layout's own label, so the callback can identify the item by comparing
        // getTag() with that text.
        leftTv.setTag(leftTv.getText().toString());
        leftTv.setOnClickListener(itemClickListener);

        // Hiding noDeleteLinear is the only layout change besides the right label; showTagMenuWide
        // leaves it visible.
        contentView.findViewById(R.id.noDeleteLinear).setVisibility(View.GONE);
        TextView middleTv = (TextView) contentView.findViewById(R.id.middle);
        middleTv.setTag(middleTv.getText().toString());
        middleTv.setOnClickListener(itemClickListener);

        TextView rightTv = (TextView) contentView.findViewById(R.id.right);
        // The right slot's tag and text both come from the caller, so the callback sees the same
        // string it passed in.
        rightTv.setTag(right);
        rightTv.setText(right);
        rightTv.setOnClickListener(itemClickListener);

        popupWindow.setFocusable(true);
        // A non-null background, even an empty BitmapDrawable, lets the focusable window close on
        // back press or an outside touch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        mRecyclerView.getLocationOnScreen(location);
        // mHeight is used as the x coordinate: division binds first, so x = mHeight - 35dp, half
        // of a 70dp estimated width; if 70dp gives 140px, a tap at x 500 places the popup at 430.
        // y = mTopMargin - 38dp puts the 35dp-high popup just above the point with a 3dp gap.
        popupWindow.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, mHeight - DisplayUtils.dp2px(mContext, 70) / 2, mTopMargin - DisplayUtils.dp2px(mContext, 38));
    }


    /**
     * 标签
     *
     */
    public static void showTagMenu(View mRecyclerView, int mHeight, int mTopMargin, Context mContext,  app.common.PopupItemClickListener listener) {
        // Same build as showEditMenuWithText, except the right item keeps its layout label instead
        // of taking one from the caller.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext, 35));
        PopupItemClickListener itemClickListener = new PopupItemClickListener(listener, popupWindow);
        TextView leftTv = (TextView) contentView.findViewById(R.id.left);
        leftTv.setTag(leftTv.getText().toString());
        leftTv.setOnClickListener(itemClickListener);
        contentView.findViewById(R.id.noDeleteLinear).setVisibility(View.GONE);
        TextView middleTv = (TextView) contentView.findViewById(R.id.middle);
        middleTv.setTag(middleTv.getText().toString());
        middleTv.setOnClickListener(itemClickListener);
        TextView rightTv = (TextView) contentView.findViewById(R.id.right);
        rightTv.setTag(rightTv.getText().toString());
        rightTv.setOnClickListener(itemClickListener);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        mRecyclerView.getLocationOnScreen(location);
        popupWindow.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, mHeight - DisplayUtils.dp2px(mContext, 70) / 2, mTopMargin - DisplayUtils.dp2px(mContext, 38));
    }

    /**
     * 更宽的标签
     *
     */
    public static void showTagMenuWide(View mRecyclerView, int mHeight, int mTopMargin, Context mContext, app.common.PopupItemClickListener listener) {
        // Unlike showTagMenu, noDeleteLinear stays visible, so the popup is wider and the x offset
        // below uses 100dp instead of 70dp.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext, 35));
        PopupItemClickListener itemClickListener = new PopupItemClickListener(listener, popupWindow);
        TextView leftTv = (TextView) contentView.findViewById(R.id.left);
        leftTv.setTag(leftTv.getText().toString());
        leftTv.setOnClickListener(itemClickListener);
        TextView middleTv = (TextView) contentView.findViewById(R.id.middle);
        middleTv.setTag(middleTv.getText().toString());
        middleTv.setOnClickListener(itemClickListener);
        TextView rightTv = (TextView) contentView.findViewById(R.id.right);
        rightTv.setTag(rightTv.getText().toString());
        rightTv.setOnClickListener(itemClickListener);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        mRecyclerView.getLocationOnScreen(location);
        // Centres on mHeight with a 100dp assumed width: x = mHeight - 50dp; y sits 38dp above
        // mTopMargin.
        popupWindow.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, mHeight-DisplayUtils.dp2px(mContext, 100)/2, mTopMargin - DisplayUtils.dp2px(mContext, 38));
    }

    /**
     * 修改,删除
     *
     */
    public static void showEditDeleteMenu(View mRecyclerView, int mHeight, int mTopMargin, Context mContext, app.common.PopupItemClickListener listener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext, 35));
        PopupItemClickListener itemClickListener = new PopupItemClickListener(listener, popupWindow);
        TextView leftTv = (TextView) contentView.findViewById(R.id.left);
        // The tag is read back from the text after setText, so the callback receives "修改" for this
        // item and "删除" for the right one.
        leftTv.setText("修改");
        leftTv.setTag(leftTv.getText().toString());
        leftTv.setOnClickListener(itemClickListener);
        TextView middleTv = (TextView) contentView.findViewById(R.id.middle);
        // The middle item is hidden but still gets its tag and listener, so it stays inert only
        // while it is GONE.
        middleTv.setVisibility(View.GONE);
        middleTv.setTag(middleTv.getText().toString());
        middleTv.setOnClickListener(itemClickListener);
        TextView rightTv = (TextView) contentView.findViewById(R.id.right);
        rightTv.setText("删除");
        rightTv.setTag(rightTv.getText().toString());
        rightTv.setOnClickListener(itemClickListener);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        mRecyclerView.getLocationOnScreen(location);
        popupWindow.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, mHeight - DisplayUtils.dp2px(mContext, 100) / 2, mTopMargin - DisplayUtils.dp2px(mContext, 38));
    }

    /**
     * 两项菜单,文字取自 menus[0] 和 menus[1]
     *
     */
    public static void showTwoItemMenu(View mRecyclerView, int mHeight, int mTopMargin, String[] menus, Context mContext, app.common.PopupItemClickListener listener) {
        // menus must hold at least two entries; menus[0] fills the left slot and menus[1] the
        // right, and a shorter array throws ArrayIndexOutOfBoundsException.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(mContext, 35));
        PopupItemClickListener itemClickListener = new PopupItemClickListener(listener, popupWindow);
        TextView leftTv = (TextView) contentView.findViewById(R.id.left);
        leftTv.setText(menus[0]);
        leftTv.setTag(leftTv.getText().toString());
        leftTv.setOnClickListener(itemClickListener);
        TextView middleTv = (TextView) contentView.findViewById(R.id.middle);
        middleTv.setVisibility(View.GONE);
        middleTv.setTag(middleTv.getText().toString());
        middleTv.setOnClickListener(itemClickListener);
        TextView rightTv = (TextView) contentView.findViewById(R.id.right);
        rightTv.setText(menus[1]);
        // The tags equal menus[0] and menus[1], so the callback can match the clicked view against
        // the same array.
        rightTv.setTag(rightTv.getText().toString());
        rightTv.setOnClickListener(itemClickListener);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        mRecyclerView.getLocationOnScreen(location);
        popupWindow.showAtLocation(mRecyclerView, Gravity.NO_GRAVITY, mHeight - DisplayUtils.dp2px(mContext, 100) / 2, mTopMargin - DisplayUtils.dp2px(mContext, 38));
    }

    /**
     * 问题item点击
     */
    public static void showProblemActionMenu(View view, Context mContext, app.common.PopupItemClickListener listener,ProblemListInfoBean.DataListBean dataListBean) {
        // width counts the visible menu entries; it drives the leftward x shift at the end, 45dp
        // per entry.
        int width = 0;
        // Roles are computed once from the item's addInfo and then tested several times with
        // contains.
        String personRoles = getPersonRoles(mContext, dataListBean.getAddInfo());
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_five, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final PopupItemClickListener popupItemClickListener = new PopupItemClickListener(listener, popupWindow);
        popupView.findViewById(R.id.one).setOnClickListener(popupItemClickListener);
        // Entry one counts as visible by default and is taken back out when the status is "保存".
        width +=1;
        if ("保存".equals(dataListBean.getStatus())) {
            width -=1;
            popupView.findViewById(R.id.one).setVisibility(View.GONE);
        }
        // Entry two needs the "责任人" role and a status other than "保存".
        if(personRoles.contains("责任人")&&!"保存".equals(dataListBean.getStatus())){
            popupView.findViewById(R.id.two).setOnClickListener(popupItemClickListener);
            popupView.findViewById(R.id.two).setVisibility(View.VISIBLE);
            width +=1;
        }
        // Entries three and four appear together for "发布人" or any item still in "保存" status,
        // adding 2 to width.
        if(personRoles.contains("发布人")||"保存".equals(dataListBean.getStatus())){
            popupView.findViewById(R.id.three).setOnClickListener(popupItemClickListener);
            popupView.findViewById(R.id.three).setVisibility(View.VISIBLE);
            popupView.findViewById(R.id.four).setOnClickListener(popupItemClickListener);
            popupView.findViewById(R.id.four).setVisibility(View.VISIBLE);
            width +=2;
        }
        // Entry five appears for "检查人", or for "发布人" once the status is not "保存". Example: status
        // not "保存" and roles "责任人发布人" shows all five entries, so width = 5 and the shift is 225dp.
        if(personRoles.contains("检查人")||
                (personRoles.contains("发布人")&&!"保存".equals(dataListBean.getStatus()))){
            popupView.findViewById(R.id.five).setOnClickListener(popupItemClickListener);
            popupView.findViewById(R.id.five).setVisibility(View.VISIBLE);
            width +=1;
        }



        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.anim_popup_item);
        // x = view's screen x minus 45dp per visible entry, so the menu opens to the left of the
        // anchor; y is 5dp above the anchor's top. With width 0 the popup starts at the anchor's
        // x.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - DisplayUtils.dp2px(mContext,45*width), location[1] - DisplayUtils.dp2px(mContext, 5));
    }

    /**
     * Returns the user's roles on one problem as labels joined with no separator, such as
     * "检查人责任人". Callers match them with contains. Empty when addInfoBean or its value object is
     * null, or when the user matches nothing.
     */
    public static String getPersonRoles(Context context, ProblemListInfoBean.AddInfoBean addInfoBean) {
        StringBuilder roles = new StringBuilder();
        // The current user's id comes from preferences under "staffOid"; the default is "", so
        // equals checks never throw on a missing value.
        String userId = PrefUtils.getValue(context, "staffOid", "");
        if (addInfoBean != null && addInfoBean.getValueObject() != null) {
            if (addInfoBean.getValueObject().getCheckPerson() != null) {
                for (StaffBean staffBean : addInfoBean.getValueObject().getCheckPerson()
                ) {
                    if (userId.equals(staffBean.getOid())) {
                        // break stops at the first match, so each role is appended at most once
                        // even if the user appears twice in the list.
                        roles.append("检查人");
                        break;
                    }
                }
            }
            if (addInfoBean.getValueObject().getResponsePeople() != null) {
                for (StaffBean staffBean : addInfoBean.getValueObject().getResponsePeople()
                ) {
                    if (userId.equals(staffBean.getOid())) {
                        roles.append("责任人");
                        break;
                    }
                }
            }
            // The release person is a single StaffBean, not a list, so this is a direct id
            // comparison.
            if (addInfoBean.getValueObject().getReleasePerson() != null) {
                if (userId.equals(addInfoBean.getValueObject().getReleasePerson().getOid())) {
                    roles.append("发布人");
                }
            }
        }
        return roles.toString();
    }


    /**
     * Bridges Android clicks to the app-level callback and closes the owning popup after each
     * click.
     */
    public static class PopupItemClickListener implements View.OnClickListener {
        /**
         * Called without a null check in onClick, so it must be non-null.
         */
        private app.common.PopupItemClickListener callback;
        private PopupWindow window;

        public PopupItemClickListener(app.common.PopupItemClickListener callback, PopupWindow window) {
            this.callback = callback;
            this.window = window;
        }

        @Override
        public void onClick(View view) {
            // The callback runs before dismiss, so it still sees the popup's view tree intact; if
            // the callback throws, the window stays open.
            callback.onPopupItemClick(view);
            window.dismiss();
        }
    }

    /**
     * 弹出计数提示
     *
     * @param time 显示的文字,为空时显示0
     */
    public static void showCountToast(String time, View view, Context mContext, int height) {
        // AutoUtils.auto rescales the inflated view's dimensions before the text and window are
        // set up.
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_count, null, false);
        AutoUtils.auto(timeView);
        TextView textView = (TextView) timeView.findViewById(R.id.popTv);
        // A null or empty time shows "0", so the banner never appears blank.
        if (!TextUtils.isEmpty(time)) {
            textView.setText(time);
        }else{
            textView.setText("0");
        }
        // Full-width banner with the caller's height in dp, dropped directly below view with no
        // offset.
        final PopupWindow window = new PopupWindow(timeView, ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dp2px(mContext, height));
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.anim_popup_item2);
        window.showAsDropDown(view, 0,0);
        //1.5秒后自动消失
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                window.dismiss();
            }
        };
        // Auto-dismiss after 1500 ms, matching the comment above.
        handler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * 带有点击的进度Pop
     */
    public static void showCountPopupWithClick(String time, View view, Context mContext, int height, ObjectValueListener listener) {
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_count, null, false);
        AutoUtils.auto(timeView);
        // Unlike showCountToast, the text goes into contentTv, and an empty time leaves the
        // layout's default text in place.
        TextView textView = (TextView) timeView.findViewById(R.id.contentTv);
        if (!TextUtils.isEmpty(time)) {
            textView.setText(time);
        }
        // No setFocusable here, unlike showCountToast; the banner closes by tap, by the delete
        // icon or by the timer.
        final PopupWindow window = new PopupWindow(timeView, ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dp2px(mContext, height));
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setAnimationStyle(R.style.anim_popup_item2);
        window.showAsDropDown(view, 0,0);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Tapping the text reports code 100 with the tapped view, so a shared
                    // ObjectValueListener can tell this source apart from the 200 used by
                    // showTextInputPopup.
                    listener.onItemValue(100,v);
                }
                window.dismiss();
            }
        });
        View delView = timeView.findViewById(R.id.delIv);
        // The delete icon is shown only in this variant and closes the banner without notifying
        // the listener.
        delView.setVisibility(View.VISIBLE);
        delView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //3秒后自动消失
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                window.dismiss();
            }
        };
        // Auto-dismiss after 3000 ms, even if the user has not acted.
        handler.sendEmptyMessageDelayed(1, 3000);
    }


    /**
     * 显示签名画板
     * @param view 父视图
     */
    public static void showSignaturePopup(Context context, View view, SignatureView.SignatureCallback callback){
        // Full-screen sheet; the signature result goes to callback through SignatureView, not
        // through this method.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_signature, null);
        final BasePopupWindow popupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final SignatureView signatureView = (SignatureView) contentView.findViewById(R.id.signatureView);
        signatureView.setSignatureCallBack(callback);
        // Reset only clears the drawing; the sheet stays open.
        contentView.findViewById(R.id.resetTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        contentView.findViewById(R.id.sureTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // save() runs before dismiss so the signature is handed to the callback while the
                // view is still attached.
                signatureView.save();
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        // 0x80000000 is black at alpha 128 of 255, a half-transparent dim behind the sheet.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Below Android N the sheet is placed at y 0; from N on it is moved down by the status bar
        // height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, StatusBarUtils.getStatusBarHeight(context));
        }
    }

    /**
     * Same sheet as showSignaturePopup, but the result is shown in imageView and written back to
     * the form data tagged on it.
     */
    public static void showSignaturePopupWithImage(Context context, View view, ImageView imageView){
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_signature, null);
        final BasePopupWindow popupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final SignatureView signatureView = (SignatureView) contentView.findViewById(R.id.signatureView);
        signatureView.setSignatureCallBack(new SignatureView.SignatureCallback() {
            @Override
            public void onSignature(View mView, String mSignatureBitmap) {
                // Glide loads the signature string as a centre-cropped bitmap, with R.mipmap.tp
                // shown while loading and on error.
                Glide.with(context)
                        .load(mSignatureBitmap)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.tp)
                        .error(R.mipmap.tp)
                        .into(imageView);
                // If imageView carries an InitDataBean under key R.id.signatureIv, the signature
                // string is stored in its addInfo value; with no tag only the image changes.
                InitDataBean tag = (InitDataBean) imageView.getTag(R.id.signatureIv);
                if(tag!=null){
                    tag.getAddInfo().setValue(mSignatureBitmap);
                }
            }
        });
        contentView.findViewById(R.id.resetTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        contentView.findViewById(R.id.sureTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.save();
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, StatusBarUtils.getStatusBarHeight(context));
        }
    }

    /**
     * 多行文本编辑
     *
     */
    public static void showTextInputPopup(Context context, View view, TextView tv, ObjectValueListener listener) {
        // Full-screen editor that returns the edited text through listener with code 200.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_textmult_edit, null);
        final BasePopupWindow popupWindow = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 需要输入法,弹出时调整布局大小
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With the input method needed and adjust-resize, the keyboard shrinks the sheet instead
        // of covering the edit box.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText editText = (EditText) contentView.findViewById(R.id.multTextEditView);
        editText.requestFocus();

        // tv is optional; when given, its hint and current text seed the editor, otherwise it
        // opens empty.
        if (tv != null) {
            editText.setHint(tv.getHint());
            editText.setText(tv.getText());
        }
        // Tapping the dimmed area closes without reporting the text.
        contentView.findViewById(R.id.alphaView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.resetTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        contentView.findViewById(R.id.sureTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is not null-checked here and must be non-null. The text is reported
                // before dismiss, then the keyboard is toggled once more, pairing with the toggle
                // made when the sheet opened.
                listener.onItemValue(200, editText.getText().toString());
                popupWindow.dismiss();
                ToastUtils.toggleSoftInput(editText, context);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, StatusBarUtils.getStatusBarHeight(context));
        }
        // Toggled after showAtLocation so the keyboard opens for the already focused EditText in
        // the visible window.
        ToastUtils.toggleSoftInput(editText, context);
    }

    /**
     * 在点击位置弹出一段说明文字,点外面关闭
     *
     * @param mHeight    点击位置的x
     * @param mTopMargin 点击位置的y
     * @param info       显示的文字,可含换行
     */
    public static PopupWindow showInfoPopup(View view, int mHeight, int mTopMargin, Context mContext, String info) {
        // Returns the window so the caller can keep and close it later.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_info, null);
        ((TextView) contentView.findViewById(R.id.infoTv)).setText(info);
        // Content-sized, focusable and outside-touchable with a background, so a tap outside
        // closes it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示在点击的格子下方 10dp
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, mHeight, mTopMargin + DisplayUtils.dp2px(mContext, 10));
        // The window is already showing when returned.
        return popupWindow;
    }

    /**
     * 图表点击显示详情
     *
     * @param mHeight    点击的左边x
     * @param mTopMargin 点击的左边y
     */
    public static PopupWindow showChartMarkPopup(View view, int mHeight, int mTopMargin, Context mContext, String name, List<PieCharData> lists, boolean dismiss) {
        // Detail popup with a title, a close icon and one row per PieCharData entry.
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_chart_markview, null);
        final PopupWindow popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) mContentView.findViewById(R.id.nameTv)).setText(name);
        ((ImageView) mContentView.findViewById(R.id.closeIv)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Rows come from PieChartMarkAdapter in a vertical list, in the order of lists.
        recyclerView.setAdapter(new PieChartMarkAdapter(mContext, lists));
        // Only when dismiss is true can an outside tap close the popup; otherwise closeIv is the
        // only way to close it.
        if (dismiss) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // x = mHeight + (view's measured width - 80dp) / 2; if the view measures 400px and 80dp is
        // 160px, x = mHeight + 120. y is 30dp below mTopMargin. The view must already be measured,
        // or its width reads 0.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, mHeight + (view.getMeasuredWidth() - DisplayUtils.dp2px(mContext, 80)) / 2, mTopMargin+ DisplayUtils.dp2px(mContext, 30));
        return popupWindow;
    }

}
