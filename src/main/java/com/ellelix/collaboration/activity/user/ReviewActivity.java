/*
 * Shows one workflow mail item, loads its details from the server and lets the user answer it with
 * a chosen approval opinion plus text, an uploaded image or a voice recording, or mark a copy-to
 * mail as read. onCreate sets ToastUtils.needRefresh so the first onResume calls refresh, which
 * queries the mail by oid; the handler takes the first returned entry and resetValue fills the
 * header, audit list and controls, then loads the document body by one of two request paths.
 * Submissions go through submitAudit, which builds its body from fields shared across the class
 * (resultKey, positionKey, participatorOidList, auditType), and the handler may follow a failed
 * submit by asking for staff or a position and resubmitting. Most submit paths require isYes,
 * which is set only once an opinion is picked or the audit type needs none.
 */
package com.ellelix.collaboration.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.AppConstants;
import app.common.FinishListener;
import app.common.ImagePickCallback;
import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.AttachmentListAdapter;
import com.ellelix.collaboration.adapter.AuditListAdapter;
import com.ellelix.collaboration.adapter.InitDataAdapter3;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.AttachmentBean;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.InitListDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.bean.MailTypeBean;
import com.ellelix.collaboration.bean.PositionListBean;
import com.ellelix.collaboration.bean.ReviewListBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.bean.SubmitResultBean;
import com.ellelix.collaboration.fragment.InitDetailFragment;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.FileTypeUtils;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.VoiceInputHelper;
import com.ellelix.collaboration.weight.ActionPopup;
import com.ellelix.collaboration.weight.AudioRecordButton;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * The activity is its own click listener, opinion-text watcher, recording-finished listener,
 * opinion-picker listener and ListView row listener, so the callbacks below all share the fields
 * of this one instance.
 */
public class ReviewActivity extends BaseActivity implements View.OnClickListener,
		TextWatcher, AudioRecordButton.RecordFinishListener,
		ItemClickListener, AdapterView.OnItemClickListener {
	private LinearLayout detailLayout;
	/**
	 * Audit type of a pending mail, set in resetValue from the mail's handle type; it decides
	 * whether back and the title button remove the mail ("CopyTo") and whether submitAudit adds
	 * the plus-sign fields.
	 */
	private String auditType;
	private ImageView img;
	private TextView name;
	private TextView djpger;
	private TextView sp_zt;
	/**
	 * Key of the chosen approval opinion, set in onMyItemClick; submitAudit parses it with
	 * Integer.valueOf, so a non-numeric key throws inside submitAudit's try block and nothing is
	 * posted.
	 */
	private String resultKey;
	private TextView sp_content;
	private TextView job_time;
	private TextView review_khdjlx;
	private AudioRecordButton recordButton;
	private EditText sp_et_content;
	private ImageView review_image;
	private View commentView;
	private TextView title_name;
	private View left;
	private View reviewIvBVoice;
	private View review_ivKeyboard;
	private View jobsView;
	private View submitLayout;
	private View readTv;
	private ItemPickerDialog opinionPickerDialog;
	/**
	 * Opinion options of the current mail; opinionStrings is built from it in the same order, so a
	 * picker position indexes both lists.
	 */
	private List<MailListBean.ResultByActivity> resultByActivities;
	/**
	 * Result holder passed to the page-info request; the handler replaces it with the parsed
	 * response.
	 */
	private ReviewListBean res = new ReviewListBean();
	private View reviewDetailView;
	/**
	 * The mail being shown, first taken from the launch extras in refresh and then replaced by the
	 * first entry of each query response.
	 */
	private MailListBean.DataListBean dataListBean;
	private List<MailListBean.AuditInfoListBean> auditInfoListBeans;
	private View mainView;
	private MailTypeBean mailType;
	private MailListBean.AddInfoBean addInfo;
	/**
	 * Uses only the first picked path, rejects non-image files, uploads the image and submits the
	 * audit with the returned upload key, which makes submitAudit send an empty opinion text.
	 */
	public ImagePickCallback callback = new ImagePickCallback() {
		@Override
		public void onSuccess(List<String> path) {
			super.onSuccess(path);
			String photoPath = path.get(0);
			// The opinion check is repeated here because the picker result arrives later, after
			// the gate in onClick was passed.
			if (FileTypeUtils.isImage(photoPath)) {
				// 有图片
				if (isYes) {
					RequestUtils.uploadFile(photoPath, progress,
							ReviewActivity.this,
							new FinishListener() {
								@Override
								public void onfinish(
										List<String> uploadKeys) {
									try {
										submitAudit(uploadKeys
												.get(0));
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
				} else {
					ToastUtils.showToast(
							"请选择审批意见!",
							ReviewActivity.this);

				}
			} else {
				ToastUtils.showToast(
						"你选择的文件不是图片格式,请选择图片!",
						ReviewActivity.this);
			}
		}
	};
	/**
	 * Becomes true when an opinion is chosen or the audit type is a plus-sign type; the send
	 * button, image picker and recorder all refuse to submit while it is false.
	 */
	private boolean isYes = false;
	private View progress;
	/**
	 * Distinct staff OIDs returned by the staff picker; submitAudit sends them and then sets this
	 * to null so they go out with only one submission.
	 */
	private List<String> participatorOidList;
	private List<StaffBean> participators;
	private RecyclerView rv_jobs_list;
	private ActionPopup actionPopup;
	private List<AttachmentBean> attachmentBeans;
	private View whiteBg;
	/**
	 * Set only when the launch intent carries a BaseVO under "push"; it makes refresh query by its
	 * oid instead of the "item" extra.
	 */
	private BaseVO pushItem;
	private ItemPickerDialog positionSelect;
	private Bundle bundle;
	private Intent intent;

	public ReviewActivity() {
		new HashMap<String, Object>();
		new LinkedList<String>();
	}


	/*
	 * 初始化控件
	 */
	private void initView() {
		detailLayout = (LinearLayout) findViewById(R.id.detailLinear);
		opinionPickerDialog = new ItemPickerDialog(this);
		opinionPickerDialog.setOnItemClickListener(this);
		progress = findViewById(R.id.review_progress);
		progress.setOnClickListener(this);
		img = (ImageView) findViewById(R.id.photo);
		name = (TextView) findViewById(R.id.job_name);
		djpger = (TextView) findViewById(R.id.job_djpg);
		sp_zt = (TextView) findViewById(R.id.job_spzt);
		sp_content = (TextView) findViewById(R.id.job_content);
		job_time = (TextView) findViewById(R.id.job_time);
		review_khdjlx = (TextView) findViewById(R.id.review_khdjpg);
		// 审批意见输入框
		sp_et_content = (EditText) findViewById(R.id.review_etcontent);
		sp_et_content.addTextChangedListener(this);
		review_image = (ImageView) findViewById(R.id.review_image);
		review_image.setOnClickListener(this);

		commentView = findViewById(R.id.job_commentlinear);
		left = findViewById(R.id.title_leftlinear);
		left.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_Text);
		title_name.setText(R.string.review_title);

		jobsView = findViewById(R.id.iv_jobs_message);
		jobsView.setTag(dataListBean);
		jobsView.setOnClickListener(this);
		submitLayout = findViewById(R.id.review_submitlinear);
		readTv = findViewById(R.id.review_read);
		readTv.setOnClickListener(this);
		sendView = findViewById(R.id.review_tvSend);
		sendView.setOnClickListener(this);

		rv_jobs_list = (RecyclerView) findViewById(R.id.lv_jobs_list);
		rv_jobs_list.setFocusable(false);
		review_ivKeyboard = findViewById(R.id.review_ivKeyboard);
		review_ivKeyboard.setOnClickListener(this);
		reviewIvBVoice = findViewById(R.id.review_ivVoice);
		reviewIvBVoice.setOnClickListener(this);
		recordButton = (AudioRecordButton) findViewById(R.id.review_arbRecord);
		recordButton.setAudioFinishRecorderListener(this);
		approvalProcess = findViewById(R.id.job_approval_process);
		approvalProcess.setOnClickListener(this);
		yesTv = (TextView) findViewById(R.id.review_yes);
		yesTv.setOnClickListener(this);

	}

	private View approvalProcess;
	private TextView yesTv;
	private View sendView;

	@Override
	public void afterTextChanged(Editable s) {
		DebugLog.warn("该地方的方法走不走啊", "");
		if (!TextUtils.isEmpty(s)) {
			sendView.setVisibility(View.VISIBLE);
			reviewIvBVoice.setVisibility(View.GONE);
			review_ivKeyboard.setVisibility(View.GONE);
		} else {
			sendView.setVisibility(View.GONE);
			reviewIvBVoice.setVisibility(View.VISIBLE);
			review_ivKeyboard.setVisibility(View.GONE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public Handler bindHandler() {
		return handler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 200 && data != null && (bundle = data.getExtras()) != null) {
			participators = (List<StaffBean>) bundle.getSerializable("list");
			/*
			 * 给抄送人OID
			 */
			participatorOidList = new ArrayList<String>();
			for (StaffBean string : participators) {
				if (!participatorOidList.contains(string.getOid())) {
					participatorOidList.add(string.getOid());
				}
			}
			try {
				submitAudit(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// For a copy-to mail, back sends the remove request instead of closing; the activity then
		// closes when the handler gets a SubmitResultBean with status 1.
		if ("CopyTo".equals(auditType)) {
			// 阅办
			removeMail();

		} else {
			super.onBackPressed();
		}
	}

	/***
	 * 点击监听器
	 */
	@Override
	public void onClick(final View v) {
		// Any exception from a click branch, including a failed submit, is caught here and only
		// printed.
		try {
			switch (v.getId()) {
			case R.id.review_image:
				// 弹出图片选择
				if (isYes) {
					ImagePicker.pick(
							ReviewActivity.this,
							ImagePicker.buildConfig(callback));
				} else {
					ToastUtils.showToast("请选择审批意见!", ReviewActivity.this);
				}
				break;
			case R.id.title_leftlinear:
				if ("CopyTo".equals(auditType)) {
					// 阅办
					removeMail();
				} else {
					finish();
				}
				break;
			case R.id.review_ivKeyboard:
				switchInputMode(1);
				break;
			case R.id.review_ivVoice:
				// The voice icon starts VoiceInputHelper rather than switching to the record
				// button.
				VoiceInputHelper.start(this);
				break;
			case R.id.review_tvSend:
				// 外置的发送
				if (isYes) {
					submitAudit(null);
				} else {
					ToastUtils.showToast(
							"请选择审批意见!",
							ReviewActivity.this);

				}

				// The keyboard is hidden whether or not the submit was allowed.
				ToastUtils.hideKeyboard(sp_et_content, ReviewActivity.this);
				break;
			case R.id.review_read:
				// 阅办
				removeMail();
				break;
			case R.id.iv_jobs_message:
				// An open popup is dismissed first so only one is on screen; the window is dimmed
				// to 0.5 while it shows and restored to 1 when it is dismissed.
				if (actionPopup != null && actionPopup.isShowing()) {
					actionPopup.dismiss();
				}
				actionPopup = new ActionPopup(ReviewActivity.this);
				ToastUtils.setBackgroundAlpha(ReviewActivity.this, 0.5f);
				// Re-tagged with the current mail each time, because dataListBean is replaced
				// after every refresh.
				v.setTag(dataListBean);
				actionPopup.showAt(v);
				actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						ToastUtils.setBackgroundAlpha(ReviewActivity.this, 1f);
					}
				});
				break;
			case R.id.review_yes:

				// The option names are rebuilt on each click, and clearing the list first keeps
				// repeated clicks from adding duplicates; with no result options nothing is shown.
				if (dataListBean.getAddInfo() != null) {
					resultByActivities = dataListBean.getAddInfo()
							.get_resultByActivity();
					opinionStrings.clear();
					if (resultByActivities != null) {
						for (MailListBean.ResultByActivity string : resultByActivities) {
							opinionStrings.add(string.getValue());
						}
						opinionPickerDialog.showItems(opinionStrings);
					}
				}

				break;

			case R.id.job_approval_process:
				// The mail comes from the tag set in resetValue's non-pending branch, which is the
				// only branch that shows this view.
				selectedData = (MailListBean.DataListBean) v.getTag(R.id.job_approval_process);
				intent = new Intent(ReviewActivity.this,
						ApprovalProgressActivity.class);
				bundle = new Bundle();
				bundle.putString("oid", selectedData.getOid());
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		BaseApplication.addActivity(this);

		// serviceUrl must be built here because the remove, page-info and submit requests all post
		// to it.
		String host = PrefUtils.getServerAddress(this);
		serviceUrl = AppConstants.httpPrefix + host + "/ws/wadl/message/invoke";
		mainView = findViewById(R.id.review_main);
		whiteBg = findViewById(R.id.whiteBg);
		Serializable pushExtra = getIntent().getSerializableExtra("push");
		// A push launch shows the white cover until the handler receives the mail query result and
		// hides it.
		if (pushExtra instanceof BaseVO) {
			pushItem = (BaseVO) pushExtra;
			whiteBg.setVisibility(View.VISIBLE);
		}
		initView();
		positionSelect = new ItemPickerDialog(this);
		// Choosing a position stores its key and resubmits without an upload key; this picker is
		// filled by the handler after a submit failure that mentions a position.
		positionSelect.setOnItemClickListener(new ItemClickListener() {
			@Override
			public void onMyItemClick(AdapterView<?> parent, View view,
									  int position, long id) {
				positionKey = positionItems.get(position).getKey();
				positionSelect.dismiss();
				try {
					submitAudit(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Forces the first onResume to call refresh.
		ToastUtils.needRefresh = true;
	}


	/*
	 * 录音完成后上传并提交
	 */
	@Override
	public void onFinished(float seconds, String filePath) {
		// The recording is uploaded and its key submitted only after an opinion is chosen; the
		// duration is not used.
		if (isYes) {
			RequestUtils.uploadFile(filePath, progress,
					ReviewActivity.this, new FinishListener() {
						@Override
						public void onfinish(
								List<String> uploadKeys) {
							try {
								submitAudit(uploadKeys.get(0));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		} else {
			ToastUtils.showToast("请选择审批意见!", ReviewActivity.this);

		}
	}

	private ErrorInfoBean errorInfo = new ErrorInfoBean();
	private List<MailListBean.AuditInfoListBean> clickCommetItem;
	private MailListBean.AuditInfoListBean clickAuditItem;

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Reads the audit list from the parent's tag under lv_jobs_list; only a row with a gestor
		// opens the reply screen, and any other row shows a toast.
		clickCommetItem = (List<MailListBean.AuditInfoListBean>) parent
				.getTag(R.id.lv_jobs_list);
		if (clickCommetItem != null
				&& (clickAuditItem = clickCommetItem.get(position)) != null
				&& clickAuditItem.getGestor() != null) {
			intent = new Intent(ReviewActivity.this,
					ApprovalReplyActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("item", clickAuditItem);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			ToastUtils.showToast("此条记录不可回复!", ReviewActivity.this);
		}
	}

	/**
	 * Display values of the opinions, kept in the same order as resultByActivities.
	 */
	private List<String> opinionStrings = new ArrayList<>();
	/**
	 * 审批意见的选择事件
	 */
	@Override
	public void onMyItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position indexes resultByActivities directly. Example: options [("1","同意"), ("0",
		// another value)] and position 0 give resultKey "1", the label "同意" and that same word
		// prefilled in the input; any other option clears the input.
		yesTv.setText(resultByActivities.get(position).getValue());
		resultKey = resultByActivities.get(position).getKey();
		sp_et_content.setText("");
		if ("同意".equals(resultByActivities.get(position).getValue())) {
			sp_et_content.setText(resultByActivities.get(position).getValue());
		}
		// Choosing any opinion unlocks submission.
		isYes = true;
		opinionPickerDialog.dismiss();

	}

	/**
	 * Dispatches on the type of msg.obj: a mail query result is handled whatever arg1 is, and
	 * every other result only when arg1 is 2.
	 */
	private Handler handler = new ResponseHandler() {
		@Override
		public void onNetworkError(Message msg) {
			progress.setVisibility(View.GONE);
			ToastUtils.showToast(R.string.internet_error, ReviewActivity.this);
		}

		@Override
		public void onSuccess(Message msg) {
			if (msg.obj instanceof MailListBean) {
				whiteBg.setVisibility(View.GONE);
				mListBean = (MailListBean) msg.obj;
				if (mListBean.getResult().getDataList() != null
						&& mListBean.getResult().getDataList().size() > 0) {
					// Only the first entry is used; the query in refresh passes 1 and 1 as its
					// paging arguments.
					dataListBean = (MailListBean.DataListBean) mListBean.getResult().getDataList().get(0);
					try {
						resetValue();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// An empty result means the mail is no longer in the requested state, so the
					// screen closes.
					ToastUtils.showToast("待办邮件已处理,请核实!", ReviewActivity.this);
					finish();
				}
			} else if (msg.arg1 == 2) {
				progress.setVisibility(View.GONE);
				if (msg.obj instanceof ReviewListBean) {
					progress.setVisibility(View.VISIBLE);
					View view = LayoutInflater.from(ReviewActivity.this)
							.inflate(R.layout.layout_old_review, null);
					// 审批界面展示的数据列表
					ListView baseInfolist = (ListView) view
							.findViewById(R.id.baseInfolist);
					View attaLinear = view.findViewById(R.id.attaLinear);
					// 附件列表
					ListView attaList = (ListView) view
							.findViewById(R.id.attaList);
					progress.setVisibility(View.GONE);
					res = (ReviewListBean) msg.obj;
					List<ReviewListBean.ResultBean.InitDataBean> resResult = res.getResult().getInitData();
					if (resResult != null) {
						InitDataAdapter3 adapter = new InitDataAdapter3(
								resResult, ReviewActivity.this);

						baseInfolist.setAdapter(adapter);
					}
					if(res.getResult().getValueObject() != null){
						attachmentBeans = res.getResult().getValueObject()
								.getAttachments();
						if (attachmentBeans != null) {
							attaLinear.setVisibility(View.VISIBLE);
							AttachmentListAdapter attachmentAdapter = new AttachmentListAdapter(
									ReviewActivity.this, attachmentBeans);
							attaList.setAdapter(attachmentAdapter);
						}
					}
					// The previous detail view is removed before the new one is added, so repeated
					// refreshes do not stack copies.
					if (reviewDetailView != null) {
						detailLayout.removeView(reviewDetailView);
					}
					reviewDetailView = view;
					detailLayout.addView(view);
				}

				if (msg.obj instanceof InitListDataBean) {
					// The new-workflow result is shown in a fragment, so the old inflated-layout
					// area is hidden.
					detailLayout.setVisibility(View.GONE);
					initDetail((InitListDataBean) msg.obj);
				}

				if (msg.obj instanceof SubmitResultBean) {
					progress.setVisibility(View.GONE);
					submitResultBean = (SubmitResultBean) msg.obj;
					// On status 1 the shared needRefresh flag is set and the screen closes.
					if (submitResultBean.getStatus() == 1) {
						ToastUtils.needRefresh = true;
						sp_et_content.setText("");
						finish();
					} else {
						// The first result entry is shown as the message, and its text picks the
						// follow-up: "MntNextJoin" opens the staff picker whose result is handled
						// in onActivityResult, and a message containing "职位" requests the user's
						// positions.
						ToastUtils.showToast(submitResultBean.getResult().get(0).toString(),
								ReviewActivity.this);
						if (submitResultBean.getResult().get(0).toString()
								.contains("MntNextJoin")) {
							intent = new Intent(ReviewActivity.this,
									StaffQueryActivity.class);
							intent.putExtra("struId", "008210051003");
							startActivityForResult(intent, 100);
						} else if (submitResultBean.getResult().get(0).toString()
								.contains("职位")) {
							JSONArray ja = new JSONArray();
							ja.put(PrefUtils.getValue(ReviewActivity.this,
									"staffOid", ""));
							// The handler passes itself, so the position list comes back through
							// this same onSuccess.
							RequestUtils.request(ReviewActivity.this, "selectFirmPosition", ja,
									positionListBean, this);
						} else if (submitResultBean.getStatus() == 1) {
							finish();
						}
					}
				}
				if (msg.obj instanceof PositionListBean) {
					positionListBean = (PositionListBean) msg.obj;
					positionItems.clear();
					// Each position becomes a key/value pair of oid and name, so the picker
					// position indexes positionItems.
					for (BaseVO b : positionListBean.getResult()) {
						positionItems.add(new KeyValueBean(b.getOid(), b
								.getName()));
					}
					positionSelect.showItems(positionItems);
				}
				// The first error entry is shown; a submit failure arrives here because
				// submitAudit passes errorInfo to POST.
				if (msg.obj instanceof ErrorInfoBean) {
					progress.setVisibility(View.GONE);
					errorInfo = (ErrorInfoBean) msg.obj;
					ToastUtils.showToast(errorInfo.getError().get(0).toString(),
							ReviewActivity.this);
				}

			}
		}
	};
	/**
	 * Result holders passed to requests so the response parser knows the target type.
	 */
	private MailListBean mListBean = new MailListBean();
	private InitListDataBean initListDataBean = new InitListDataBean();
	private SubmitResultBean submitResultBean = new SubmitResultBean();


	/**
	 * 展示初始数据信息 单据详情
	 * 
	 * @param listDataBean
	 */
	private void initDetail(InitListDataBean listDataBean) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		InitDetailFragment detailFragment = new InitDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", listDataBean);
		detailFragment.setArguments(bundle);
		fragmentManager.beginTransaction()
				.replace(R.id.fragmentContainer, detailFragment).commit();
	}

	private MailListBean.DataListBean selectedData;

	/**
	 * Null until a position is chosen; once set it is sent with every later submit, as it is never
	 * cleared.
	 */
	private String positionKey = null;
	private PositionListBean positionListBean = new PositionListBean();
	private List<KeyValueBean> positionItems = new ArrayList<>();

	/**
	 * 阅办: 移除邮件
	 */
	private void removeMail() {
		try {
			params = new RequestParams(serviceUrl);
			jsonObject = new JSONObject();
			jsonObject.put("sessionID", PrefUtils.getSessionId(this));
			jsonObject.put("serviceCode", "bizMailRemove");
			ja = new JSONArray();
			ja.put(dataListBean.getOid());
			jsonObject.put("serviceParamList", ja);
			StringBody body = new StringBody(jsonObject.toString(), "utf-8");
			params.setRequestBody(body);
			params.setAsJsonContent(true);
			// Logged through toLogString so the session ID is not written to the log.
			DebugLog.warn("" + this.getClass(), toLogString(jsonObject));
			progress.setVisibility(View.VISIBLE);
			BaseApplication.POST(params, submitResultBean, null, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries the mail through WfBizMailQuery by oid and list state, showing progress until the
	 * handler answers.
	 */
	public void refresh() {
		try {
			progress.setVisibility(View.VISIBLE);
			if (pushItem == null) {
				dataListBean = (MailListBean.DataListBean) getIntent().getExtras()
						.getSerializable("item");
				// Closes the screen when no item was passed in the extras.
				if (dataListBean == null) {
					finish();
				}
				listType = getIntent().getExtras().getString("type");
				JSONObject stringRequest = new JSONObject();
				JsonHelper.putString(stringRequest,"oid",dataListBean.getOid());
				// The status sent follows the list the item came from: "已办理" sends "2", "我发起"
				// sends "3", and any other list sends "1".
				if ("已办理".equals(listType)) {
					JsonHelper.putString(stringRequest,"auditStatus","2");
				} else if ("我发起".equals(listType)) {
					JsonHelper.putString(stringRequest,"auditStatus","3");
				} else {
					JsonHelper.putString(stringRequest,"auditStatus","1");
				}
				RequestUtils.queryPage(this, "WfBizMailQuery", 1, 1, stringRequest,
						mListBean, handler);
			} else {
				// A push item starts as pending; handle "1" switches it to the handled status "2"
				// and list type "已办理", which resetValue uses to hide the submit controls.
				listType = "待办";
				JSONObject stringRequest = new JSONObject();
				JsonHelper.putString(stringRequest,"oid",pushItem.getOid());
				if ("1".equals(pushItem.get("handle"))) {
					// 已处理
					JsonHelper.putString(stringRequest,"auditStatus","2");
					listType = "已办理";
				} else {
					JsonHelper.putString(stringRequest,"auditStatus","1");
				}
				RequestUtils.queryPage(this, "WfBizMailQuery", 1, 1, stringRequest,
						mListBean, handler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before refresh, so each setting of it causes exactly one reload
		// here.
		if (ToastUtils.needRefresh) {
			ToastUtils.needRefresh = false;
			refresh();
		}
	}

	/**
	 * Request fields shared by removeMail, loadPageInfo and submitAudit; each call overwrites all
	 * of them before posting.
	 */
	private JSONObject jsonObject;
	private RequestParams params;
	private JSONArray ja;
	private String serviceUrl;

	/**
	 * 填充邮件信息并加载单据数据
	 */
	public void resetValue() throws Exception {
		BaseApplication.bind(img, ToastUtils.getImageUrl(this, dataListBean.getPicture()));
		if (dataListBean != null) {
			name.setText(dataListBean.getAddresser());
			sp_content.setText(dataListBean.getSubject());
			job_time.setText(dataListBean.getReceiveTime());
			djpger.setText(dataListBean.getActivityName());
			// The destination node name, when present, replaces the activity name set just above.
			if (dataListBean.getAddInfo() != null &&
					dataListBean.getAddInfo().getValueObject() != null &&
					dataListBean.getAddInfo().getValueObject().getDestNode() != null) {
				djpger.setText(dataListBean.getAddInfo().getValueObject().getDestNode().getName());
			}
			sp_zt.setText(dataListBean.getStatusStr());
			// When addInfo is null the audit list keeps the value from the previous call.
			if (dataListBean.getAddInfo() != null) {
				auditInfoListBeans = dataListBean.getAddInfo()
						.getAuditInfoList();
			}
			review_khdjlx.setText(dataListBean.getMetaClass());
		}
		if (auditInfoListBeans != null && auditInfoListBeans.size() > 0) {
			// 适配数据
			rv_jobs_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			AuditListAdapter auditListAdapter = new AuditListAdapter(this, auditInfoListBeans, handler, mainView);
			auditListAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
				@Override
				public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
					// The row's audit entry is read from the view tag under the key R.color.blue,
					// and only rows with a gestor open the reply screen.
					MailListBean.AuditInfoListBean obj = (MailListBean.AuditInfoListBean) v.getTag(R.color.blue);
					if (obj != null && obj.getGestor() != null) {
						intent = new Intent(ReviewActivity.this,
								ApprovalReplyActivity.class);
						bundle = new Bundle();
						bundle.putSerializable("item", obj);
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						ToastUtils.showToast("此条记录不可回复!", ReviewActivity.this);
					}
				}

				@Override
				public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
					return false;
				}
			});
			rv_jobs_list.setAdapter(auditListAdapter);
			// Stores the list on the RecyclerView under lv_jobs_list, the same tag key that
			// onItemClick reads.
			rv_jobs_list.setTag(R.id.lv_jobs_list, auditInfoListBeans);
		} else {
			commentView.setVisibility(View.GONE);
		}
		// 切换到文本输入模式
		switchInputMode(1);

		// For pending mail the audit type decides the controls: parallel and create audits show
		// the submit area; copy-to shows only the read button; both plus-sign types hide the
		// opinion picker and set isYes, since they need no opinion; "error" shows the info text
		// and hides both areas; an unknown type leaves the layout as it was.
		if ("待办".equals(listType)) {
			jobsView.setVisibility(View.VISIBLE);
			// 设置当前被点击的项
			jobsView.setTag(R.id.iv_jobs_message, dataListBean);
			approvalProcess.setVisibility(View.GONE);
			if (dataListBean.getAddInfo() != null) {
				addInfo = dataListBean.getAddInfo();
				if (addInfo != null) {
					// 确定审批类型
					mailType = addInfo.getHandleType();
					if (mailType != null) {
						auditType = mailType.getAuditType();
						if (auditType != null) {
							if ("Audit_Parallel".equals(auditType)) {
								readTv.setVisibility(View.GONE);
								submitLayout.setVisibility(View.VISIBLE);
							} else if ("CopyTo".equals(auditType)) {
								// 阅办
								submitLayout.setVisibility(View.GONE);
								readTv.setVisibility(View.VISIBLE);
							} else if ("Audit_Create".equals(auditType)) {
								readTv.setVisibility(View.GONE);
								submitLayout.setVisibility(View.VISIBLE);
							} else if ("PlusSign".equals(auditType)) {
								// 加签
								yesTv.setVisibility(View.GONE);
								isYes = true;
								submitLayout.setVisibility(View.VISIBLE);
							} else if ("PlusSignParent".equals(auditType)) {
								submitLayout.setVisibility(View.VISIBLE);
								yesTv.setVisibility(View.GONE);
								isYes = true;
							} else if ("error".equals(auditType)) {
								ToastUtils.showToast(addInfo.getHandleType().getInfo(),
										ReviewActivity.this);
								submitLayout.setVisibility(View.GONE);
								readTv.setVisibility(View.GONE);
							} else if ("Mnt_Modify".equals(auditType)) {
								// 退回原单修改
								if (mailType.getSrcOid() != null
										&& mailType.getClassCode() != null) {
									// For a return-for-change mail the screen hands off to an
									// implicit intent built from the class code, carrying a class
									// bean with the source oid, and closes.
									intent = new Intent();
									intent.setAction("android.intent.action.modify."
											+ mailType.getClassCode());
									intent.addCategory("andorid.intent.category.modify."
											+ mailType.getClassCode());
									intent.setDataAndType(Uri.parse("rim://collab.example/"
											+ mailType.getClassCode()), "text/html");
									InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
									classBean.setClassName("邮件退回修改");
									classBean.setClassCode(mailType.getClassCode());
									classBean.setOid(mailType.getSrcOid());
									intent.putExtra("classBean", classBean);
									// If starting it fails, for example when no activity matches,
									// the info text is shown and both submit areas are hidden
									// instead of closing.
									try {
										startActivity(intent);
										finish();
									} catch (Exception e) {
										ToastUtils.showToast(addInfo.getHandleType().getInfo(),
												ReviewActivity.this);
										submitLayout.setVisibility(View.GONE);
										readTv.setVisibility(View.GONE);
									}
								}
							}
						}
					}
				}
			}

		} else {
			// 已处理: 隐藏提交区域
			submitLayout.setVisibility(View.GONE);
			// Handled and sent items cannot be submitted, so the opinion and message controls are
			// hidden and the approval process view is tagged with the mail and shown.
			yesTv.setVisibility(View.GONE);
			jobsView.setVisibility(View.GONE);
			sp_et_content.setHint("回复");
			// 显示当前节点的流程
			approvalProcess.setTag(R.id.job_approval_process, dataListBean);
			approvalProcess.setVisibility(View.VISIBLE);
		}
		// 是否走新的流程
		if (PrefUtils.getValue(this, "newWorkFlow", false)) {
			loadInitData();
		} else {
			loadPageInfo();
		}

	}

	private String listType;

	/**
	 * 加载初始化数据
	 */
	private void loadInitData() {
		// Requests the document data by mail oid; the handler receives an InitListDataBean and
		// passes it to initDetail.
		try {
			progress.setVisibility(View.VISIBLE);
			RequestUtils.loadVoucher(null, dataListBean.getOid(), initListDataBean, this, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 输入模式切换 1 为键盘输入, 其他为语音输入
	 * @param mode
	 */
	private void switchInputMode(int mode) {
		if (mode == 1) {
			review_ivKeyboard.setVisibility(View.GONE);
			sp_et_content.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);
			reviewIvBVoice.setVisibility(View.VISIBLE);
		} else {
			review_ivKeyboard.setVisibility(View.VISIBLE);
			sp_et_content.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			reviewIvBVoice.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载单据页面信息
	 */
	private void loadPageInfo() {
		// Posts findValueObjectPageInfo with the mail oid; the handler turns the ReviewListBean
		// reply into the detail list and attachments.
		try {

			params = new RequestParams(
					serviceUrl);
			jsonObject = new JSONObject();
			jsonObject.put("sessionID", PrefUtils.getSessionId(this));
			jsonObject.put("serviceCode", "findValueObjectPageInfo");
			ja = new JSONArray();
			ja.put(dataListBean.getOid());
			jsonObject.put("serviceParamList", ja);
			StringBody body = new StringBody(jsonObject.toString(), "utf-8");
			params.setRequestBody(body);
			params.setAsJsonContent(true);
			DebugLog.warn("" + this.getClass(), toLogString(jsonObject));
			progress.setVisibility(View.VISIBLE);
			BaseApplication.POST(params ,res, null, this.handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts bizMailAuditSubmit with serviceParamList [mail oid, options]. Example: resultKey "1",
	 * no key, text "ok", position "P" and participators a, b give options
	 * {"result":1,"opinion":"ok","addInfo_wfFirmPosition":"P","participator":["a","b"]}.
	 */
	private void submitAudit(String key)
			throws Exception {
		try {
			// A fresh holder per submit, tagged with the key text, which is "null" when no key is
			// given.
			submitResultBean = new SubmitResultBean();
			submitResultBean.tag = key + "";
			params = new RequestParams(serviceUrl);
			jsonObject = new JSONObject();
			jsonObject.put("sessionID", PrefUtils.getSessionId(this));
			jsonObject.put("serviceCode", "bizMailAuditSubmit");
			ja = new JSONArray();
			ja.put(dataListBean.getOid());
			JSONObject ja2 = new JSONObject();
			// Plus-sign audits also send the type, the public flag as 1 or 0, and the remark from
			// the mail's audit data.
			if ("PlusSign".equals(auditType)) {//类型为加签的话
				ja2.put("auditType", auditType);//放加签类型
				ja2.put("public", mailType.getWfAuditVO().isPublicX() ? 1: 0);//设置公开
				ja2.put("remark", mailType.getWfAuditVO().getRemark());//设置Remark
			}
			if (resultKey != null) {
				ja2.put("result", Integer.valueOf(resultKey));//审批结果
			}
			// An upload key replaces the typed opinion with an empty string, so an image or
			// recording is sent without text.
			if (!TextUtils.isEmpty(key)) {
				ja2.put("uploadKey", key + "");//上传文件的key
				ja2.put("opinion", "");//把opinion置空
			} else {
				ja2.put("opinion", sp_et_content.getText().toString());//设置审批意见
			}

			if (!TextUtils.isEmpty(positionKey)) {
				ja2.put("addInfo_wfFirmPosition", positionKey);//设置职位
			}
			if (participatorOidList != null && participatorOidList.size() > 0) {
				JSONArray participatorJa = new JSONArray();
				for (String string : participatorOidList) {
					participatorJa.put(string);//添加参与者
				}
				ja2.put("participator", participatorJa);//参与者
				// 只提交一次
				this.participatorOidList = null;
			}
			ja.put(ja2);
			jsonObject.put("serviceParamList", ja);
			StringBody body = new StringBody(jsonObject.toString(), "utf-8");
			params.setRequestBody(body);
			params.setAsJsonContent(true);
			DebugLog.warn("" + this.getClass(), toLogString(jsonObject));
			progress.setVisibility(View.VISIBLE);
			DebugLog.warn("提交信息", toLogString(jsonObject));
			BaseApplication.POST(params ,submitResultBean, errorInfo,
					handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用于日志输出的请求内容, 不含sessionID
	 */
	private String toLogString(JSONObject object) {
		try {
			JSONObject copy = new JSONObject(object.toString());
			copy.remove("sessionID");
			return copy.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 按index排序, 未设置index的附件排在最后
	 */
	public static class LinesIndexComparator implements Comparator<InitListDataBean.AddInfoBean.LinesBean> {
		@Override
		public int compare(InitListDataBean.AddInfoBean.LinesBean o1, InitListDataBean.AddInfoBean.LinesBean o2) {
			if ("Attachment".equals(o1.getmClassCode()) && o1.getIndex() < 1) {
				o1.setIndex(Integer.MAX_VALUE);
			}
			if ("Attachment".equals(o2.getmClassCode()) && o2.getIndex() < 1) {
				o2.setIndex(Integer.MAX_VALUE);
			}
			if (o1.getIndex() > o2.getIndex()) {
				return 1;
			}
			if (o1.getIndex() == o2.getIndex()) {
				return 0;
			}
			return -1;
		}
	}
}
