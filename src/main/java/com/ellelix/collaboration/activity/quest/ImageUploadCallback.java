/*
 * Runs after local images upload and stores their keys on the activity. It then uploads the
 * activity's attachments, handing off to AttachmentUploadCallback, or submits at once with the
 * saved action.
 */
package com.ellelix.collaboration.activity.quest;

import app.common.FinishListener;

import com.ellelix.collaboration.utils.RequestUtils;

import java.util.List;

class ImageUploadCallback implements FinishListener {

    final AddNewQuestActivity activity;
    final String action;

    ImageUploadCallback(AddNewQuestActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onfinish(List<String> result) {
        activity.imageUploadKeys = result;
        if (activity.attachmentList.size() > 0) {//附件上传
            RequestUtils.uploadFiles(activity.attachmentList, activity, new AttachmentUploadCallback(this));
        }else {
            activity.submitProblem(action, activity.imageUploadKeys,activity.attachmentUploadKeys);
        }

    }
}
