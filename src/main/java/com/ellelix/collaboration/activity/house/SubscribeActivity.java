package com.ellelix.collaboration.activity.house;

/**
 * 认购签约单：查看/新增认购单（extra "classBean"，classCode "SubscribeV"）。
 * 新增时先锁定房源（extra "room"），关闭时解锁；表单由 CommonAddInitDataActivity 按 classBean 加载。
 */
public class SubscribeActivity extends BaseCustomerRoomActivity {
}
