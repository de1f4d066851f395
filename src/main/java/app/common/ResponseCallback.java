/*
 * xUtils string callback that turns a raw HTTP response into a Handler message. onSuccess
 * unescapes a few HTML entities and masks the server's 'system error' text in release builds. It
 * then passes the text through ChineseTextUtils.toTraditional and parses it with Gson into the
 * runtime class of the response tag, with arg1 set to 2. If parsing fails, it parses into the
 * error tag instead, or reads the raw 'result' array, toasting the message and possibly
 * redirecting to login. onError toasts and sends arg1 1; both paths close the shared RequestUtils
 * loading dialog.
 */
package app.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.MailCountBean;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.SubmitResultBean;
import com.ellelix.collaboration.utils.ChineseTextUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *用于处理网络请求中的存在的共性需求
 * @class  ResponseCallback
 */
public class ResponseCallback implements Callback.CommonCallback<String> {

    /**
     * Template whose runtime class picks the Gson target; after a successful parse it is replaced
     * by the parsed instance.
     */
    private  MyTag tag;
    /**
     * Optional; when set, its class must be ErrorInfoBean or a subclass, because the failure path
     * casts it.
     */
    private  MyTag errorTag;

    private String  tagName;
    private Object  tagObject;
    private Handler handler;

    public ResponseCallback(MyTag response, MyTag error, Handler handler) {
        this.tag =response;
        this.errorTag =error;
        this.handler=handler;

        // Tag name and object are copied out here because Gson builds a fresh instance that would
        // lose them; response must not be null.
        this.tagName =tag.tag;
        this.tagObject =tag.object;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        DebugLog.warn("cancel", "网络请求取消了"+tag.getClass());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        DebugLog.warn(ResponseCallback.class.toString()+" error", ex.toString()+tag.getClass());
        ToastUtils.showToast(ex.getMessage(), BaseApplication.context);

        // Without a handler only the toast happens, and the loading dialog stays open.
        if (handler==null)return;

        Message message=handler.obtainMessage();
        // arg1 1 marks failure, while onSuccess uses 2; obj here is a plain string rather than a
        // tag.
        message.arg1=1;
        message.obj="网络请求错误!";
        handler.sendMessage(message);
        // The dialog is the single static RequestUtils instance, closed only after the message is
        // queued.
        if (RequestUtils.loadingDialog != null && RequestUtils.loadingDialog.isShowing()) {
            RequestUtils.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        DebugLog.warn("finish", "网络请求完成了"+tag.getClass());
    }

    /**
     * Decodes only these five entities; null or empty input is returned unchanged. Example:
     * '&lt;b&gt;&#40;x&#41;' becomes '<b>(x)'.
     */
    public String unescape(String src) {
        if(src != null && !src.isEmpty()){
            String text = src;
            text = text.replaceAll("&lt;","<");
            text = text.replaceAll("&gt;",">");
            text = text.replaceAll("&#40;","\\(");
            text = text.replaceAll("&#41;","\\)");
            text = text.replaceAll("&#39;","'");
            return text;
        }else{
            return  src;
        }
    }
    @Override
    public void onSuccess(String result) {
        if(result != null){
            result = unescape(result);
        }
        DebugLog.warn("onSuccess result:",String.valueOf(result)) ;
        // 如果存在系统发生错误,同时不是debug版本,则过滤结果,显示通用的提示信息
        if (result != null && result.contains("系统发生错误")&& !DebugLog.enabled) {
            SubmitResultBean newErrorSubmitResultBean=new SubmitResultBean();
            // The bean is parsed from the response so its other fields survive; only its result
            // list is replaced before it is serialized again.
            newErrorSubmitResultBean= new Gson().fromJson(result,SubmitResultBean.class);
            List<String>result_list=new ArrayList<String>();
            result_list.add("后台程序出现未知错误,请联系系统管理员!");
            newErrorSubmitResultBean.setResult(result_list);
            result=new Gson().toJson(newErrorSubmitResultBean);
        }
        // Conversion happens before parsing and before tag.json is stored, so the saved json is
        // the converted text.
        result = ChineseTextUtils.toTraditional(result);

        // With no handler, nothing is parsed and the loading dialog stays open.
        if (handler==null)return;
        Message message=handler.obtainMessage();

        // An empty result skips parsing entirely and is sent with arg1 2 and a null obj.
        if (!TextUtils.isEmpty(result)) {
            try {
                tag = new Gson().fromJson(result, tag.getClass());
                // 保存请求的json字符串
                tag.json = result;
                // Restores the fields the fresh Gson instance lacks; json keeps the whole response
                // text for the receiver.
                tag.tag = tagName;
                tag.object=tagObject;
                message.obj = tag;

            } catch (Exception e) {
                DebugLog.warn("网络请求数据解析异常", "PostCallBack的success方法中"+result+"--"+errorTag);

                //返回错误信息处理
                if (errorTag != null) {
                    String errorTagName = errorTag.tag;
                    // The error tag is parsed from the same text, keeping only its saved tag name;
                    // its object is not restored.
                    errorTag = (MyTag) new Gson().fromJson(result, errorTag.getClass());
                    errorTag.tag = errorTagName;
                    ErrorInfoBean errorTagBean = null;
                    errorTagBean = (ErrorInfoBean) errorTag;
                    DebugLog.warn("网络请求数据解析异常", "PostCallBack的success方法中error"+errorTagBean.getResult());
                    // 当结果不为空时
                    if (errorTagBean.getResult()!=null) {
                        ToastUtils.showToast(errorTagBean.getResult().get(0), BaseApplication.context);
                        // Keeps the text after the last colon: 'E12:Name required' becomes 'Name
                        // required', and text with no colon stays whole.
                        String [] error=errorTagBean.getResult().get(0).split(":");
                        //填充错误信息
                        ArrayList<String>error_msg=new ArrayList<String>();
                        error_msg.add(error[error.length-1]);
                        errorTagBean.setResult(error_msg);
                    } else {
                        //当结果为空时,取错误信息的最后一段
                        String[] error = errorTagBean.getError().get(0).split(":");
                        ArrayList<String> error_msg = new ArrayList<String>();
                        error_msg.add(error[error.length - 1]);
                        errorTagBean.setError(error_msg);
                        ToastUtils.showToast(error[error.length-1], BaseApplication.context);

                    }
                    // A second toast then shows the trimmed message, taken from result if present
                    // and otherwise from error.
                    ToastUtils.showToast((errorTagBean.getResult()!=null?errorTagBean.getResult():errorTagBean.getError()).get(0), BaseApplication.context);
                    // The handler receives the error bean in obj, still with arg1 2.
                    message.obj = errorTagBean;
                }else{
                    // 当无错误返回对象时,提示结果中的错误信息
                    try {
                        // Without an error tag the raw JSON is read directly; a missing 'result'
                        // array or bad JSON is only printed, and obj stays null.
                        JSONObject result_json_obj = new JSONObject(result);
                        JSONArray result_json_array = result_json_obj.getJSONArray("result");
                        String [] error=result_json_array.getString(0).split(":");
                        String message_str= error[error.length-1];
                        //校验系统发生错误,执行过滤
                        if (!message_str.contains("系统发生错误")) {
                            ToastUtils.showToast(error[error.length-1],BaseApplication.context);

                            //判断session超时,跳转到登录界面
                            if (message_str.contains("session")&&!(tag instanceof MailCountBean)) {

                                   // MailCountBean requests are kept out of this login redirect,
                                   // and likewise out of the dialog dismissal below.
                                   BaseApplication.toLoginActivity();

                            }
                        }else{
                            // Only debug builds toast the generic message here.
                            if (DebugLog.enabled) {
                                ToastUtils.showToast("后台程序出现未知错误,请联系系统管理员!", BaseApplication.context);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        // arg1 2 marks a completed response, whatever obj ended up holding.
        message.arg1 = 2;
        if(handler==null)return;

        // Tested against the final obj, so a MailCountBean result leaves the dialog open.
        if (isRequestLoadingAble(message.obj)) {
            RequestUtils.loadingDialog.dismiss();
        }

        handler.sendMessage(message);
    }
    /**
     * 判断是否需要关闭加载框
     * @param resultObject 发送给handler的结果对象
     * @return
     */
    private boolean isRequestLoadingAble(Object resultObject) {
        return (RequestUtils.loadingDialog != null && RequestUtils.loadingDialog.isShowing() && !"requestFilter".equals(tagName) && !(resultObject instanceof MailCountBean));
    }
}
