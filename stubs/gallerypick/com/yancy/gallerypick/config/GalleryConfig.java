// Stand-in for GalleryPick (com.yancy.gallerypick, not served by Maven Central): the picker's
// configuration, holding only what the app sets: the callback, single or multiple choice, the
// already chosen paths and the folder whose pictures are offered (filePath).
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's GalleryConfig, there are no image loader, file provider, crop or camera
 * options here. Only these five settings exist, so a Builder call that the library offers beyond
 * them has no counterpart in this stub.
 */
public class GalleryConfig {

    private final IHandlerCallBack iHandlerCallBack;
    private final boolean multiSelect;
    private final int maxSize;
    private final String filePath;
    private final ArrayList<String> pathList;

    private GalleryConfig(Builder builder) {
        this.iHandlerCallBack = builder.iHandlerCallBack;
        this.multiSelect = builder.multiSelect;
        this.maxSize = builder.maxSize;
        this.filePath = builder.filePath;
        this.pathList = new ArrayList<>(builder.pathList);
    }

    public static class Builder {

        private IHandlerCallBack iHandlerCallBack;
        private boolean multiSelect = false;
        private int maxSize = 9;
        private String filePath = "/Gallery/Pictures";
        private final ArrayList<String> pathList = new ArrayList<>();

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            this.pathList.clear();
            this.pathList.addAll(pathList);
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }
}
