/*
 * Keeps a form's room and sale-opportunity entries in step with the user's picks, and adds the
 * held room to the values sent out. Each change handler first lets the base activity record the
 * pick. It then looks form entries up by key and writes an id into each entry's value and a
 * display text into its valueString, and asks the list to redraw.
 */
package com.ellelix.collaboration.activity.house;

import com.ellelix.collaboration.bean.CustomerBean;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.utils.JsonHelper;

import org.json.JSONObject;

public class ChooseHouseActivity extends BaseCustomerRoomActivity {

    /**
     * Room written by the last createValueObject; null when there is none.
     */
    RoomBean room2 = null;

    /**
     * @descrip 换了选择房间
     **/
    @Override
    public void changeRoom(RoomBean bean){
        // super runs first so the base activity holds the new room before the "room" entry shows
        // it. The entry's value gets the room's oid and its text gets the room's name.
        super.changeRoom(bean);
        getBasePropertyInitDataBean("room").getAddInfo().setValue(bean.getOid());
        getBasePropertyInitDataBean("room").getAddInfo().setValueString(bean.getName());
        getBasePropertyInitDataBean("room").getAdapter().notifyDataSetChanged();
    }

    @Override
    public void changeSaleOpporunity(SaleOppoBean.SaleOpporunityVO saleOpporunityVO,CustomerBean vo) {
        super.changeSaleOpporunity(saleOpporunityVO,vo);
        // The opportunity entry keeps the opportunity's oid as its value but shows the customer's
        // name as its text.
        getBasePropertyInitDataBean("saleOpporunity").getAddInfo().setValue(saleOpporunityVO.getOid());
        getBasePropertyInitDataBean("saleOpporunity").getAddInfo().setValueString(vo.getName());
        // Each customer entry gets the same string as value and text. credentialType is the one
        // exception: its value is the type code and its text is the type name.
        getBasePropertyInitDataBean("customerName").getAddInfo().setValue(vo.getName());
        getBasePropertyInitDataBean("customerName").getAddInfo().setValueString(vo.getName());
        getBasePropertyInitDataBean("officeTel").getAddInfo().setValue(vo.getOfficeTel());
        getBasePropertyInitDataBean("officeTel").getAddInfo().setValueString(vo.getOfficeTel());
        getBasePropertyInitDataBean("backupTel").getAddInfo().setValue(vo.getSpareTel());
        getBasePropertyInitDataBean("backupTel").getAddInfo().setValueString(vo.getSpareTel());
        getBasePropertyInitDataBean("credentialType").getAddInfo().setValue(vo.getCertificateType());
        getBasePropertyInitDataBean("credentialType").getAddInfo().setValueString(vo.getCertificateTypeName());
        getBasePropertyInitDataBean("credentialCode").getAddInfo().setValue(vo.getCertificateId());
        getBasePropertyInitDataBean("credentialCode").getAddInfo().setValueString(vo.getCertificateId());
        getBasePropertyInitDataBean("address").getAddInfo().setValue(vo.getCertificateAddress());
        getBasePropertyInitDataBean("address").getAddInfo().setValueString(vo.getCertificateAddress());
        // Only the officeTel entry's adapter is told to redraw, and only after every entry above
        // has been written.
        getBasePropertyInitDataBean("officeTel").getAdapter().notifyDataSetChanged();
    }

    @Override
    public JSONObject createValueObject() {
        JSONObject values = super.createValueObject();
        // The room now held (the intent's, or the one picked since and locked). The "room" key is
        // written only when there is one.
        room2 = room;
        if (room2 != null)
            JsonHelper.putString(values, "room", room2.getOid());
        return values;
    }
}
