package com.ellelix.collaboration.activity.house;

import com.ellelix.collaboration.activity.CommonAddInitDataActivity;

/**
 * 单据查看/编辑：按 extra "classBean"（类编码、名称、oid）加载并显示一张单据，
 * 如交易列表的认购签约（SubscribeV）、排号、集中选房、房间预留，成本的合同、费用。
 * 表单、保存、明细行都由 CommonAddInitDataActivity 完成。
 */
public class SubscribeActivity extends CommonAddInitDataActivity {
}
