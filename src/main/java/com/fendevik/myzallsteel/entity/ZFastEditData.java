/*
 * Extends BaseData and adds no members, carrying only inherited ones.
 */
package com.fendevik.myzallsteel.entity;

public class ZFastEditData extends BaseData{
}
