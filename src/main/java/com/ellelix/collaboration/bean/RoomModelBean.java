package com.ellelix.collaboration.bean;

/**
 * A room model entry of RoomFilterInfoBean. No caller reads any of its members yet, so it declares
 * none; Gson skips the JSON keys.
 */
public class RoomModelBean extends MyTag {
}
