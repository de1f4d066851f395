/*
 * Describes one image or file and builds such beans from two sources. stringTo splits a
 * comma-separated list of path:name items into beans. attachemtBeanTo turns an AttachmentBean into
 * a bean whose path is a server URL. getPathStr falls back on imgFullName or imgName when no path
 * was set, and equals and hashCode key on imgFullName, so beans from either factory can be
 * deduplicated by that value.
 */
package com.ellelix.collaboration.bean;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppConstants;

import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerImageBean extends MyTag {
    private String rename;//重命名
    /**
     * 页面展示的 图片名
     */
    private String imgName;
    private String oid;//主键

    private String imgExt;//图片扩展名
    private int imgSize;
    private String imgContent;
    private String imgFullName;//图片名

    private boolean isFile;//是否是文件

    /**
     * With pathStr unset, a bean holding imgFullName and no oid returns imgFullName, and any other
     * bean returns imgName, which may be null. Both factory methods set pathStr, so this fallback
     * only applies to beans filled by setters.
     */
    public String getPathStr() {
        if (pathStr == null) {
            if (getImgFullName() != null && TextUtils.isEmpty(getOid())) {
                return getImgFullName();
            } else {
                return getImgName();
            }
        }
        return pathStr;
    }

    public void setPathStr(String pathStr) {
        this.pathStr = pathStr;
    }

    private String pathStr;//路径

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean isFile) {
        this.isFile = isFile;
    }

    @Override
    public int hashCode() {
        // Beans without imgFullName use the inherited hashCode, consistent with equals, which
        // treats such beans as equal only to themselves.
        if (getImgFullName() == null) {
            return super.hashCode();
        }
        return getImgFullName().hashCode();
    }

    /**
     * Equal when obj is this same object, or a RecyclerImageBean whose imgFullName is non-null
     * and matches this one's.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) return true;
        if (obj instanceof RecyclerImageBean) {
            RecyclerImageBean imageBean = (RecyclerImageBean) obj;
            if (imageBean.getImgFullName() != null)
                return ((RecyclerImageBean) obj).getImgFullName().equals(getImgFullName());
        }

        return false;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public String getImgExt() {
        return imgExt;
    }


    public void setImgExt(String imgExt) {
        this.imgExt = imgExt;
    }

    public String getImgFullName() {
        return imgFullName;
    }

    public void setImgFullName(String imgFullName) {
        this.imgFullName = imgFullName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getImgSize() {
        return imgSize;
    }

    public void setImgSize(int imgSize) {
        this.imgSize = imgSize;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public static List<RecyclerImageBean> stringTo(String strings, Context context) {
        List<RecyclerImageBean> imageBeen = new ArrayList<>();
        if (TextUtils.isEmpty(strings)) return imageBeen;
        String[] names = strings.split(",");
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // Items starting with attachment keep their whole text, while others drop everything
            // up to the last backslash. For example, C:\pics\a.jpg:photo becomes a.jpg:photo;
            // without this step the drive colon would make C the full name.
            if (!name.startsWith("attachment")) {
                name = name.substring(name.lastIndexOf("\\") + 1);
            }
            // 每项格式为 "完整路径:图片名"
            String[] split = name.split(":");

            // Items without a colon are skipped, and anything after a second colon is dropped:
            // a.jpg:photo:x still yields the name photo.
            if (split.length > 1) {
                RecyclerImageBean recyclerImageBean = new RecyclerImageBean();
                recyclerImageBean.setImgFullName(split[0]);//完整 路径
                recyclerImageBean.setPathStr(split[0]);
                recyclerImageBean.setImgName(split[1]);
                imageBeen.add(recyclerImageBean);
            }

        }
        return imageBeen;
    }

    public static RecyclerImageBean attachemtBeanTo(AttachmentBean b, Context context) {
        RecyclerImageBean recyclerImageBean = new RecyclerImageBean();
        recyclerImageBean.setImgName(b.getFileName());
        // An empty path falls back to the file path in the attachment's addInfo.
        String bfilePath = TextUtils.isEmpty(b.getPath()) ? b.getAddInfo().getFilePath() : b.getPath();
        String name = bfilePath.replace("\\", "/");
        String url = "";
        if (name.startsWith("attachment")) {
            url = AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/" + name;
        } else if (name.contains("web/")) {
            String[] split = name.split("web/");
            url = AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/" + split[1];
        }
        DebugLog.warn("url", url);
        // The URL goes into both pathStr and imgFullName, and oid is set, so getPathStr returns
        // the URL and equality compares URLs.
        recyclerImageBean.setPathStr(url);
        recyclerImageBean.setImgFullName(url);
        recyclerImageBean.setOid(b.getOid());
        return recyclerImageBean;
    }

}
