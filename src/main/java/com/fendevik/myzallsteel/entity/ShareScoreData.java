package com.fendevik.myzallsteel.entity;

/** Reply to the share-score request; only msg is read. */
public class ShareScoreData extends BaseData {
}
