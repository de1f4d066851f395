package com.ellelix.collaboration.bean;

/**
 * A building entry of BuildingInfoBean and RoomFilterInfoBean. No caller reads any of its members yet,
 * so it declares none; Gson skips the JSON keys.
 */
public class BuildingBean extends MyTag {
}
