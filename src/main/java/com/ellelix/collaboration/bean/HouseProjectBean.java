package com.ellelix.collaboration.bean;

/**
 * A project entry of ProjectMapListBean. No caller reads any of its members yet, so it declares
 * none; Gson skips the JSON keys.
 */
public class HouseProjectBean extends MyTag {
}
