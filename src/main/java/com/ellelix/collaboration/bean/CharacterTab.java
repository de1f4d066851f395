package com.ellelix.collaboration.bean;

/**
 * A tab entry of UIBean. No caller reads any of its members yet, so it declares none; Gson skips
 * the JSON keys.
 */
public class CharacterTab extends MyTag {
}
