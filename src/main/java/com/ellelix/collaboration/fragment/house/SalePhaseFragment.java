/*
 * Shows the room's sale phase straight from the RoomBean argument without any request: load()
 * rebuilds four fixed rows, and null values show as empty.
 */
package com.ellelix.collaboration.fragment.house;

/**
 * 房屋详情·阶段：房间当前的销售阶段（房间状态、销售状态、锁定说明、已付款）
 */
public class SalePhaseFragment extends HouseListFragment {

    @Override
    protected void load() {
        rows.clear();
        rows.add(new String[]{"房间状态", textOf(room.getRoomStatus())});
        rows.add(new String[]{"销售状态", textOf(room.getStatus())});
        rows.add(new String[]{"锁定说明", textOf(room.getLockRemark())});
        rows.add(new String[]{"已付款", textOf(room.getAllPay())});
        refresh();
    }
}
