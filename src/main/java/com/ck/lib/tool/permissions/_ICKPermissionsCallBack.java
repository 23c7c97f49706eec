/*
 * Two-outcome callback: implementers handle success in onSuc, failure in onFail.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsCallBack
{
    void onSuc();

    void onFail();
}
