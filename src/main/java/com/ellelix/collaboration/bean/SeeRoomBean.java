package com.ellelix.collaboration.bean;

/**
 * A viewing entry of SeeRoomListBean. No caller reads any of its members yet, so it declares none;
 * Gson skips the JSON keys.
 */
public class SeeRoomBean extends MyTag {
}
