/*
 * States an IBaseView reports; DefaultCallback only tests for SUCCESS.
 */
package com.fendevik.myzallsteel.okhttp;

public enum EBaseViewStatus {
  SUCCESS,
  LOADING,
  ERROR,
}
