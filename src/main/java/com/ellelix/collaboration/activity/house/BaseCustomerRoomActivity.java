/*
 * Base activity for add forms tied to a room and to a sale opportunity, built on
 * CommonAddInitDataActivity. Both come from the launching intent. When a room is present, create()
 * first locks it through the callPublishService request and only then runs the real create, and
 * finish() sends an unlock. Picking another room (request 170) locks the new room before unlocking
 * the old one. Picking a sale opportunity (request 255) loads its customer, and uiHandler passes
 * the pair to changeSaleOpporunity. changeRoom and changeSaleOpporunity are empty hooks for
 * subclasses.
 */
package com.ellelix.collaboration.activity.house;

import android.content.Intent;
import android.os.Message;

import com.ellelix.collaboration.activity.CommonAddInitDataActivity;
import com.ellelix.collaboration.bean.CustomerBean;
import com.ellelix.collaboration.bean.CustomerInfoBean;
import com.ellelix.collaboration.bean.DelImageResultBean;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.OidGenerator;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户和房源的Activity
 */

public class BaseCustomerRoomActivity extends CommonAddInitDataActivity {
    RoomBean room = null;//前置传入的room
    SaleOppoBean.SaleOpporunityVO saleOpportunity;
    /**
     * Generated once for each activity instance and used both as the saved record's oid and as
     * lockVoucherOid, so the room lock is tied to the record this screen creates.
     */
    public String createVoucherOid = OidGenerator.generate();
    private CustomerInfoBean customerInfo = new CustomerInfoBean();

    @Override
    protected int getLayoutId() {
        //获取前置传入的room
        room = (RoomBean) getIntent().getSerializableExtra("room");
        saleOpportunity = (SaleOppoBean.SaleOpporunityVO) getIntent().getSerializableExtra("saleOpporunity");
        return super.getLayoutId();
    }

    public void changeRoom(RoomBean room) {
    }

    public void changeSaleOpporunity(SaleOppoBean.SaleOpporunityVO saleOppo, CustomerBean customer) {

    }

    @Override
    public void afterCreateModify() {
        super.afterCreateModify();
    }

    /**
     * Receives the customer details requested after a sale opportunity is picked and passes them
     * on together with that opportunity.
     */
    public ResponseHandler uiHandler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            if (msg.obj instanceof CustomerInfoBean) {
                customerInfo = (CustomerInfoBean) msg.obj;
                changeSaleOpporunity(saleOpportunity, customerInfo.getResult());
            }

        }
    };

    @Override
    public JSONObject createValueObject() {
        // Adds the room and opportunity oids when they are present, and always sets oid, company
        // and project; company and project default to an empty string.
        JSONObject json = super.createValueObject();
        if (room != null) {
            JsonHelper.putObject(json, "room", room.getOid());
        }
        if (saleOpportunity != null) {
            JsonHelper.putObject(json, "saleOpporunity", saleOpportunity.getOid());
        }
        String company = PrefUtils.getValue(this, "companyId", "");
        String project = PrefUtils.getValue(this, "projectoid", "");
        JsonHelper.putObject(json, "oid", createVoucherOid);
        JsonHelper.putObject(json, "company", company);
        JsonHelper.putObject(json, "project", project);
        return json;
    }

    /**
     * Every normal close marks the lists as needing a refresh and releases the room lock.
     */
    @Override
    public void finish() {
        // The unlock goes out after the base finish; lockRoom does nothing when there is no room,
        // and the unlock response is ignored.
        super.finish();
        ToastUtils.needRefresh = true;
        //主动解锁
        lockRoom("unLock", new ResponseHandler() {
            @Override
            public void onSuccess(Message msg) {

            }
        });
    }

    @Override
    public void create() {
        // Without a room there is nothing to lock, so the form is created at once.
        if (room == null) {
            super.create();
            return;
        }
        //锁定房源
        lockRoom("lock", new ResponseHandler() {
            @Override
            public void onSuccess(Message msg) {
                if (msg.obj instanceof DelImageResultBean) {
                    lockResult = (DelImageResultBean) msg.obj;
                    if ("false".equals(lockResult.getResult().getStatus())) {
                        //锁定失败!
                        ToastUtils.showToast(lockResult.getResult().getInfo(), BaseCustomerRoomActivity.this);
                        // Calls the base finish directly, which bypasses this class's finish: no
                        // unlock request is sent and needRefresh is not set.
                        BaseCustomerRoomActivity.super.finish();
                    } else {
                        //锁定成功!
                        BaseCustomerRoomActivity.super.create();
                    }
                }
            }
        });
    }

    /**
     * 锁定房源结果
     */
    private DelImageResultBean lockResult = new DelImageResultBean();

    /**
     * Sends ["RoomLock", {room, tag, lockVoucherOid}] for the room held at the time of the call,
     * with flag "lock" or "unLock"; it does nothing when room is null.
     */
    public void lockRoom(String flag, ResponseHandler handler) {
        if (room != null) {
            JSONArray params = new JSONArray();
            JSONObject param = new JSONObject();
            params.put("RoomLock");
            JsonHelper.putObject(param, "room", room.getOid());
            JsonHelper.putObject(param, "tag", flag);
            JsonHelper.putObject(param, "lockVoucherOid", createVoucherOid);
            params.put(param);
            RequestUtils.request(this, "callPublishService", params, lockResult, handler, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 255 returns a picked sale opportunity, and its customer details are then loaded
        // into uiHandler.
        if (requestCode == 255 && data != null) {
            SaleOppoBean saleOppo = (SaleOppoBean) data.getSerializableExtra("saleOpporunity");
            if (saleOppo != null) {
                saleOpportunity = saleOppo.getAddInfo().getValueObject();
                JSONArray params = new JSONArray();
                params.put("customer");
                params.put(saleOppo.getCustomer$$oid());
                RequestUtils.request(this, "getDetailInfoByOid", params, customerInfo, uiHandler);
            }
        } else if (requestCode == 170 && data != null) {
            final RoomBean picked = ((RoomBean) data.getSerializableExtra("data"));
            // Picking the room already held does nothing.
            if (picked != null && (room == null || !picked.getOid().equals(room.getOid()))) {
                // 换房：先锁定新房间，成功后解锁原房间，表单改用新房间
                final RoomBean old = room;
                // lockRoom reads the room field, so room is set to the picked room to lock it, set
                // back to the old room to unlock it, and then set to the picked room again.
                room = picked;
                lockRoom("lock", new ResponseHandler() {
                    @Override
                    public void onSuccess(Message msg) {
                        DelImageResultBean result = (DelImageResultBean) msg.obj;
                        if ("false".equals(result.getResult().getStatus())) {
                            ToastUtils.showToast(result.getResult().getInfo(), BaseCustomerRoomActivity.this);
                            // If the lock fails, the old room is restored and changeRoom is not
                            // called.
                            room = old;
                            return;
                        }
                        if (old != null) {
                            room = old;
                            lockRoom("unLock", new ResponseHandler() {
                                @Override
                                public void onSuccess(Message msg) {
                                }
                            });
                        }
                        room = picked;
                        changeRoom(picked);
                    }
                });
            }
        }
    }
}
