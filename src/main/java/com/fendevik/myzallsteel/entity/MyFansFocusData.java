/*
 * Subclass of BaseData that adds no fields or methods of its own.
 */
package com.fendevik.myzallsteel.entity;

public class MyFansFocusData extends BaseData {
}
