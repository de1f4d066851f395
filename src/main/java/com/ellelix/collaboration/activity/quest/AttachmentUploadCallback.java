/*
 * Last step of the upload chain: it stores the uploaded attachment keys on the activity, then
 * calls submitProblem with the action and the image keys kept there.
 */
package com.ellelix.collaboration.activity.quest;

import app.common.FinishListener;

import java.util.List;

class AttachmentUploadCallback implements FinishListener {

    final ImageUploadCallback imageUploadCallback;

    AttachmentUploadCallback(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void onfinish(List<String> result) {
        imageUploadCallback.activity.attachmentUploadKeys = result;
        imageUploadCallback.activity.submitProblem(imageUploadCallback.action, imageUploadCallback.activity.imageUploadKeys,imageUploadCallback.activity.attachmentUploadKeys);
    }
}
